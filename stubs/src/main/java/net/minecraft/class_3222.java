// Stand-in for Minecraft 1.20.1's ServerPlayerEntity (class_3222); not the game's code.
package net.minecraft;

public class class_3222 extends class_1657 {
    public class_3222(class_1937 world) {
        super(world);
    }

    /** Copies the old player into this respawned one; health and food only when it did not die. */
    public void method_14203(class_3222 oldPlayer, boolean alive) {
        uuid = oldPlayer.uuid;
        creative = oldPlayer.creative;
        if (alive) {
            health = oldPlayer.health;
            method_7344().foodLevel = oldPlayer.method_7344().foodLevel;
        }
    }
}
