// Stand-in for Minecraft.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public abstract class Property<T extends Comparable<T>> {
    private final List<T> possibleValues;

    /**
     * Unlike Minecraft's, stores no property name.
     */
    protected Property(List<T> possibleValues) { this.possibleValues = possibleValues; }
    public List<T> getPossibleValues() { return possibleValues; }
}
