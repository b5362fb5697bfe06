/*
 * Runs each player's wound, infection and fracture rules once per tick and handles the actions
 * that start or cause them. Damage and fall handlers add wounds or a fracture. The start methods
 * pick a target and begin a medical cast, and tick() advances that cast and applies the result
 * through completeCast. tick() then applies bleeding and infection onset per wound, the global
 * infection effects and its recovery timer, and fracture healing. All state lives in the passed
 * PlayerSurvivalData; the class itself keeps only the shared RANDOM.
 */
package com.yourname.vitalwane.system;

import com.yourname.vitalwane.config.VitalwaneConfig;
import com.yourname.vitalwane.data.PlayerSurvivalData;
import com.yourname.vitalwane.wound.Wound;

import java.util.Random;

import net.minecraft.class_1282;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1628;
import net.minecraft.class_1642;
import net.minecraft.class_1657;
import net.minecraft.class_1667;

/**
 * Wound，出血，感染，骨折系统
 */
public class WoundSystem {

    /**
     * Shared by addWound for the body part roll and by onFallDamage for the fracture roll.
     */
    private static final Random RANDOM = new Random();

    // 治疗时间 (ticks)
    public static final int BANDAGE_CAST = 100;        // 5 秒
    public static final int OINTMENT_CAST = 60;        // 3 秒
    public static final int DISINFECTANT_CAST = 100;    // 5 秒
    public static final int SPLINT_CAST = 200;          // 10 秒
    public static final int FRACTURE_HEAL_TIME = 2400;  // 2分钟
    // 感染持续时间
    public static final int INFECTION_DURATION_AFTER_TREATMENT = 2400; // 2分钟后消除
    // 感染开始计时
    public static final int INFECTION_ONSET_TIME = 600; // 30秒

    /**
     * Step order matters. The cast finishes before the wound loop, so a wound marked treated this
     * tick no longer bleeds. Infection onset in step 2 feeds the global infection in step 3, and
     * step 3 may arm the recovery timer that step 4 counts down in the same tick.
     */
    public static void tick(class_1657 player, PlayerSurvivalData data) {
        VitalwaneConfig config = VitalwaneConfig.get();

        // 1. 治疗读条
        float castSpeed = config.medicalCastSpeedMultiplier;
        // The cooldown counts down even while no cast is running, so the 200-tick lockout set by
        // completeCast runs on real time.
        if (data.medicalCooldown > 0) data.medicalCooldown--;
        if (data.medicalCastItem != null) {
            if (data.isMoving || data.isJumping || data.isClimbing) {
                data.cancelMedicalCast();
            } else {
                // Progress is a float so the multiplier can be fractional: at 1.0 a bandage
                // completes after 100 ticks, at 2.0 after 50, at 0.5 after 200.
                data.medicalCastProgress += castSpeed; // speed factor
                int required = getCastTime(data.medicalCastItem);
                if (data.medicalCastProgress >= required) {
                    completeCast(player, data);
                }
            }
        }

        // 2. 伤口循环
        for (Wound wound : data.wounds) {
            if (!wound.treated) {
                // bloodLossAccum is a single counter on data, raised once per untreated wound per
                // tick. With two untreated wounds it reaches 100 after 50 ticks, and only the
                // wound whose increment hits 100 applies its loss.
                data.bloodLossAccum++;
                if (data.bloodLossAccum >= 100) { // 5秒 (20 TPS * 5 = 100 ticks)
                    data.bloodLossAccum = 0;
                    // A BITE wound with a diff() of 1.5 gives 1.0 × 1.5 = 1.5 loss per trigger.
                    float loss = wound.getBloodLossPer5Sec() * config.diff();
                    // The loss goes to the player through method_5643, using a source taken from
                    // method_48923().method_48830().
                    player.method_5643(player.method_48923().method_48830(), loss);
                    applyEffect(player, class_1294.field_5909, 0, 100);
                    applyEffect(player, class_1294.field_5911, 0, 100);
                }
            }
            if (wound.canInfect()) {
                // Each wound keeps its own timer, so an untreated wound becomes infected 600 ticks
                // after it starts counting.
                wound.infectionTimer++;
                if (wound.infectionTimer >= INFECTION_ONSET_TIME) {
                    wound.infected = true;
                    data.infectionActive = true;
                }
            }
        }

        // 3. 全局感染
        if (data.infectionActive || data.hasInfectedWound()) {
            data.infectionActive = true;
            applyEffect(player, class_1294.field_5909, 0, 40);
            applyEffect(player, class_1294.field_5911, 0, 40);
            applyEffect(player, class_1294.field_5901, 0, 40);
            applyEffect(player, class_1294.field_5903, 0, 40);
            // Temperature first jumps to 38, then climbs 1/1200 per tick while it is under 42.
            // From 38 it reaches 42 after about 4800 ticks.
            if (data.temperature < 38.0f) {
                data.temperature = 38.0f;
            } else if (data.temperature < 42.0f) {
                data.temperature += 0.00083333335f;
            }
            data.stamina -= 0.025f * config.diff();
            data.thirst -= 0.025f * config.diff();

            // 全部伤口被治疗后启动2分钟计时器
            // An infected wound never counts as fully treated, so only its treatments are asked.
            boolean allTreated = true;
            for (Wound w : data.wounds) {
                if (!w.hasAllTreatments()) { allTreated = false; break; }
            }
            // The timer is armed only when it is not already running, so repeated ticks with all
            // treatments done do not restart the two minutes. With no wounds at all, allTreated
            // stays true and the timer starts at once.
            if (allTreated && data.infectionRemainingTimer <= 0) {
                data.infectionRemainingTimer = INFECTION_DURATION_AFTER_TREATMENT;
            }
        }

        // 4. 感染自愈计时器
        if (data.infectionRemainingTimer > 0) {
            data.infectionRemainingTimer--;
            // When the timer reaches zero it clears every wound's infected flag.
            // hasInfectedWound() is therefore false on the next tick, and step 3 stops unless new
            // onset occurs.
            if (data.infectionRemainingTimer <= 0) {
                data.infectionActive = false;
                for (Wound w : data.wounds) {
                    w.infected = false;
                    // A wound treated while it was infected closes now.
                    if (w.isFullyTreated()) w.treated = true;
                }
            }
        }

        // 5. 骨折
        if (data.fracture && data.splintApplied) {
            // fractureHealTimer is 2400 when the splint lands, so healing takes 2400 ticks. The
            // timer is not decremented before a splint is on.
            data.fractureHealTimer--;
            if (data.fractureHealTimer <= 0) {
                data.fracture = false;
                data.splintApplied = false;
            }
        }
        if (data.fracture) {
            applyEffect(player, class_1294.field_5901, 0, 40);
        }

        // Runs last so it sees every change made in this tick.
        data.clamp();
    }

