/*
 * Registers a cancellable injection at the head of class_1805's method_7861, but the handler does
 * nothing, so drinking from this item keeps its normal effects and return value, and no survival
 * system is notified from here.
 */
package com.yourname.vitalwane.mixin;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1805;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1805.class)
public class MilkBucketItemMixin {

    /**
     * 此 mixin 不修改牛奶桶行为。
     */
    @Inject(method = "method_7861", at = @At("HEAD"), cancellable = true)
    private void vitalwane$onMilkDrink(class_1799 stack, class_1937 world,
                                        class_1309 user, CallbackInfoReturnable<class_1799> cir) {
        // no-op
    }
}
