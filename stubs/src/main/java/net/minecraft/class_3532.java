// Stand-in for Minecraft 1.20.1 MathHelper (class_3532): the math helpers the Matadora mod and the stand-ins use.
package net.minecraft;

public final class class_3532 {
    private class_3532() {
    }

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

    /** Internal. */
    public static double clamp(double value, double min, double max) {
        return value < min ? min : Math.min(value, max);
    }

    /** Internal. */
    public static int floor(double value) {
        return (int) Math.floor(value);
    }

    /** Internal. */
    public static float sin(float value) {
        return (float) Math.sin(value);
    }

    /** Internal. */
    public static float cos(float value) {
        return (float) Math.cos(value);
    }

    /** Internal. */
    public static float sqrt(float value) {
        return (float) Math.sqrt(value);
    }

    /** Internal: degrees into [-180, 180). */
    public static float wrapDegrees(float degrees) {
        float f = degrees % 360.0F;
        if (f >= 180.0F) {
            f -= 360.0F;
        }
        if (f < -180.0F) {
            f += 360.0F;
        }
        return f;
    }

    /** Internal. */
    public static double lerp(double delta, double start, double end) {
        return start + delta * (end - start);
    }
}
