// Stand-in for Minecraft 1.20.1's LivingEntity (class_1309): health, effects, hands and the
// item-use loop; not the game's code.
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Damage here just subtracts the amount from health, with no armour, invulnerability or death, and
 * always reports a hit; tick runs only the item-use loop.
 */
public class class_1309 extends class_1297 {
    public float health = 20f;
    public boolean climbing;
    private final Map<class_1291, class_1293> effects = new LinkedHashMap<>();
    private final class_1799[] hands = {class_1799.EMPTY, class_1799.EMPTY};
    private class_1268 activeHand;
    private class_1799 activeStack = class_1799.EMPTY;
    private int itemUseTimeLeft;

    public class_1309(class_1937 world) {
        super(world);
    }

    public boolean method_5643(class_1282 source, float amount) {
        health -= amount;
        return true;
    }

    /** Deals a point of damage for each block fallen past 3; returns whether any was dealt. */
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) {
        int damage = (int) Math.ceil((fallDistance - 3.0f) * damageMultiplier);
        if (damage > 0) {
            method_5643(damageSource, damage);
            return true;
        }
        return false;
    }

    /** Runs the item-use loop: usageTick every tick, finishUsing when the use time runs out. */
    public void method_5773() {
        if (activeHand == null) return;
        class_1799 stack = activeStack;
        stack.method_7909().method_7852(world, this, stack, itemUseTimeLeft);
        if (activeHand != null && --itemUseTimeLeft <= 0) {
            class_1268 hand = activeHand;
            activeHand = null;
            activeStack = class_1799.EMPTY;
            setStackInHand(hand, stack.method_7909().method_7861(stack, world, this));
        }
    }

    public void method_6043() {
        velocity = new class_243(velocity.x, 0.42, velocity.z);
        onGround = false;
    }

    public class_1799 method_18866(class_1937 world, class_1799 stack) {
        stack.method_7934(1);
        return stack;
    }

    public class_1799 method_5998(class_1268 hand) {
        return hands[hand.ordinal()];
    }

    public void setStackInHand(class_1268 hand, class_1799 stack) {
        hands[hand.ordinal()] = stack;
    }

    public class_1799 method_6047() {
        return method_5998(class_1268.MAIN_HAND);
    }

    public void method_6019(class_1268 hand) {
        class_1799 stack = method_5998(hand);
        if (stack.method_7960() || activeHand != null) return;
        activeHand = hand;
        activeStack = stack;
        itemUseTimeLeft = stack.method_7909().method_7881(stack);
    }

    public void method_6075() {
        if (activeHand != null) {
            activeStack.method_7909().method_7840(activeStack, world, this, itemUseTimeLeft);
        }
        activeHand = null;
        activeStack = class_1799.EMPTY;
    }

    public boolean isUsingItem() {
        return activeHand != null;
    }

    /**
     * Always replaces any effect of the same type and returns true, where the game merges it with
     * an existing instance and can refuse it.
     */
    public boolean method_6092(class_1293 effect) {
        effects.put(effect.method_5579(), effect);
        return true;
    }

    public Collection<class_1293> method_6026() {
        return effects.values();
    }

    public boolean method_6101() {
        return climbing;
    }
}
