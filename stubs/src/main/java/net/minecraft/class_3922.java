// Stand-in for Minecraft 1.20.1's CampfireBlock (class_3922); lit by default; not the game's code.
package net.minecraft;

public class class_3922 extends class_2248 {
    public static final class_2746 field_17352 = new class_2746(); // LIT

    public class_3922() {
        defaultState = defaultState.with(field_17352, true);
    }
}
