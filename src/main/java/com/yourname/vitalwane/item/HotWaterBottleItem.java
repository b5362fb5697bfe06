/*
 * Defines a drink item: a right click always starts a 32-tick use, and when the use ends, the
 * server passes the player's survival data to ThirstSystem's hot-water handler and removes one
 * bottle from the stack. The client plays the use as well, but nothing changes there when it ends.
 */
package com.yourname.vitalwane.item;

import com.yourname.vitalwane.data.SurvivalDataManager;
import com.yourname.vitalwane.system.ThirstSystem;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_3222;

/**
 * Drink lasting 32 ticks; it needs no wound, so the use always starts, on the client too.
 */
public class HotWaterBottleItem extends class_1792 {
    public HotWaterBottleItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public int method_7881(class_1799 stack) {
        return 32;
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8946;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Starts the use with no check on the player's state, then returns the held stack wrapped
        // in the method_22428 result.
        user.method_6019(hand);
        return class_1271.method_22428(user.method_5998(hand));
    }

    /**
     * Only the server applies the drink and uses up one bottle.
     */
    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        // Both tests must pass: the field_9236 check on the world, and the user being a server
        // player. Otherwise the stack comes back unchanged and no data is touched.
        if (!world.field_9236 && user instanceof class_3222 serverPlayer) {
            ThirstSystem.onDrinkHotWaterBottle(serverPlayer, SurvivalDataManager.get(serverPlayer));
            stack.method_7934(1);
        }
        return stack;
    }
}
