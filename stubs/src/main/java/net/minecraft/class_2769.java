// Stand-in for Minecraft 1.20.1's Property (class_2769); not the game's code.
package net.minecraft;

public class class_2769<T extends Comparable<T>> {
}
