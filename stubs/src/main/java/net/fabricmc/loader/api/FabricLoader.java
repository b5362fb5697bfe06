// Stand-in for Fabric Loader's FabricLoader: the game directory is the working directory, and the
// mods are the fabric.mod.json files on the class path; not Fabric's code.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        return Path.of("config").toAbsolutePath();
    }

    /** Creates each class named under this key in each mod's entrypoints. */
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        for (JsonObject mod : modJsons()) {
            JsonObject all = mod.getAsJsonObject("entrypoints");
            if (all == null || !all.has(key)) continue;
            for (JsonElement name : all.getAsJsonArray(key)) {
                try {
                    // New instances on every call, where Fabric keeps one per entry; entries must
                    // be plain strings, not Fabric's object form.
                    entrypoints.add(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot create entrypoint " + name, e);
                }
            }
        }
        return entrypoints;
    }

    /** Every fabric.mod.json on the class path. */
    public static List<JsonObject> modJsons() {
        try {
            List<JsonObject> mods = new ArrayList<>();
            for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    mods.add(JsonParser.parseReader(reader).getAsJsonObject());
                }
            }
            return mods;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
