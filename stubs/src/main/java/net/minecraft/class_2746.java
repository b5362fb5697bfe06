// Stand-in for Minecraft 1.20.1's BooleanProperty (class_2746); not the game's code.
package net.minecraft;

public class class_2746 extends class_2769<Boolean> {
}
