// Stand-in for Minecraft 1.20.1's NbtElement (class_2520); not the game's code.
package net.minecraft;

public interface class_2520 {
    /** 9 for a list, 10 for a compound. */
    int getType();
}
