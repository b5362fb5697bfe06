package com.yourname.vitalwane.network;

import com.yourname.vitalwane.data.PlayerSurvivalData;

/**
 * Client-side cache for the last PlayerSurvivalData received from the server.
 */
public final class ClientVitalCache {

    public static PlayerSurvivalData data = new PlayerSurvivalData();

    private ClientVitalCache() {}

    /**
     * Replaces the cached reference instead of copying fields, so readers should fetch data fresh
     * each time.
     */
    public static void receive(PlayerSurvivalData received) {
        data = received;
    }
}
