// Stand-in for Minecraft 1.20.1 EntityAttribute (class_1320): a named attribute with a default and bounds.
package net.minecraft;

public class class_1320 {
    private final double fallback;
    private final double minValue;
    private final double maxValue;

    public class_1320(String translationKey, double fallback, double minValue, double maxValue) {
        this.fallback = fallback;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public double method_26419() {
        return fallback;
    }

    public double method_6165(double value) {
        return Math.max(minValue, Math.min(maxValue, value));
    }
}
