// Stand-in for Minecraft 1.20.1's SwordItem (class_1829); not the game's code.
package net.minecraft;

public class class_1829 extends class_1831 {
    public class_1829(class_1793 settings) {
        super(settings);
    }
}
