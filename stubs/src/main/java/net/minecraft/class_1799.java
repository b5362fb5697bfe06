// Stand-in for Minecraft 1.20.1's ItemStack (class_1799); not the game's code.
package net.minecraft;

/**
 * Only item, count and potion are kept, and a copy shares the potion reference, where the game
 * copies the stack's NBT.
 */
public class class_1799 {
    public static final class_1799 EMPTY = new class_1799(class_1802.field_8162, 0);

    private final class_1792 item;
    public int count;
    /** What PotionUtil stores on a potion stack. */
    public class_1842 potion;

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item.asItem();
        this.count = count;
    }

    public class_1792 method_7909() {
        return method_7960() ? class_1802.field_8162 : item;
    }

    public boolean method_7960() {
        return item == class_1802.field_8162 || count <= 0;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    public class_1799 method_7972() {
        if (method_7960()) return EMPTY;
        class_1799 copy = new class_1799(item, count);
        copy.potion = potion;
        return copy;
    }

    public boolean method_31574(class_1792 item) {
        return method_7909() == item;
    }
}
