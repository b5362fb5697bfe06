// Stand-in for Minecraft 1.20.1's World (class_1937): blocks by position, biome, time, rain and
// dimension as plain state; not the game's code.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class class_1937 {
    public static final class_5321<class_1937> OVERWORLD = new class_5321<>(new class_2960("minecraft", "overworld"));
    public static final class_5321<class_1937> field_25180 = new class_5321<>(new class_2960("minecraft", "the_nether"));

    public final boolean field_9236; // isClient
    public class_5321<class_1937> dimension = OVERWORLD;
    public class_5321<class_1959> biome = class_1972.PLAINS;
    public long time;
    public long timeOfDay;
    public boolean raining;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();

    public class_1937(boolean isClient) {
        this.field_9236 = isClient;
    }

    public void setBlockState(class_2338 pos, class_2680 state) {
        blocks.put(pos, state);
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.AIR.getDefaultState());
    }

    /** The sky is visible from a position when no block stands anywhere above it. */
    public boolean method_8311(class_2338 pos) {
        return blocks.keySet().stream().noneMatch(p -> p.x() == pos.x() && p.z() == pos.z() && p.y() > pos.y());
    }

    public class_6880<class_1959> method_23753(class_2338 pos) {
        return new class_6880<>(new class_1959(), Optional.of(biome));
    }

    public class_5321<class_1937> method_27983() {
        return dimension;
    }

    public boolean method_8419() {
        return raining;
    }

    public boolean method_8530() {
        // The game takes day from sky darkness, which rain also raises; here only the time of day
        // counts.
        return timeOfDay % 24000L < 13000L;
    }

    public long method_8532() {
        return timeOfDay;
    }

    public long method_8510() {
        return time;
    }
}
