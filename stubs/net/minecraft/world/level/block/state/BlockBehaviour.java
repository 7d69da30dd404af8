// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.BlockHitResult;

public abstract class BlockBehaviour {
    private BlockState defaultBlockState;

    protected BlockBehaviour(Properties properties) {
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>();
        createBlockStateDefinition(builder);
        defaultBlockState = new BlockState((Block) this, builder.values);
    }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {}
    protected final void registerDefaultState(BlockState state) { defaultBlockState = state; }
    public final BlockState defaultBlockState() { return defaultBlockState; }

    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        return InteractionResult.PASS;
    }

    public static class Properties {
        public static Properties of() { return new Properties(); }
        /**
         * Each Properties setter here ignores its argument, whereas Minecraft stores it on the
         * block.
         */
        public Properties mapColor(MapColor color) { return this; }
        public Properties strength(float destroyTime, float explosionResistance) { return this; }
        public Properties sound(SoundType soundType) { return this; }
        public Properties isRedstoneConductor(StatePredicate predicate) { return this; }
        public Properties setId(ResourceKey<Block> key) { return this; }
    }

    public interface StatePredicate {
        boolean test(BlockState state, Level level, BlockPos pos);
    }
}
