// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    private final boolean clientSide;
    private final MinecraftServer server;
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    public Level(boolean clientSide, MinecraftServer server) {
        this.clientSide = clientSide;
        this.server = server;
    }

    public boolean isClientSide() { return clientSide; }
    public MinecraftServer getServer() { return server; }
    public RecipeManager recipeAccess() { return server.getRecipeManager(); }
    /**
     * Gives a fresh java.util.Random on each call, unlike Minecraft's single per-level
     * RandomSource.
     */
    public Random getRandom() { return new Random(); }
    public BlockState getBlockState(BlockPos pos) { return states.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
    public boolean removeBlock(BlockPos pos, boolean isMoving) { return setBlock(pos, Blocks.AIR.defaultBlockState(), 3); }
    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }
    public List<Entity> getAllEntities() { return entities; }

    /**
     * The flags are ignored here, so no neighbour updates or client syncs happen as they would in
     * Minecraft.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockEntity old = blockEntities.get(pos);
        boolean sameBlock = getBlockState(pos).is(state.getBlock());
        states.put(pos, state);
        if (old != null && sameBlock) {
            old.setBlockState(state);
        } else {
            if (old != null) blockEntities.remove(pos).setRemoved();
            if (state.getBlock() instanceof EntityBlock block) {
                blockEntities.put(pos, block.newBlockEntity(pos, state));
                blockEntities.get(pos).setLevel(this);
            }
        }
        return true;
    }

    public boolean hasNeighborSignal(BlockPos pos) {
        // Only an adjacent redstone block counts here, whereas Minecraft reads the signal from any
        // powering source.
        return Arrays.stream(Direction.values()).anyMatch(side -> getBlockState(pos.relative(side)).is(Blocks.REDSTONE_BLOCK));
    }

    public void tickBlockEntities() {
        for (BlockEntity blockEntity : List.copyOf(blockEntities.values())) {
            BlockState state = blockEntity.getBlockState();
            var ticker = ((EntityBlock) state.getBlock()).getTicker(this, state, (BlockEntityType<BlockEntity>) blockEntity.getType());
            if (ticker != null) ticker.tick(this, blockEntity.getBlockPos(), state, blockEntity);
        }
    }
}
