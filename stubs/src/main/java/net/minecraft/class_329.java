// Stand-in for Minecraft 1.20.1's InGameHud (class_329): draws no vanilla HUD; not the game's code.
package net.minecraft;

public class class_329 {
    public void method_1753(class_332 context, float tickDelta) {
    }
}
