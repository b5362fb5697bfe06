// Stand-in for Minecraft 1.20.1's Entity (class_1297): plain state, no physics; not the game's code.
package net.minecraft;

import java.util.UUID;

/**
 * Fields here change only when set directly or through the sprint setter; a new entity starts at y
 * 64, where the game's starts at the origin.
 */
public class class_1297 {
    protected final class_1937 world;
    public UUID uuid = UUID.randomUUID();
    public double x;
    public double y = 64;
    public double z;
    public class_243 velocity = new class_243(0, 0, 0);
    public boolean onGround = true;
    public boolean sprinting;
    public boolean swimming;
    public boolean sneaking;
    public boolean riding;
    public boolean touchingWater;
    public boolean submergedInWater;
    public float field_6017; // fallDistance

    public class_1297(class_1937 world) {
        this.world = world;
    }

    public class_1937 method_37908() {
        return world;
    }

    public class_243 method_18798() {
        return velocity;
    }

    public double method_23318() {
        return y;
    }

    public boolean method_24828() {
        return onGround;
    }

    public boolean method_5624() {
        return sprinting;
    }

    public void method_5728(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public boolean method_5681() {
        return swimming;
    }

    public boolean method_5715() {
        return sneaking;
    }

    public boolean method_5765() {
        return riding;
    }

    public boolean method_5799() {
        return touchingWater;
    }

    public boolean method_5869() {
        return submergedInWater;
    }

    public class_8109 method_48923() {
        return new class_8109();
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public UUID method_5667() {
        return uuid;
    }
}
