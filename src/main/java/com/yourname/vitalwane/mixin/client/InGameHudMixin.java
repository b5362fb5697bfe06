/*
 * Draws the vitals HUD and then a fatigue overlay at the end of class_329's method_1753. Both read
 * only client-side state. The overlay is a full-screen black fill whose opacity grows as the
 * fatigue in ClientVitalCache falls.
 */
package com.yourname.vitalwane.mixin.client;

import com.yourname.vitalwane.client.ui.VitalsHud;
import com.yourname.vitalwane.network.ClientVitalCache;

import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_332;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_329.class)
public class InGameHudMixin {

    @Inject(method = "method_1753", at = @At("TAIL"))
    private void vitalwane$renderVitalsHud(
            class_332 context,
            float tickDelta,
            CallbackInfo ci) {
        class_310 client = class_310.method_1551();
        VitalsHud.render(context, client);
        renderFatigueOverlay(context, client);
    }

    /**
     * 疲劳值屏幕遮罩效果：
     * - ≤20: 脉冲闪烁乌黑，正弦脉冲 + 随机抖动
     * - 20-40: 渐变半透明乌黑，浅色不闪烁
     * - >40: 无遮罩
     */
    private void renderFatigueOverlay(class_332 context, class_310 client) {
        // Nothing is drawn without a player or when the options flag field_1842 is set.
        if (client.field_1724 == null || client.field_1690.field_1842) return;
        if (client.field_1755 != null) return; // 有界面时不渲染

        float fatigue = ClientVitalCache.data.fatigue;
        int screenW = client.method_22683().method_4486();
        int screenH = client.method_22683().method_4502();

        // Bounds are inclusive: fatigue of exactly 20 pulses, and exactly 40 gets the faint band
        // at alpha 20.
        if (fatigue <= 20f) {
            // 基于 tick 的脉冲 + 随机抖动
            long time = client.field_1687 != null
                    ? client.field_1687.method_8510()
                    : System.currentTimeMillis() / 50L;
            // Multiplying the tick count by 0.8 advances the sine 0.8 radians per tick, one cycle
            // about every 7.85 ticks.
            double pulse = Math.sin(time * 0.8) * 0.5 + 0.5; // 0..1 正弦脉冲
            double noise = Math.random() * 0.3; // 0..0.3 随机扰动
            // finalAlpha spans 0 to 1.0, so alpha lands in 80 to 180: pulse 1 with noise 0.3 gives
            // 1.0 and alpha 180, while pulse 0 with noise 0 gives 80.
            double finalAlpha = pulse * 0.7 + noise;
            // alpha 80..180 范围
            int alpha = (int) (80 + finalAlpha * 100);
            alpha = Math.min(200, Math.max(60, alpha));
            // Alpha goes in the top byte with RGB zero, which gives translucent black.
            int color = (alpha << 24) | 0x000000;
            context.method_25294(0, 0, screenW, screenH, color);
        } else if (fatigue <= 40f) {
            // 20-40：渐变半透明（不闪烁，浅色）
            float t = (40f - fatigue) / 20f; // 0→1
            // For example, fatigue 30 gives t 0.5 and alpha 45.
            int alpha = (int) (20 + t * 50); // 20..70 透明度
            int color = (alpha << 24) | 0x000000;
            context.method_25294(0, 0, screenW, screenH, color);
        }
        // >40: 无遮罩
    }
}
