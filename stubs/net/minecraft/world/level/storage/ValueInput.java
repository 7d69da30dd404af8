// Stand-in for Minecraft.
package net.minecraft.world.level.storage;

public record ValueInput(ValueOutput saved) {
    public int getIntOr(String key, int defaultValue) { return (int) saved.getOrDefault(key, defaultValue); }
}
