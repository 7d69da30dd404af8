// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition {
    public static class Builder<O, S> {
        final Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();

        public Builder<O, S> add(Property<?>... properties) {
            // Keeps each property with its first possible value; Minecraft's builder keys
            // properties by name.
            for (Property<?> property : properties) values.put(property, property.getPossibleValues().getFirst());
            return this;
        }
    }
}
