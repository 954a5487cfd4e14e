// Stand-in for Minecraft 1.20.1 TrackedDataHandlerRegistry (class_2943): the handlers the Matadora mod names.
package net.minecraft;

public final class class_2943 {
    public static final class_2941<Integer> field_13327 = new class_2941<>() {
    };
}
