/*
 * Forwards player damage on the server to the survival systems by hooking two methods of
 * class_1309. Both handlers return early on the client, for non-player entities, and when the
 * hooked method returned false. Otherwise they look up the player's PlayerSurvivalData and pass it
 * on. General damage feeds StaminaSystem and WoundSystem and may end a medical cast, while the
 * fall hook feeds only WoundSystem.
 */
package com.yourname.vitalwane.mixin;

import com.yourname.vitalwane.data.PlayerSurvivalData;
import com.yourname.vitalwane.data.SurvivalDataManager;
import com.yourname.vitalwane.system.StaminaSystem;
import com.yourname.vitalwane.system.WoundSystem;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin {

    /**
     * Runs at TAIL so the returned flag is known; false means the hit was not applied, so stamina,
     * wounds and any cast are left untouched.
     */
    @Inject(method = "method_5643", at = @At("TAIL"))
    private void vitalwane$onDamage(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        class_1309 entity = (class_1309) (Object) this;
        if (entity.method_37908().field_9236) return;
        if (!(entity instanceof class_1657)) return;
        if (!cir.getReturnValue()) return;

        if (entity instanceof class_3222 serverPlayer) {
            PlayerSurvivalData data = SurvivalDataManager.get(serverPlayer);
            // Stamina is charged before WoundSystem sees the hit, and both get the same amount
            // argument.
            StaminaSystem.onDamage(serverPlayer, data, amount);
            WoundSystem.onPlayerDamage(serverPlayer, data, source, amount);
            // 受伤取消治疗僵直: only a hit with an attacker; the vitals' own damage (bleeding,
            // thirst, temperature) has none and leaves the cast running.
            if (data.medicalCastItem != null && source.method_5529() != null) {
                data.cancelMedicalCast();
                serverPlayer.method_6075();
            }
        }
    }

    /**
     * 摔落伤害：交由伤口系统处理
     */
    @Inject(method = "method_5747", at = @At("RETURN"))
    private void vitalwane$onFallDamage(float fallDistance, float damageMultiplier,
                                        class_1282 damageSource, CallbackInfoReturnable<Boolean> cir) {
        class_1309 entity = (class_1309) (Object) this;
        if (entity.method_37908().field_9236) return;
        if (!(entity instanceof class_1657)) return;
        if (!cir.getReturnValue()) return;

        if (entity instanceof class_3222 serverPlayer) {
            PlayerSurvivalData data = SurvivalDataManager.get(serverPlayer);
            // WoundSystem receives the fall distance here, not a damage amount.
            WoundSystem.onFallDamage(serverPlayer, data, fallDistance);
        }
    }
}
