// Stand-in for Minecraft 1.20.1's StatusEffectInstance (class_1293); not the game's code.
package net.minecraft;

public class class_1293 {
    private final class_1291 type;
    private final int amplifier;

    public class_1293(class_1291 type, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
        this.type = type;
        this.amplifier = amplifier;
    }

    public int method_5578() {
        return amplifier;
    }

    public class_1291 method_5579() {
        return type;
    }
}
