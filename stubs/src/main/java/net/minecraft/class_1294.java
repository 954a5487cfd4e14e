// Stand-in for Minecraft 1.20.1 StatusEffects (class_1294): the vanilla status effects the Matadora mod names.
package net.minecraft;

/**
 * Holds one effect object per vanilla status effect the mod uses, each with a minecraft-namespace
 * id; only these fifteen exist here, unlike Minecraft, which defines many more.
 */
public final class class_1294 {
    /** ABSORPTION. */
    public static final class_1291 field_5898 = new class_1291(new class_2960("minecraft", "absorption"));
    /** BLINDNESS. */
    public static final class_1291 field_5919 = new class_1291(new class_2960("minecraft", "blindness"));
    /** CONDUIT_POWER. */
    public static final class_1291 field_5927 = new class_1291(new class_2960("minecraft", "conduit_power"));
    /** FIRE_RESISTANCE. */
    public static final class_1291 field_5918 = new class_1291(new class_2960("minecraft", "fire_resistance"));
    /** GLOWING. */
    public static final class_1291 field_5912 = new class_1291(new class_2960("minecraft", "glowing"));
    /** HASTE. */
    public static final class_1291 field_5917 = new class_1291(new class_2960("minecraft", "haste"));
    /** JUMP_BOOST. */
    public static final class_1291 field_5913 = new class_1291(new class_2960("minecraft", "jump_boost"));
    /** LEVITATION. */
    public static final class_1291 field_5902 = new class_1291(new class_2960("minecraft", "levitation"));
    /** NIGHT_VISION. */
    public static final class_1291 field_5925 = new class_1291(new class_2960("minecraft", "night_vision"));
    /** REGENERATION. */
    public static final class_1291 field_5924 = new class_1291(new class_2960("minecraft", "regeneration"));
    /** RESISTANCE. */
    public static final class_1291 field_5907 = new class_1291(new class_2960("minecraft", "resistance"));
    /** SLOWNESS. */
    public static final class_1291 field_5909 = new class_1291(new class_2960("minecraft", "slowness"));
    /** SPEED. */
    public static final class_1291 field_5904 = new class_1291(new class_2960("minecraft", "speed"));
    /** STRENGTH. */
    public static final class_1291 field_5910 = new class_1291(new class_2960("minecraft", "strength"));
    /** WEAKNESS. */
    public static final class_1291 field_5911 = new class_1291(new class_2960("minecraft", "weakness"));
}