    /**
     * Any unrecognised item name falls back to 100 ticks.
     */
    public static int getCastTime(String item) {
        return switch (item) {
            case "bandage" -> BANDAGE_CAST;
            case "herbal_ointment" -> OINTMENT_CAST;
            case "disinfectant" -> DISINFECTANT_CAST;
            case "splint" -> SPLINT_CAST;
            default -> 100;
        };
    }

    /**
     * The splint path ignores the target index. For other items an index that is out of range
     * applies nothing, yet the cast still ends and the 200-tick cooldown is still set.
     */
    private static void completeCast(class_1657 player, PlayerSurvivalData data) {
        String item = data.medicalCastItem;
        int target = data.medicalCastTargetWound;
        if ("splint".equals(item)) {
            if (data.fracture && !data.splintApplied) {
                data.splintApplied = true;
                data.fractureHealTimer = FRACTURE_HEAL_TIME;
            }
        } else if (target >= 0 && target < data.wounds.size()) {
            Wound w = data.wounds.get(target);
            switch (item) {
                case "disinfectant" -> w.disinfected = true;
                case "herbal_ointment" -> w.ointmentApplied = true;
                case "bandage" -> w.bandaged = true;
                default -> { }
            }
            // treated is set only when the wound is not infected and has all its treatments. An
            // infected wound waits for the recovery timer in tick().
            if (w.isFullyTreated()) w.treated = true;
        }
        data.cancelMedicalCast();
        data.medicalCooldown = 200;
    }

    /**
     * Every caller reapplies a short duration each time it runs, so the effect lasts only while
     * its condition holds.
     */
    private static void applyEffect(class_1657 player, class_1291 effect, int amplifier, int duration) {
        player.method_6092(new class_1293(effect, duration, amplifier, false, false, false));
    }

    /**
     * 实体或箭受到伤害
     */
    public static void onPlayerDamage(class_1657 player, PlayerSurvivalData data, class_1282 source, float amount) {
        if (!VitalwaneConfig.get().enableWoundInfection) return;
        if (data.wounds.size() >= VitalwaneConfig.get().maxWoundLimit) return;
        // Checks run in order: the attacker's type first, then the direct source's type, then the
        // attacker's type again. Damage matching none of them adds no wound.
        class_1297 attacker = source.method_5529();
        //Wound: BITE, PIERCE, HIT
        if (attacker instanceof class_1628) {       //->Bite
            addWound(data, Wound.Type.BITE);
        } else if (source.method_5526() instanceof class_1667) {       //Arrow->Pierce
            addWound(data, Wound.Type.PIERCE);
        } else if (attacker instanceof class_1642) {      //Zombie->Hit
            addWound(data, Wound.Type.HIT);
        }
    }

