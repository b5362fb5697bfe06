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
     * produced, plus the medical cast and the underwater flag, which are not persisted but which
     * the vitals screen shows.
     */
    public static class_2540 encode(PlayerSurvivalData data) {
        class_2540 buf = PacketByteBufs.create();
        class_2487 nbt = new class_2487();
        data.writeNbt(nbt);
        if (data.medicalCastItem != null) nbt.method_10582("medicalCastItem", data.medicalCastItem);
        nbt.method_10548("medicalCastProgress", data.medicalCastProgress);
        nbt.method_10556("isUnderwater", data.isUnderwater);
        buf.method_10794(nbt);
        return buf;
    }

    public static PlayerSurvivalData decode(class_2540 buf) {
        class_2487 nbt = buf.method_10798();
        PlayerSurvivalData data = new PlayerSurvivalData();
        // A null compound yields a default object instead of an exception.
        if (nbt != null) {
            data.readNbt(nbt);
            if (nbt.method_10545("medicalCastItem")) data.medicalCastItem = nbt.method_10558("medicalCastItem");
            data.medicalCastProgress = nbt.method_10583("medicalCastProgress");
            data.isUnderwater = nbt.method_10577("isUnderwater");
        }
        return data;
    }
}
