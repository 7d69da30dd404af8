// Stand-in for Fabric Loader.
package net.fabricmc.loader.api;

import java.io.InputStreamReader;
import java.net.URL;
import java.util.*;
import com.google.gson.Gson;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    private record ModJson(Map<String, List<String>> entrypoints) {}

    public static FabricLoader getInstance() { return INSTANCE; }

    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        try {
            for (URL url : Collections.list(getClass().getClassLoader().getResources("fabric.mod.json"))) {
                // Every fabric.mod.json on the class path is read, and each listed class is built
                // afresh by its no-argument constructor. Fabric Loader also accepts entrypoint
                // objects, static members and language adapters, and reports failures as
                // EntrypointException rather than IllegalStateException.
                for (String name : new Gson().fromJson(new InputStreamReader(url.openStream()), ModJson.class).entrypoints().getOrDefault(key, List.of())) {
                    entrypoints.add(type.cast(Class.forName(name).getDeclaredConstructor().newInstance()));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return entrypoints;
    }
}
