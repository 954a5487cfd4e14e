// Stand-in for Minecraft 1.20.1 ParticleTypes (class_2398): the vanilla particles the Matadora mod names (not drawn).
package net.minecraft;

/**
 * Each particle is created here but never added to a registry, unlike the game, which registers
 * every particle type.
 */
public final class class_2398 {
    /** ASH. */
    public static final class_2400 field_22247 = new class_2400(new class_2960("minecraft", "ash"));
    /** CAMPFIRE_COSY_SMOKE. */
    public static final class_2400 field_17430 = new class_2400(new class_2960("minecraft", "campfire_cosy_smoke"));
    /** CAMPFIRE_SIGNAL_SMOKE. */
    public static final class_2400 field_17431 = new class_2400(new class_2960("minecraft", "campfire_signal_smoke"));
    /** CLOUD. */
    public static final class_2400 field_11204 = new class_2400(new class_2960("minecraft", "cloud"));
    /** CRIT. */
    public static final class_2400 field_11205 = new class_2400(new class_2960("minecraft", "crit"));
    /** DRAGON_BREATH. */
    public static final class_2400 field_11216 = new class_2400(new class_2960("minecraft", "dragon_breath"));
    /** ELECTRIC_SPARK. */
    public static final class_2400 field_29644 = new class_2400(new class_2960("minecraft", "electric_spark"));
    /** ENCHANT. */
    public static final class_2400 field_11215 = new class_2400(new class_2960("minecraft", "enchant"));
    /** END_ROD. */
    public static final class_2400 field_11207 = new class_2400(new class_2960("minecraft", "end_rod"));
    /** EXPLOSION. */
    public static final class_2400 field_11236 = new class_2400(new class_2960("minecraft", "explosion"));
    /** EXPLOSION_EMITTER. */
    public static final class_2400 field_11221 = new class_2400(new class_2960("minecraft", "explosion_emitter"));
    /** FLAME. */
    public static final class_2400 field_11240 = new class_2400(new class_2960("minecraft", "flame"));
    /** GLOW. */
    public static final class_2400 field_28479 = new class_2400(new class_2960("minecraft", "glow"));
    /** LAVA. */
    public static final class_2400 field_11239 = new class_2400(new class_2960("minecraft", "lava"));
    /** POOF. */
    public static final class_2400 field_11203 = new class_2400(new class_2960("minecraft", "poof"));
    /** PORTAL. */
    public static final class_2400 field_11214 = new class_2400(new class_2960("minecraft", "portal"));
    /** REVERSE_PORTAL. */
    public static final class_2400 field_23190 = new class_2400(new class_2960("minecraft", "reverse_portal"));
    /** SMOKE. */
    public static final class_2400 field_11251 = new class_2400(new class_2960("minecraft", "smoke"));
    /** SONIC_BOOM. */
    public static final class_2400 field_38908 = new class_2400(new class_2960("minecraft", "sonic_boom"));
    /** SOUL_FIRE_FLAME. */
    public static final class_2400 field_22246 = new class_2400(new class_2960("minecraft", "soul_fire_flame"));
    /** SWEEP_ATTACK. */
    public static final class_2400 field_11227 = new class_2400(new class_2960("minecraft", "sweep_attack"));
    /** WITCH. */
    public static final class_2400 field_11249 = new class_2400(new class_2960("minecraft", "witch"));
}
