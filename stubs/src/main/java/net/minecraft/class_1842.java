// Stand-in for Minecraft 1.20.1's Potion (class_1842); not the game's code.
package net.minecraft;

public class class_1842 {
}
