// Stand-in for Minecraft.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public final class BooleanProperty extends Property<Boolean> {
    private BooleanProperty() { super(List.of(true, false)); }
    /**
     * The name is ignored, unlike Minecraft.
     */
    public static BooleanProperty create(String name) { return new BooleanProperty(); }
}
