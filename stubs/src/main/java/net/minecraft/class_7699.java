// Stand-in for Minecraft 1.20.1 FeatureSet (class_7699): a set of enabled feature flags (the stand-in has only vanilla).
package net.minecraft;

public final class class_7699 {
    private final String name;

    /** Internal. */
    public class_7699(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "FeatureSet[" + name + "]";
    }
}
