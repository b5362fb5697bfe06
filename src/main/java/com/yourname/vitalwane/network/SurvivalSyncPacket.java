package com.yourname.vitalwane.network;

import com.yourname.vitalwane.data.PlayerSurvivalData;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2960;

public class SurvivalSyncPacket {

    public static final class_2960 ID = new class_2960("vitalwane", "survival_sync");

    /**
     * The whole state travels as one NBT compound, so decode must read back exactly what writeNbt
     * produced.
     */
    public static class_2540 encode(PlayerSurvivalData data) {
        class_2540 buf = PacketByteBufs.create();
        class_2487 nbt = new class_2487();
        data.writeNbt(nbt);
        buf.method_10794(nbt);
        return buf;
    }

    public static PlayerSurvivalData decode(class_2540 buf) {
        class_2487 nbt = buf.method_10798();
        PlayerSurvivalData data = new PlayerSurvivalData();
        // A null compound yields a default object instead of an exception.
        if (nbt != null) data.readNbt(nbt);
        return data;
    }
}
