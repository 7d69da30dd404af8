// Stand-in for Fabric API.
package net.fabricmc.fabric.api.object.builder.v1.block.entity;

import java.util.Set;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.*;

public record FabricBlockEntityTypeBuilder<T extends BlockEntity>(BlockEntityType.BlockEntitySupplier<T> factory, Set<Block> blocks) {
    public static <T extends BlockEntity> FabricBlockEntityTypeBuilder<T> create(BlockEntityType.BlockEntitySupplier<T> factory, Block... blocks) {
        return new FabricBlockEntityTypeBuilder<>(factory, Set.of(blocks));
    }

    public BlockEntityType<T> build() { return new BlockEntityType<>(factory, blocks); }
}
