/*
 * Hooks the tail of class_310's method_1523, receiving its boolean argument, with an empty
 * handler, so the client's call runs exactly as it would without this mixin.
 */
package com.yourname.vitalwane.mixin.client;

import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_310.class)
public class MinecraftClientMixin {

    @Inject(method = "method_1523", at = @At("TAIL"))
    private void vitalwane$afterRender(boolean tick, CallbackInfo ci) {
        // 由 InGameHudMixin 渲染疲劳遮罩，此处保留 mixin 结构无需额外逻辑
    }
}
