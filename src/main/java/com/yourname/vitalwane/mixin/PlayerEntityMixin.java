/*
 * Ties player actions on both sides to the survival systems. At the end of every server tick,
 * sprint is forced off if any of four systems asks for it. Jumps are checked on the client from
 * ClientVitalCache and on the server from stored data, and stamina is charged only server-side
 * when the jump goes ahead. Attacks charge stamina for the held stack. Eating uses two injections
 * into method_18866: the HEAD one copies the stack into vitalwane$eatenStack and the TAIL one
 * reads that copy, so they must run in that order within one call.
 */
package com.yourname.vitalwane.mixin;

import com.yourname.vitalwane.data.PlayerSurvivalData;
import com.yourname.vitalwane.data.SurvivalDataManager;
import com.yourname.vitalwane.network.ClientVitalCache;
import com.yourname.vitalwane.system.FatigueSystem;
import com.yourname.vitalwane.system.StaminaSystem;
import com.yourname.vitalwane.system.ThirstSystem;
import com.yourname.vitalwane.system.WoundSystem;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1657.class)
public abstract class PlayerEntityMixin {
    /** The eaten stack as it was before eating, which may empty it. */
    @Unique
    private class_1799 vitalwane$eatenStack;

    /**
     * tick 末尾：确保 disableSprint 状态生效
     */
    @Inject(method = "method_5773", at = @At("TAIL"))
    private void vitalwane$disableSprintOnTick(CallbackInfo ci) {
        class_1657 player = (class_1657) (Object) this;
        if (player.method_37908().field_9236) return;

        if (player instanceof class_3222 serverPlayer) {
            PlayerSurvivalData data = SurvivalDataManager.get(serverPlayer);
            // The checks short-circuit, so once one system asks to stop sprinting the later ones
            // are not queried; sprint is only ever switched off here, never back on.
            if (StaminaSystem.shouldDisableSprint(data)
                    || ThirstSystem.shouldDisableSprint(data)
                    || FatigueSystem.shouldDisableSprint(data)
                    || WoundSystem.shouldDisableSprint(data)) {
                player.method_5728(false);
            }
        }
    }

    /**
     * 跳跃：生存状态不足时阻止，否则消耗体力
     */
    @Inject(method = "method_6043", at = @At("HEAD"), cancellable = true)
    private void vitalwane$onJump(CallbackInfo ci) {
        class_1657 player = (class_1657) (Object) this;

        // 客户端优先用 cache，服务端用直接数据
        PlayerSurvivalData data;
        // On the client the same checks cancel the jump locally, using the cache's last synced
        // values instead of server data.
        if (player.method_37908().field_9236) {
            data = ClientVitalCache.data;
        } else {
            // A server-side player that is not a class_3222 skips every check and jumps freely.
            if (!(player instanceof class_3222 serverPlayer)) return;
            data = SurvivalDataManager.get(serverPlayer);
        }

        if (StaminaSystem.shouldDisableJump(data)
                || ThirstSystem.shouldDisableJump(data)
                || FatigueSystem.shouldDisableJump(data)
                || WoundSystem.shouldDisableJump(data)) {
            ci.cancel();
            return;
        }
        // Stamina is charged only on the server, and only after all four systems allowed the jump.
        if (!player.method_37908().field_9236 && player instanceof class_3222 serverPlayer) {
            StaminaSystem.onJump(player, data);
        }
    }

    /**
     * 挥击工具消耗体力
     */
    @Inject(method = "method_7324", at = @At("HEAD"))
    private void vitalwane$onAttack(class_1297 target, CallbackInfo ci) {
        class_1657 player = (class_1657) (Object) this;
        if (player.method_37908().field_9236) return;
        if (player instanceof class_3222 serverPlayer) {
            PlayerSurvivalData data = SurvivalDataManager.get(serverPlayer);
            class_1799 stack = player.method_6047();
            StaminaSystem.onToolSwing(player, data, stack);
        }
    }

    @Inject(method = "method_18866", at = @At("HEAD"))
    private void vitalwane$beforeEatFood(class_1937 world, class_1799 stack,
                                         CallbackInfoReturnable<class_1799> cir) {
        // Copied because eating can shrink or empty the passed stack before TAIL; the copy keeps
        // the item for the checks there.
        vitalwane$eatenStack = stack.method_7972();
    }

    /**
     * 进食：交由体力系统处理；蜂蜜瓶另交由口渴系统处理
     */
    @Inject(method = "method_18866", at = @At("TAIL"))
    private void vitalwane$onEatFood(class_1937 world, class_1799 stack,
                                     CallbackInfoReturnable<class_1799> cir) {
        class_1657 player = (class_1657) (Object) this;
        // Runs at TAIL after the item has been eaten, server side only, on the stack as it was
        // before.
        if (world.field_9236) return;
        if (player instanceof class_3222 serverPlayer) {
            PlayerSurvivalData data = SurvivalDataManager.get(serverPlayer);
            StaminaSystem.onEatFood(player, data, vitalwane$eatenStack);

            // 蜂蜜瓶：口渴系统处理
            if (vitalwane$eatenStack.method_31574(class_1802.field_20417)) {
                ThirstSystem.onDrinkHoneyBottle(player, data);
            }
        }
    }
}
