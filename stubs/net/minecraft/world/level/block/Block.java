// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.*;

public class Block extends BlockBehaviour {
    public Block(BlockBehaviour.Properties properties) { super(properties); }
    public BlockState getStateForPlacement(BlockPlaceContext context) { return defaultBlockState(); }
}
