/*
 * Checks two routes for a player's survival data. A bandage use that is still in progress must
 * reach the client cache as a separate copy carrying thirst, wounds, the cast and the underwater
 * flag. Data written to NBT must also read back whole into another object, replacing the wounds
 * that object already held.
 */
package com.yourname.vitalwane;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.yourname.vitalwane.data.PlayerSurvivalData;
import com.yourname.vitalwane.item.ModItems;
import com.yourname.vitalwane.network.ClientVitalCache;
import com.yourname.vitalwane.wound.Wound;

import net.minecraft.class_2487;
import org.junit.jupiter.api.Test;

class SyncTest extends Host {
    @Test
    void theClientCacheFollowsTheServerWithTheCastAndWater() {
        PlayerSurvivalData data = data();
        data.wounds.add(new Wound(Wound.Type.BITE, Wound.BodyPart.HEAD));
        player.submergedInWater = true;
        // A bandage takes 100 ticks (see WoundTest), so after ten the cast is unfinished and the
        // cache must be synced while the item is still in use.
        use(ModItems.BANDAGE, 10);

        PlayerSurvivalData cached = ClientVitalCache.data;
        // A separate object shows the values came through the packet rather than as a shared
        // reference.
        assertNotSame(data, cached);
        assertEquals(data.thirst, cached.thirst);
        assertEquals(1, cached.wounds.size());
        assertEquals("bandage", cached.medicalCastItem);
        assertEquals(10f, cached.medicalCastProgress);
        assertTrue(cached.isUnderwater);
    }

    @Test
    void savedStateReadsBackWithItsWounds() {
        PlayerSurvivalData data = new PlayerSurvivalData();
        data.stamina = 42;
        data.fracture = true;
        data.infectionRemainingTimer = 7;
        Wound wound = new Wound(Wound.Type.PIERCE, Wound.BodyPart.RIGHT_LEG);
        wound.disinfected = true;
        wound.infectionTimer = 300;
        data.wounds.add(wound);
        class_2487 nbt = new class_2487();
        data.writeNbt(nbt);

        PlayerSurvivalData read = new PlayerSurvivalData();
        // readNbt must drop this wound; if it appended instead, the size check below would find
        // two.
        read.wounds.add(new Wound(Wound.Type.BITE, Wound.BodyPart.HEAD));
        read.readNbt(nbt);
        assertEquals(42f, read.stamina);
        assertTrue(read.fracture);
        assertEquals(7, read.infectionRemainingTimer);
        assertEquals(1, read.wounds.size());
        Wound readWound = read.wounds.get(0);
        assertEquals(Wound.Type.PIERCE, readWound.type);
        assertEquals(Wound.BodyPart.RIGHT_LEG, readWound.bodyPart);
        assertTrue(readWound.disinfected);
        assertEquals(300, readWound.infectionTimer);
    }
}
