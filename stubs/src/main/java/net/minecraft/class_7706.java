// Stand-in for Minecraft 1.20.1's ItemGroups (class_7706); not the game's code.
package net.minecraft;

public class class_7706 {
    public static final class_5321<class_1761> field_41060 = // TOOLS
            new class_5321<>(new class_2960("minecraft", "tools_and_utilities"));
}
