// Stand-in for Minecraft 1.20.1 PistonBehavior (class_3619).
package net.minecraft;

public enum class_3619 {
    /** NORMAL. */
    field_15974,
    /** DESTROY. */
    field_15971
}
