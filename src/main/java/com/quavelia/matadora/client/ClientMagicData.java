/*
 * Holds the client's copy of the magic level, mastery progress and its cap, four element progress
 * values and the cap those elements share, in static fields so client code reads them without an
 * instance. MatadoraClientNetworking writes the whole set from one sync packet and zeroes it on
 * disconnect, and ManaHud reads it while drawing the HUD.
 */
package com.quavelia.matadora.client;

public final class ClientMagicData {
    private static int level;
    private static int masteryProgress;
    /**
     * ManaHud raises zero or negative values to 1 before dividing, so the mastery bar never
     * divides by zero.
     */
    private static int masteryCap;
    private static int fireProgress;
    private static int lightningProgress;
    private static int eclipseProgress;
    private static int windProgress;
    /**
     * A cap of zero, as after clear(), makes ManaHud skip the whole mastery panel.
     */
    private static int progressCap;

    private ClientMagicData() {}

    /**
     * Parameters arrive in the same order the MAGIC_SYNC receiver reads them from the buffer.
     */
    public static void set(int level, int masteryProgress, int masteryCap, int fireProgress, int lightningProgress, int eclipseProgress, int windProgress, int progressCap) {
        ClientMagicData.level = level;
        ClientMagicData.masteryProgress = masteryProgress;
        ClientMagicData.masteryCap = masteryCap;
        ClientMagicData.fireProgress = fireProgress;
        ClientMagicData.lightningProgress = lightningProgress;
        ClientMagicData.eclipseProgress = eclipseProgress;
        ClientMagicData.windProgress = windProgress;
        ClientMagicData.progressCap = progressCap;
    }

    public static void clear() {
        level = 0;
        masteryProgress = 0;
        masteryCap = 0;
        fireProgress = 0;
        lightningProgress = 0;
        eclipseProgress = 0;
        windProgress = 0;
        progressCap = 0;
    }

    public static int getLevel() {
        return level;
    }

    public static int getFireProgress() {
        return fireProgress;
    }

    public static int getMasteryProgress() {
        return masteryProgress;
    }

    public static int getMasteryCap() {
        return masteryCap;
    }

    public static int getLightningProgress() {
        return lightningProgress;
    }

    public static int getEclipseProgress() {
        return eclipseProgress;
    }

    public static int getWindProgress() {
        return windProgress;
    }

    public static int getProgressCap() {
        return progressCap;
    }
}
