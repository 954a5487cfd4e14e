// Stand-in for Minecraft 1.20.1 MathHelper (class_3532): the math helpers the Matadora mod and the stand-ins use.
package net.minecraft;

public final class class_3532 {
    /** clamp(int). */
    public static int method_15340(int value, int min, int max) {
        return Math.min(Math.max(value, min), max);
    }

    /** clamp(float). */
    public static float method_15363(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    /** lerp(float delta, int start, int end). */
    public static int method_48781(float delta, int start, int end) {
        return start + (int) Math.floor(delta * (end - start));
    }
}
