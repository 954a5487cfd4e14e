// Stand-in for Minecraft 1.20.1 InputUtil (class_3675): only the key type the Matadora mod names.
package net.minecraft;

public class class_3675 {
    /** InputUtil.Type */
    public enum class_307 {
        /** KEYSYM */
        field_1668
    }
}
