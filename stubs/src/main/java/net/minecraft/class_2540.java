// Stand-in for Minecraft 1.20.1's PacketByteBuf (class_2540): carries the compounds written to it,
// in order; not the game's code.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

public class class_2540 {
    private final Deque<class_2487> compounds = new ArrayDeque<>();

    public class_2540 method_10794(class_2487 compound) {
        // Reads give back this same instance; the game decodes a new copy.
        compounds.add(compound);
        return this;
    }

    /** Null when nothing is left to read. */
    public class_2487 method_10798() {
        return compounds.poll();
    }
}
