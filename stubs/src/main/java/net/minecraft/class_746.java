// Stand-in for Minecraft 1.20.1's ClientPlayerEntity (class_746); not the game's code.
package net.minecraft;

public class class_746 extends class_1657 {
    public class_746(class_1937 world) {
        super(world);
    }
}
