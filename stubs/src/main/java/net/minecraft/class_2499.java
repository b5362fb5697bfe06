// Stand-in for Minecraft 1.20.1's NbtList (class_2499); not the game's code.
package net.minecraft;

import java.util.ArrayList;

public class class_2499 extends ArrayList<class_2520> implements class_2520 {
    @Override
    public int getType() {
        return 9;
    }

    public class_2487 method_10602(int index) {
        // An index out of range throws here; the game gives an empty compound.
        return get(index) instanceof class_2487 compound ? compound : new class_2487();
    }
}
