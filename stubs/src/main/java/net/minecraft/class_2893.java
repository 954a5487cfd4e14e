// Stand-in for Minecraft 1.20.1 GenerationStep (class_2893): the feature steps the mod names.
package net.minecraft;

public class class_2893 {
    public enum class_2895 {
        field_13176,
        field_13173,
        field_13178
    }
}
