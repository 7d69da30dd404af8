// Stand-in for Minecraft.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.*;

public abstract class BlockEntity {
    private final BlockEntityType<?> type;
    protected Level level;
    protected final BlockPos worldPosition;
    private BlockState blockState;

    public BlockEntity(BlockEntityType<?> type, BlockPos worldPosition, BlockState blockState) {
        this.type = type;
        this.worldPosition = worldPosition;
        this.blockState = blockState;
    }

    public BlockEntityType<?> getType() { return type; }
    public BlockPos getBlockPos() { return worldPosition; }
    public BlockState getBlockState() { return blockState; }
    public void setBlockState(BlockState blockState) { this.blockState = blockState; }
    public void setLevel(Level level) { this.level = level; }
    /**
     * Empty here, while Minecraft marks the chunk as changed and updates comparator neighbours.
     */
    public void setChanged() {}
    /**
     * Empty here, while Minecraft records the block entity as removed.
     */
    public void setRemoved() {}
    protected void saveAdditional(ValueOutput output) {}
    protected void loadAdditional(ValueInput input) {}
    public final void saveWithoutMetadata(ValueOutput output) { saveAdditional(output); }
    public final void loadWithComponents(ValueInput input) { loadAdditional(input); }
}
