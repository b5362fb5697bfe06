/*
 * A bandage item whose use drives a bandage cast in the player's survival data, with all logic
 * running only on the server. Starting use asks WoundSystem.startBandage, and the player holds the
 * item only if that returns true. Moving, jumping or climbing during use aborts it. Finishing
 * consumes one bandage and marks the cast complete, and releasing early cancels the cast.
 */
package com.yourname.vitalwane.item;

import com.yourname.vitalwane.data.PlayerSurvivalData;
import com.yourname.vitalwane.data.SurvivalDataManager;
import com.yourname.vitalwane.system.WoundSystem;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_3222;

public class BandageItem extends class_1792 {
    public BandageItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public int method_7881(class_1799 stack) {
        // The use duration equals the cast length, so finishing the use and completing the cast
        // happen together.
        return WoundSystem.BANDAGE_CAST;
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8953;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        if (!world.field_9236 && user instanceof class_3222 serverPlayer) {
            PlayerSurvivalData data = SurvivalDataManager.get(serverPlayer);
            if (WoundSystem.startBandage(user, data)) {
                user.method_6019(hand);
                return class_1271.method_22428(user.method_5998(hand));
            }
        }
        // On the client, or when startBandage refuses, this returns method_22431 and no use
        // begins.
        return class_1271.method_22431(user.method_5998(hand));
    }

    @Override
    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {
        if (!world.field_9236 && user instanceof class_3222 serverPlayer) {
            PlayerSurvivalData data = SurvivalDataManager.get(serverPlayer);
            // These flags come from the last server tick's updateMovementState. Interruption
            // therefore reacts to the state recorded at that tick.
            if (data.isMoving || data.isJumping || data.isClimbing) {
                user.method_6075();
                data.cancelMedicalCast();
            }
        }
    }

    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        if (!world.field_9236 && user instanceof class_3222 serverPlayer) {
            PlayerSurvivalData data = SurvivalDataManager.get(serverPlayer);
            // Progress is set to the full cast length only when the active cast is a bandage cast.
            // One item is consumed either way.
            if (data.medicalCastItem != null && "bandage".equals(data.medicalCastItem)) {
                data.medicalCastProgress = WoundSystem.BANDAGE_CAST;
            }
            stack.method_7934(1);
        }
        return stack;
    }

    @Override
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        if (!world.field_9236 && user instanceof class_3222 serverPlayer) {
            PlayerSurvivalData data = SurvivalDataManager.get(serverPlayer);
            data.cancelMedicalCast();
        }
    }
}
