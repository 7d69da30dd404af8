// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.ListBackedContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;

public final class Blocks {
    public static final Block AIR = new Block(Properties.of());
    public static final Block REDSTONE_BLOCK = new Block(Properties.of());
    public static final Block CHEST = new ChestBlock();
    private static final BlockEntityType<ChestBlockEntity> CHEST_ENTITY = new BlockEntityType<>();

    private static final class ChestBlock extends Block implements EntityBlock {
        ChestBlock() { super(Properties.of()); }

        @Override
        public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new ChestBlockEntity(pos, state); }
    }

    private static final class ChestBlockEntity extends BlockEntity implements ListBackedContainer {
        private final NonNullList<ItemStack> items = NonNullList.withSize(27, ItemStack.EMPTY);

        ChestBlockEntity(BlockPos pos, BlockState state) { super(CHEST_ENTITY, pos, state); }

        @Override
        public NonNullList<ItemStack> getItems() { return items; }
    }
}
