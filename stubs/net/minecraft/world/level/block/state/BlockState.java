// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;

public record BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
    public Block getBlock() { return block; }
    public boolean is(Block other) { return block == other; }

    /**
     * A missing property gives null here and setValue adds it, whereas Minecraft throws for a
     * property the block does not declare.
     */
    public <T extends Comparable<T>> T getValue(Property<T> property) { return (T) values.get(property); }

    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
        Map<Property<?>, Comparable<?>> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }

    public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hitResult) {
        return block.useWithoutItem(this, level, hitResult.getBlockPos(), player, hitResult);
    }
}
