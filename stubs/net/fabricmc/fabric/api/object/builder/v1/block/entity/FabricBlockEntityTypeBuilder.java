// Stand-in for Fabric API.
package net.fabricmc.fabric.api.object.builder.v1.block.entity;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.*;

public final class FabricBlockEntityTypeBuilder<T extends BlockEntity> {
    /**
     * The factory and blocks are ignored and build returns a bare type, whereas Fabric API's built
     * type keeps both to create block entities.
     */
    public static <T extends BlockEntity> FabricBlockEntityTypeBuilder<T> create(BlockEntityType.BlockEntitySupplier<T> factory, Block... blocks) {
        return new FabricBlockEntityTypeBuilder<>();
    }

    public BlockEntityType<T> build() { return new BlockEntityType<>(); }
}
