/*
 * Holds one wound's type, body part, treatment flags and infection timer, and decides what that
 * type needs to count as treated. hasAllTreatments only checks the type's required flags, while
 * isFullyTreated also requires the wound not to be infected. canInfect uses that result to decide
 * whether onset counting continues. writeNbt and readNbt store enums by name and the flags and
 * timer under matching keys.
 */
package com.yourname.vitalwane.wound;

import net.minecraft.class_2487;

/**
 * 伤口类，表示一处伤口
 */
public class Wound {
    public enum Type {
        BITE, PIERCE, HIT    //COMBAT：BITE PIERCE HIT
    }

    public enum BodyPart {
        HEAD, CHEST, LEFT_ARM, RIGHT_ARM, LEFT_LEG, RIGHT_LEG
    }

    /**
     * Fields are public and are changed directly by the wound system.
     */
    public Type type;
    public BodyPart bodyPart;
    public boolean infected;
    public boolean treated;
    public boolean disinfected;
    public boolean ointmentApplied;
    public boolean bandaged;
    /**
     * Required only for PIERCE wounds, instead of ointment.
     */
    public boolean arrowPulled;
    public int infectionTimer;      //感染

    public Wound(Type type, BodyPart bodyPart) {
        this.type = type;
        this.bodyPart = bodyPart;
        this.infected = false;
        this.treated = false;
        this.disinfected = false;
        this.ointmentApplied = false;
        this.bandaged = false;
        this.arrowPulled = false;
        this.infectionTimer = 0;
    }

    public float getBloodLossPer5Sec() {
        return switch (type) {
            case BITE -> 1.0f;      //0.5心/5s
            case PIERCE -> 1.5f;    //0.75心/5s
            case HIT -> 0.5f;       //0.25心/5s
        };
    }

    public boolean isFullyTreated() {
        if (infected) return false;
        // An infected wound never counts as treated, even when every flag is set.
        return hasAllTreatments();
    }

    /**
     * Whether every treatment this type needs has been applied, infected or not.
     */
    public boolean hasAllTreatments() {
        return switch (type) {
            // BITE and HIT need disinfectant, ointment and a bandage. PIERCE needs arrowPulled,
            // disinfectant and a bandage.
            case BITE, HIT -> disinfected && ointmentApplied && bandaged;
            case PIERCE -> arrowPulled && disinfected && bandaged;
        };
    }

    public boolean canInfect() {
        // Counting stops once the wound is infected or fully treated.
        return !infected && !isFullyTreated();      //!INFECT && !TREATED
    }

    /**
     * NBT序列化
     */
    public class_2487 writeNbt() {
        class_2487 nbt = new class_2487();
        nbt.method_10582("type", type.name());
        nbt.method_10582("bodyPart", bodyPart.name());
        nbt.method_10556("infected", infected);
        nbt.method_10556("treated", treated);
        nbt.method_10556("disinfected", disinfected);
        nbt.method_10556("ointmentApplied", ointmentApplied);
        nbt.method_10556("bandaged", bandaged);
        nbt.method_10556("arrowPulled", arrowPulled);     //Pierce
        nbt.method_10569("infectionTimer", infectionTimer);
        return nbt;
    }

    public static Wound readNbt(class_2487 nbt) {
        // Enum.valueOf throws IllegalArgumentException for a stored name that is not a constant,
        // so renaming a Type or BodyPart constant breaks loading of saved wounds.
        Type type = Type.valueOf(nbt.method_10558("type"));
        BodyPart bodyPart = BodyPart.valueOf(nbt.method_10558("bodyPart"));
        Wound w = new Wound(type, bodyPart);
        w.infected = nbt.method_10577("infected");
        w.treated = nbt.method_10577("treated");
        w.disinfected = nbt.method_10577("disinfected");
        w.ointmentApplied = nbt.method_10577("ointmentApplied");
        w.bandaged = nbt.method_10577("bandaged");
        w.arrowPulled = nbt.method_10577("arrowPulled");
        w.infectionTimer = nbt.method_10550("infectionTimer");
        return w;
    }
}
