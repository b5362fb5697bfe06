// Stand-in for Minecraft 1.20.1's MutableText (class_5250): literal or translated through the
// en_us language files of the mods on the class path; not the game's code.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

public class class_5250 implements class_2561 {
    private static Map<String, String> language;

    private final String content;
    private final boolean translatable;
    private Integer color;

    class_5250(String content, boolean translatable) {
        this.content = content;
        this.translatable = translatable;
    }

    public class_5250 method_27692(class_124 formatting) {
        // Only colours are kept here; the game also applies bold, italic, underline and other
        // non-colour formattings, and RESET clears the style, while this stub leaves the colour
        // unchanged for those.
        if (formatting.color != null) color = formatting.color;
        return this;
    }

    public class_5250 method_27695(class_124[] formattings) {
        for (class_124 formatting : formattings) method_27692(formatting);
        return this;
    }

    @Override
    public Integer color() {
        return color;
    }

    @Override
    public String getString() {
        return translatable ? language().getOrDefault(content, content) : content;
    }

    private static synchronized Map<String, String> language() {
        if (language == null) {
            language = new HashMap<>();
            for (JsonObject mod : FabricLoader.modJsons()) {
                String path = "assets/" + mod.get("id").getAsString() + "/lang/en_us.json";
                try (InputStream in = ClassLoader.getSystemResourceAsStream(path)) {
                    if (in == null) continue;
                    try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                        new Gson().fromJson(reader, JsonObject.class)
                                .entrySet().forEach(e -> language.put(e.getKey(), e.getValue().getAsString()));
                    }
                } catch (java.io.IOException e) {
                    throw new java.io.UncheckedIOException(e);
                }
            }
        }
        return language;
    }
}
