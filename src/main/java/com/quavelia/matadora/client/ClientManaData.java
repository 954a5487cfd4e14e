/*
 * Keeps the latest mana and maximum mana from the server in static fields that the sync receiver
 * sets, disconnect zeroes and ManaHud reads; a maximum of zero hides the mana panel.
 */
package com.quavelia.matadora.client;

public final class ClientManaData {
    private static int mana;
    private static int maxMana;

    private ClientManaData() {}

    public static void set(int mana, int maxMana) {
        ClientManaData.mana = mana;
        ClientManaData.maxMana = maxMana;
    }

    public static void clear() {
        mana = 0;
        maxMana = 0;
    }

    public static int getMana() {
        return mana;
    }

    public static int getMaxMana() {
        return maxMana;
    }
}
