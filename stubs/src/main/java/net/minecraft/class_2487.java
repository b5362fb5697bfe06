// Stand-in for Minecraft 1.20.1's NbtCompound (class_2487): a typed map; missing or mistyped
// keys read as zero, false or empty; not the game's code.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2487 implements class_2520 {
    private final Map<String, Object> values = new HashMap<>();

    @Override
    public int getType() {
        return 10;
    }

    public void method_10548(String key, float value) {
        values.put(key, value);
    }

    public void method_10569(String key, int value) {
        values.put(key, value);
    }

    public void method_10556(String key, boolean value) {
        values.put(key, value);
    }

    public void method_10582(String key, String value) {
        values.put(key, value);
    }

    public class_2520 method_10566(String key, class_2520 element) {
        return (class_2520) values.put(key, element);
    }

    public float method_10583(String key) {
        return values.get(key) instanceof Number n ? n.floatValue() : 0f;
    }

    public int method_10550(String key) {
        return values.get(key) instanceof Number n ? n.intValue() : 0;
    }

    /**
     * Only a stored Boolean true reads true here; the game stores booleans as bytes and reads any
     * nonzero number as true, so an int 1 differs.
     */
    public boolean method_10577(String key) {
        return Boolean.TRUE.equals(values.get(key));
    }

    public String method_10558(String key) {
        return values.get(key) instanceof String s ? s : "";
    }

    public boolean method_10545(String key) {
        return values.containsKey(key);
    }

    public class_2499 method_10554(String key, int type) {
        if (values.get(key) instanceof class_2499 list && (list.isEmpty() || list.get(0).getType() == type)) {
            return list;
        }
        return new class_2499();
    }
}
