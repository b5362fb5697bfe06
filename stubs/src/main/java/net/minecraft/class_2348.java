// Stand-in for Minecraft 1.20.1's DefaultedRegistry (class_2348); not the game's code.
package net.minecraft;

public class class_2348<T> extends class_2378<T> {
}
