// Stand-in for Minecraft 1.20.1's Item (class_1792): an item with a use time is used through the
// item-use loop, and food is eaten when its use finishes; not the game's code.
package net.minecraft;

/**
 * Any food starts being used on right click whatever the user's hunger, where the game fails the
 * use for food a full player can't eat.
 */
public class class_1792 implements class_1935 {
    private final boolean food;

    public class_1792(class_1793 settings) {
        this.food = settings.food;
    }

    @Override
    public class_1792 asItem() {
        return this;
    }

    public int method_7881(class_1799 stack) {
        return food ? 32 : 0;
    }

    public class_1839 method_7853(class_1799 stack) {
        return food ? class_1839.field_8950 : class_1839.NONE;
    }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (method_7881(stack) <= 0) return new class_1271<>("pass", stack);
        user.method_6019(hand);
        return class_1271.method_22428(stack);
    }

    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {
    }

    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        return food ? user.method_18866(world, stack) : stack;
    }

    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
    }

    public static class class_1793 {
        public int maxCount = 64;
        private boolean food;

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public class_1793 food() {
            this.food = true;
            return this;
        }
    }
}
