// Stand-in for Minecraft 1.20.1's HungerManager (class_1702); not the game's code.
package net.minecraft;

public class class_1702 {
    public int foodLevel = 20;

    public int method_7586() {
        return foodLevel;
    }
}
