// Stand-in for Minecraft 1.20.1's PlayerEntity (class_1657); not the game's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {
    public boolean creative;
    /** Messages sent to this player's chat. */
    public final List<class_2561> messages = new ArrayList<>();
    private final class_1702 hungerManager = new class_1702();
    private final class_1661 inventory = new class_1661();

    public class_1657(class_1937 world) {
        super(world);
    }

    @Override
    public void method_5773() {
        super.method_5773();
    }

    @Override
    public void method_6043() {
        super.method_6043();
    }

    public void method_7324(class_1297 target) {
        if (target instanceof class_1309 living) {
            // Every hit deals a flat 1.0 here; the game scales it by attack damage, enchantments
            // and cooldown.
            living.method_5643(new class_1282(new class_8110("player"), this, this), 1.0f);
        }
    }

    @Override
    public class_1799 method_18866(class_1937 world, class_1799 stack) {
        return super.method_18866(world, stack);
    }

    /** What the game does on a right click: the held item's use, whose result goes back in the hand. */
    public class_1271<class_1799> useItem(class_1268 hand) {
        class_1271<class_1799> result = method_5998(hand).method_7909().method_7836(world, this, hand);
        setStackInHand(hand, result.value);
        return result;
    }

    public boolean method_7337() {
        return creative;
    }

    public class_1702 method_7344() {
        return hungerManager;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        messages.add(message);
    }

    public class_1661 method_31548() {
        return inventory;
    }
}
