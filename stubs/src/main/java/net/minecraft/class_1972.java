// Stand-in for Minecraft 1.20.1's BiomeKeys (class_1972); not the game's code.
package net.minecraft;

public class class_1972 {
    public static final class_5321<class_1959> PLAINS = key("plains");
    public static final class_5321<class_1959> field_9424 = key("desert");
    public static final class_5321<class_1959> field_34474 = key("jagged_peaks");
    public static final class_5321<class_1959> field_35115 = key("frozen_peaks");
    public static final class_5321<class_1959> field_34471 = key("grove");
    public static final class_5321<class_1959> field_34472 = key("snowy_slopes");
    public static final class_5321<class_1959> field_9454 = key("snowy_taiga");
    public static final class_5321<class_1959> field_9453 = key("ice_spikes");
    public static final class_5321<class_1959> field_35117 = key("snowy_plains");
    public static final class_5321<class_1959> field_9463 = key("frozen_river");
    public static final class_5321<class_1959> field_9435 = key("frozen_ocean");
    public static final class_5321<class_1959> field_9418 = key("deep_frozen_ocean");
    public static final class_5321<class_1959> field_9478 = key("snowy_beach");

    private static class_5321<class_1959> key(String path) {
        return new class_5321<>(new class_2960("minecraft", path));
    }
}
