/*
 * Tells ThirstSystem, before the item's method_7861 runs, that a server player drank a water
 * bottle. It skips client worlds, users that are not class_3222, and configurations with thirst
 * turned off. It acts only when the potion read from the stack is field_8991.
 */
package com.yourname.vitalwane.mixin;

import com.yourname.vitalwane.config.VitalwaneConfig;
import com.yourname.vitalwane.data.PlayerSurvivalData;
import com.yourname.vitalwane.data.SurvivalDataManager;
import com.yourname.vitalwane.system.ThirstSystem;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1812;
import net.minecraft.class_1844;
import net.minecraft.class_1847;
import net.minecraft.class_1937;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1812.class)
public abstract class PotionItemMixin {

    @Inject(method = "method_7861", at = @At("HEAD"))
    private void vitalwane$onDrinkPotion(
            class_1799 stack, class_1937 world, class_1309 user,
            CallbackInfoReturnable<class_1799> cir) {
        if (world.field_9236) return;
        if (!(user instanceof class_3222 serverPlayer)) return;

        // 口渴模块关闭时不处理喝水
        if (!VitalwaneConfig.get().enableThirst) return;

        // A reference comparison with the registered potion entry; because this runs at HEAD, the
        // stack still holds its potion when it is read.
        if (class_1844.method_8063(stack) == class_1847.field_8991) {
            PlayerSurvivalData data = SurvivalDataManager.get(serverPlayer);
            ThirstSystem.onDrinkWaterBottle(serverPlayer, data);
        }
    }
}
