// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

public class Registry<T> {
    private final Map<T, Identifier> ids = new HashMap<>();

    /**
     * Only a value-to-id map is kept, with no checks, whereas Minecraft's registries reject an id
     * added twice or after freezing.
     */
    public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
        registry.ids.put(value, id);
        return value;
    }

    public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        return register(registry, key.identifier(), value);
    }

    public Identifier getKey(T value) { return ids.get(value); }
}
