// Stand-in for Minecraft.
package net.minecraft.network.chat;

import java.io.InputStreamReader;
import java.util.*;
import com.google.gson.Gson;

public record Component(String key) {
    private static final Map<String, Map<String, String>> LANGUAGES = new HashMap<>();

    public static Component translatable(String key) { return new Component(key); }

    public String getString() {
        // Unlike Minecraft, this stub reads only the en_us file named by the key's second
        // dot-separated part, and a key without a dot throws.
        return LANGUAGES.computeIfAbsent(key.split("\\.")[1], Component::load).getOrDefault(key, key);
    }

    private static Map<String, String> load(String namespace) {
        var in = Component.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
        return in == null ? Map.of() : new Gson().fromJson(new InputStreamReader(in), Map.class);
    }
}
