// Stand-in for Minecraft.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public final class EnumProperty<T extends Enum<T>> extends Property<T> {
    private EnumProperty(Class<T> type) { super(List.of(type.getEnumConstants())); }
    /**
     * The name is ignored, unlike Minecraft.
     */
    public static <T extends Enum<T>> EnumProperty<T> create(String name, Class<T> type) { return new EnumProperty<>(type); }
}
