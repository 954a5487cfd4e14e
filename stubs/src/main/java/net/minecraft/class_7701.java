// Stand-in for Minecraft 1.20.1 FeatureFlags (class_7701): the vanilla feature set.
package net.minecraft;

public final class class_7701 {
    /** VANILLA_FEATURES. */
    public static final class_7699 field_40182 = new class_7699("vanilla");
}
