// Stand-in for Minecraft 1.20.1's RegistryEntry (class_6880): a value with its key; not the game's code.
package net.minecraft;

import java.util.Optional;

public record class_6880<T>(T comp_349, Optional<class_5321<T>> method_40230) {
}
