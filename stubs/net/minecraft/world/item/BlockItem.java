// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
    }

    /**
     * Unlike Minecraft, this stub returns nothing, skips placement checks and does not shrink the
     * held stack.
     */
    public void place(BlockPlaceContext context) {
        BlockState state = block.getStateForPlacement(context);
        if (state != null) context.level().setBlock(context.clickedPos(), state, 11);
    }
}
