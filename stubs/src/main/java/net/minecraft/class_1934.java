// Stand-in for Minecraft 1.20.1 GameMode (class_1934): the four modes.
package net.minecraft;

public enum class_1934 {
    /** SURVIVAL */
    field_9215,
    /** CREATIVE */
    field_9220,
    /** ADVENTURE */
    field_9216,
    /** SPECTATOR */
    field_9219
}
