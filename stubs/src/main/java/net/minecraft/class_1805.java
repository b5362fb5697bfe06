// Stand-in for Minecraft 1.20.1's MilkBucketItem (class_1805); not the game's code.
package net.minecraft;

public class class_1805 extends class_1792 {
    public class_1805(class_1793 settings) {
        super(settings);
    }

    @Override
    public int method_7881(class_1799 stack) {
        return 32;
    }

    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        // Unlike the game, effects are not cleared and no empty bucket comes back.
        stack.method_7934(1);
        return stack;
    }
}
