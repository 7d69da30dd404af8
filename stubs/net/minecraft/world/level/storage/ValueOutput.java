// Stand-in for Minecraft.
package net.minecraft.world.level.storage;

import java.util.HashMap;

/**
 * A plain map, not Minecraft's interface.
 */
public class ValueOutput extends HashMap<String, Object> {
    public void putInt(String key, int value) { put(key, value); }
}