    private static void addWound(PlayerSurvivalData data, Wound.Type type) {
        // Rechecked here because addWound is the single place that inserts a wound. The body part
        // is drawn uniformly from the six BodyPart values.
        if (data.wounds.size() >= VitalwaneConfig.get().maxWoundLimit) return;
        Wound.BodyPart[] parts = Wound.BodyPart.values();
        Wound.BodyPart bp = parts[RANDOM.nextInt(parts.length)];
        data.wounds.add(new Wound(type, bp));
    }

    /**
     * 坠落
     */
    public static void onFallDamage(class_1657 player, PlayerSurvivalData data, float fallDistance) {
        if (!VitalwaneConfig.get().enableWoundInfection) return;
        // An existing fracture is not rerolled, so a second fall cannot reset a splint that is in
        // progress.
        if (data.fracture) return;
        if (fallDistance >= 5.0f) {     //5m
            float extraBlocks = fallDistance - 5.0f;
            // A fall of 8.0 gives 0.5 + 3 × 0.1 = 0.8. Falls of 10 or more reach the 1.0 cap and
            // always fracture.
            float chance = 0.5f + extraBlocks * 0.1f; //50% + 10% per extra block
            chance = Math.min(1.0f, chance);
            if (RANDOM.nextFloat() < chance) {
                data.fracture = true;
                data.splintApplied = false;
                // Healing does not start until completeCast sets the timer when a splint is
                // applied.
                data.fractureHealTimer = 0;
            }
        }
    }

    /**
     * API
     */
    public static boolean startBandage(class_1657 player, PlayerSurvivalData data) {
        // Returns false without changing state when the system is off, the cooldown is running, or
        // no wound still needs a bandage. The stored index points into data.wounds and is checked
        // again when the cast completes.
        if (!VitalwaneConfig.get().enableWoundInfection) return false;
        if (data.medicalCooldown > 0) return false;
        int target = findNextWoundNeeding(data, "bandage");
        if (target < 0) return false;
        data.medicalCastItem = "bandage";
        data.medicalCastProgress = 0;
        data.medicalCastTargetWound = target;
        return true;
    }

    /**
     * Same as startBandage, except only BITE and HIT wounds can receive ointment.
     */
    public static boolean startOintment(class_1657 player, PlayerSurvivalData data) {
        if (!VitalwaneConfig.get().enableWoundInfection) return false;
        if (data.medicalCooldown > 0) return false;
        int target = findNextWoundNeeding(data, "herbal_ointment");
        if (target < 0) return false;
        data.medicalCastItem = "herbal_ointment";
        data.medicalCastProgress = 0;
        data.medicalCastTargetWound = target;
        return true;
    }

    /**
     * Same as startBandage, using the disinfectant check in findNextWoundNeeding.
     */
    public static boolean startDisinfectant(class_1657 player, PlayerSurvivalData data) {
        if (!VitalwaneConfig.get().enableWoundInfection) return false;
        if (data.medicalCooldown > 0) return false;
        int target = findNextWoundNeeding(data, "disinfectant");
        if (target < 0) return false;
        data.medicalCastItem = "disinfectant";
        data.medicalCastProgress = 0;
        data.medicalCastTargetWound = target;
        return true;
    }

    /**
     * Needs no wound target; the cast is allowed only while a fracture exists and has no splint
     * yet.
     */
    public static boolean startSplint(class_1657 player, PlayerSurvivalData data) {
        if (!VitalwaneConfig.get().enableWoundInfection) return false;
        if (data.medicalCooldown > 0) return false;
        if (!data.fracture || data.splintApplied) return false;
        data.medicalCastItem = "splint";
        data.medicalCastProgress = 0;
        data.medicalCastTargetWound = -1;
        return true;
    }

    /**
     * Returns the first wound in list order that is not fully treated and still lacks the given
     * treatment. If none does, or the treatment name is unknown, it returns -1.
     */
    private static int findNextWoundNeeding(PlayerSurvivalData data, String treatment) {
        for (int i = 0; i < data.wounds.size(); i++) {
            Wound w = data.wounds.get(i);
            if (w.isFullyTreated()) continue;
            switch (treatment) {
                case "disinfectant" -> { if (!w.disinfected) return i; }
                case "herbal_ointment" -> { if ((w.type == Wound.Type.BITE || w.type == Wound.Type.HIT) && !w.ointmentApplied) return i; }
                case "bandage" -> { if (!w.bandaged) return i; }
                default -> { }
            }
        }
        return -1;
    }

    public static boolean shouldDisableSprint(PlayerSurvivalData data) {
        return data.fracture;
    }

    public static boolean shouldDisableJump(PlayerSurvivalData data) {
        return data.fracture;
    }

    /**
     * A fracture cuts mining speed to 70%.
     */
    public static float getMiningSpeedMultiplier(PlayerSurvivalData data) {
        if (data.fracture) return 0.7f;
        return 1.0f;
    }
}
