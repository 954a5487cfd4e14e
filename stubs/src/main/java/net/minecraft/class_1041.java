// Stand-in for Minecraft 1.20.1 Window (class_1041): only the scaled size (default 427x240, a 854x480 window at scale 2).
package net.minecraft;

public final class class_1041 {
    private int scaledWidth = 427;
    private int scaledHeight = 240;

    /** getScaledWidth */
    public int method_4486() {
        return scaledWidth;
    }

    /** getScaledHeight */
    public int method_4502() {
        return scaledHeight;
    }
}
