/*
 * Resets a player's survival data after death when the config allows it, hooking the tail of
 * method_14203 on the newly created class_3222.
 */
package com.yourname.vitalwane.mixin;

import com.yourname.vitalwane.config.VitalwaneConfig;
import com.yourname.vitalwane.data.PlayerSurvivalData;
import com.yourname.vitalwane.data.SurvivalDataManager;

import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3222.class)
public class ServerPlayerEntityMixin {

    /**
     * 玩家死亡并重生后：根据配置重置所有生存数据。
     * copyFrom(oldPlayer, alive=false) 在 respawn 时被调用，
     * 此时 newPlayer 是重生后的新玩家对象。
     */
    @Inject(method = "method_14203", at = @At("TAIL"))
    private void vitalwane$onCopyFrom(class_3222 oldPlayer, boolean alive, CallbackInfo ci) {
        class_3222 newPlayer = (class_3222) (Object) this;
        // Both conditions are needed: with alive true, or with deathResetAllVitals off, the new
        // player's data stays as SurvivalDataManager holds it.
        if (VitalwaneConfig.get().deathResetAllVitals && !alive) {
            PlayerSurvivalData data = SurvivalDataManager.get(newPlayer);
            data.resetAllVitals();
        }
    }
}
