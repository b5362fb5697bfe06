/*
 * A herbal ointment item that drives an ointment cast in the player's survival data, acting only
 * on the server. Use begins only if WoundSystem.startOintment returns true. While held, any
 * recorded moving, jumping or climbing aborts the use and the cast. On completion one ointment is
 * consumed and the cast progress is set to its full length, while stopping early clears the cast
 * fields.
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

public class HerbalOintmentItem extends class_1792 {
    public HerbalOintmentItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public int method_7881(class_1799 stack) {
        // The use length is the ointment cast length, so completing the use corresponds to a
        // finished cast.
        return WoundSystem.OINTMENT_CAST;
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8953;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        if (!world.field_9236 && user instanceof class_3222 serverPlayer) {
            PlayerSurvivalData data = SurvivalDataManager.get(serverPlayer);
            if (WoundSystem.startOintment(user, data)) {
                user.method_6019(hand);
                return class_1271.method_22428(user.method_5998(hand));
            }
        }
        // Returned on the client or when startOintment returns false, without starting use.
        return class_1271.method_22431(user.method_5998(hand));
    }

    @Override
    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {
        if (!world.field_9236 && user instanceof class_3222 serverPlayer) {
            PlayerSurvivalData data = SurvivalDataManager.get(serverPlayer);
            // These flags are the ones updateMovementState stored during the server tick.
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
            // The cast string checked here is "herbal_ointment", the same as the item's registry
            // name. The progress is filled only for a matching cast, but a stack item is consumed
            // regardless.
            if (data.medicalCastItem != null && "herbal_ointment".equals(data.medicalCastItem)) {
                data.medicalCastProgress = WoundSystem.OINTMENT_CAST;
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
