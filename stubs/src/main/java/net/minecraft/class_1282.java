// Stand-in for Minecraft 1.20.1's DamageSource (class_1282); not the game's code.
package net.minecraft;

public class class_1282 {
    private final class_8110 type;
    private final class_1297 source;
    private final class_1297 attacker;

    /** source is the entity that hit (an arrow), attacker the one responsible (its shooter). */
    public class_1282(class_8110 type, class_1297 source, class_1297 attacker) {
        this.type = type;
        this.source = source;
        this.attacker = attacker;
    }

    public class_1297 method_5529() {
        return attacker;
    }

    public class_1297 method_5526() {
        return source;
    }
}
