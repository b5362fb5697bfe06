// Stand-in for Minecraft 1.20.1's StatusEffect (class_1291); not the game's code.
package net.minecraft;

public class class_1291 {
    private final boolean beneficial;
    private final String name;

    public class_1291(boolean beneficial, String name) {
        this.beneficial = beneficial;
        this.name = name;
    }

    public boolean method_5573() {
        return beneficial;
    }

    public class_2561 method_5560() {
        return class_2561.method_43470(name);
    }
}
