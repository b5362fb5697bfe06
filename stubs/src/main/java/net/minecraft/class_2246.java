// Stand-in for Minecraft 1.20.1's Blocks (class_2246): the blocks VitalWane names; not the game's code.
package net.minecraft;

public class class_2246 {
    public static final class_2248 AIR = new class_2248();
    public static final class_2248 STONE = new class_2248();
    public static final class_2248 field_10036 = new class_2248(); // FIRE
    public static final class_2248 field_10164 = new class_2248(); // LAVA
    public static final class_2248 field_17350 = new class_3922(); // CAMPFIRE
    public static final class_2248 field_22089 = new class_2248(); // SOUL_FIRE
    public static final class_2248 field_23860 = new class_3922(); // SOUL_CAMPFIRE
    public static final class_2248 field_10092 = new class_2248(); // MAGMA_BLOCK
    public static final class_2248 field_10491 = new class_2248(); // SNOW_BLOCK
    public static final class_2248 field_10477 = new class_2248(); // SNOW
    public static final class_2248 field_27879 = new class_2248(); // POWDER_SNOW
    public static final class_2248 field_10295 = new class_2248(); // ICE
    public static final class_2248 field_10225 = new class_2248(); // PACKED_ICE
    public static final class_2248 field_10384 = new class_2248(); // BLUE_ICE
    public static final class_2248 field_10110 = new class_2248(); // FROSTED_ICE
}
