/*
 * Mutable per-player survival state: four vitals, water and heat timers, a wound list, fracture
 * and infection flags, the medical cast in progress, per-system accumulators, and movement flags
 * copied from the player. writeNbt and readNbt persist only the vitals, timers, wounds, fracture
 * and infection fields. The cast, cooldown, accumulator, movement and fall fields exist only in
 * memory. clamp keeps the four vitals in range and is applied to new instances and after the
 * tick's system updates.
 */
package com.yourname.vitalwane.data;

import com.yourname.vitalwane.wound.Wound;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2487;
import net.minecraft.class_2499;

public class PlayerSurvivalData {
    // Core states
    public float stamina = 100f;
    /**
     * Body temperature in degrees. It starts at 37 and is kept between 27 and 47 by clamp.
     */
    public float temperature = 37.0f;
    public float thirst = 100f;
    public float fatigue = 100f;

    // Special timers
    public int wetTimer = 0;
    public int postWaterTimer = 0;
    public int hotWaterTempBonusTimer = 0;

    // Wounds & fractures
    public List<Wound> wounds = new ArrayList<>();
    public boolean fracture = false;
    public int fractureHealTimer = 0;
    public boolean splintApplied = false;

    // Infection
    public int infectionRemainingTimer = 0;
    public boolean infectionActive = false;

    // Medical cast
    public String medicalCastItem = null;
    public float medicalCastProgress = 0;
    /**
     * Index into wounds for the wound a cast works on. A value of -1 means no target.
     */
    public int medicalCastTargetWound = -1;
    public int medicalCooldown = 0;

    // Accumulators
    public float staminaAccum = 0;
    public float tempAccum = 0;
    public float thirstAccum = 0;
    public float fatigueAccum = 0;
    public int hpDamageAccum = 0;
    public int bloodLossAccum = 0;

    // Movement state
    public boolean isMoving = false;
    public boolean isSprinting = false;
    public boolean isSwimming = false;
    public boolean isClimbing = false;
    public boolean isJumping = false;
    public boolean isRiding = false;
    public boolean isUnderwater = false;
    public boolean isCrouching = false;

    // Fall tracking
    public boolean wasOnGround = true;
    public float fallDistance = 0;

    /**
     * Floats and ints are stored under their field names. Each Wound becomes one entry of an NBT
     * list under "wounds", in list order.
     */
    public void writeNbt(class_2487 nbt) {
        nbt.method_10548("stamina", stamina);
        nbt.method_10548("temperature", temperature);
        nbt.method_10548("thirst", thirst);
        nbt.method_10548("fatigue", fatigue);
        nbt.method_10569("wetTimer", wetTimer);
        nbt.method_10569("postWaterTimer", postWaterTimer);
        nbt.method_10569("hotWaterTempBonusTimer", hotWaterTempBonusTimer);

        class_2499 woundList = new class_2499();
        for (Wound w : wounds) {
            woundList.add(w.writeNbt());
        }
        nbt.method_10566("wounds", woundList);

        nbt.method_10556("fracture", fracture);
        nbt.method_10569("fractureHealTimer", fractureHealTimer);
        nbt.method_10556("splintApplied", splintApplied);
        nbt.method_10569("infectionRemainingTimer", infectionRemainingTimer);
        nbt.method_10556("infectionActive", infectionActive);
    }

    public void readNbt(class_2487 nbt) {
        stamina = nbt.method_10583("stamina");
        temperature = nbt.method_10583("temperature");
        thirst = nbt.method_10583("thirst");
        fatigue = nbt.method_10583("fatigue");
        wetTimer = nbt.method_10550("wetTimer");
        postWaterTimer = nbt.method_10550("postWaterTimer");
        hotWaterTempBonusTimer = nbt.method_10550("hotWaterTempBonusTimer");

        // The list is cleared first so that a repeated read replaces the wounds rather than
        // appending to them.
        wounds.clear();
        if (nbt.method_10545("wounds")) {
            // Type 10 is the NBT compound tag type, so the list is read as compounds, one per
            // Wound.
            class_2499 woundList = nbt.method_10554("wounds", 10);
            for (int i = 0; i < woundList.size(); i++) {
                wounds.add(Wound.readNbt(woundList.method_10602(i)));
            }
        }

        fracture = nbt.method_10577("fracture");
        fractureHealTimer = nbt.method_10550("fractureHealTimer");
        splintApplied = nbt.method_10577("splintApplied");
        infectionRemainingTimer = nbt.method_10550("infectionRemainingTimer");
        infectionActive = nbt.method_10577("infectionActive");
    }

    /** Resets all vitals and status — call on death respawn when configured. */
    public void resetAllVitals() {
        stamina = 100f;
        temperature = 37.0f;
        thirst = 100f;
        fatigue = 100f;
        wetTimer = 0;
        postWaterTimer = 0;
        hotWaterTempBonusTimer = 0;
        wounds.clear();
        fracture = false;
        fractureHealTimer = 0;
        splintApplied = false;
        infectionRemainingTimer = 0;
        infectionActive = false;
        // medicalCooldown, the movement flags and fall tracking are not touched here. A cooldown
        // running at death therefore continues after respawn.
        medicalCastItem = null;
        medicalCastProgress = 0;
        medicalCastTargetWound = -1;
        staminaAccum = 0;
        tempAccum = 0;
        thirstAccum = 0;
        fatigueAccum = 0;
        hpDamageAccum = 0;
        bloodLossAccum = 0;
    }

    public void clamp() {
        stamina = Math.max(0f, Math.min(100f, stamina));
        // The temperature range is 37 ± 10. For example, 50 is cut to 47 and 20 is raised to 27.
        temperature = Math.max(27.0f, Math.min(47.0f, temperature));
        thirst = Math.max(0f, Math.min(100f, thirst));
        fatigue = Math.max(0f, Math.min(100f, fatigue));
    }

    public boolean hasAnyWound() {
        return !wounds.isEmpty();
    }

    public boolean hasInfectedWound() {
        for (Wound w : wounds) {
            if (w.infected) {
                return true;
            }
        }
        return false;
    }

    /**
     * Counts the wounds whose isFullyTreated() is false. An empty list gives 0.
     */
    public int getUntreatedWoundCount() {
        int count = 0;
        for (Wound w : wounds) {
            if (!w.isFullyTreated()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Clears only the three cast fields and leaves medicalCooldown unchanged.
     */
    public void cancelMedicalCast() {
        medicalCastItem = null;
        medicalCastProgress = 0;
        medicalCastTargetWound = -1;
    }
}
