// Stand-in for Minecraft 1.20.1's PlayerInventory (class_1661); only the armour slots.
package net.minecraft;

public class class_1661 {
    public final class_2371<class_1799> field_7548 = class_2371.ofSize(4, class_1799.EMPTY);
}
