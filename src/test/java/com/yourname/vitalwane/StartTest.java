package com.yourname.vitalwane;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.class_243;
import org.junit.jupiter.api.Test;

class StartTest extends Host {
    @Test
    void joinedPlayerLosesStaminaToSprintAndJump() {
        player.sprinting = true;
        player.velocity = new class_243(0.3, 0, 0);
        tick(10);
        assertEquals(98f, data().stamina, 1e-3);

        player.method_6043(); // the jump hook of PlayerEntityMixin
        assertEquals(90f, data().stamina, 1e-3);
    }
}
