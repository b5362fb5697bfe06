// Stand-in for Minecraft 1.20.1's InventoryScreen (class_490): the entity is a plain mark, no
// renderer; not the game's code.
package net.minecraft;

public class class_490 {
    public static void method_2486(class_332 context, int x, int y, int size, float mouseX, float mouseY, class_1309 entity) {
        context.method_25294(x - size / 3, y - size * 2, x + size / 3, y, 0xFF606060);
    }
}
