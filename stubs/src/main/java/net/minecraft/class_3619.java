// Stand-in for Minecraft 1.20.1 PistonBehavior (class_3619).
package net.minecraft;

public enum class_3619 {
    /** DESTROY. */
    field_15971
}
