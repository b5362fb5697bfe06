// Stand-in for Minecraft 1.20.1's SpiderEntity (class_1628); not the game's code.
package net.minecraft;

public class class_1628 extends class_1309 {
    public class_1628(class_1937 world) {
        super(world);
    }
}
