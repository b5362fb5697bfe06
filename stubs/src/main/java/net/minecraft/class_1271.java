// Stand-in for Minecraft 1.20.1's TypedActionResult (class_1271); not the game's code.
package net.minecraft;

public class class_1271<T> {
    /** "consume", "fail" or "pass". */
    public final String result;
    public final T value;

    public class_1271(String result, T value) {
        this.result = result;
        this.value = value;
    }

    public static <T> class_1271<T> method_22428(T value) {
        return new class_1271<>("consume", value);
    }

    public static <T> class_1271<T> method_22431(T value) {
        return new class_1271<>("fail", value);
    }
}
