// Stand-in for Minecraft 1.20.1 RegistryKeys (class_7924): the keys of the registries the Matadora mod names.
package net.minecraft;

/**
 * The game's class holds keys for many more registries than these seven.
 */
public final class class_7924 {
    public static final class_5321<class_2378<class_6796>> field_41245 = class_5321.method_29180(new class_2960("worldgen/placed_feature"));
    /** BLOCK. */
    public static final class_5321<class_2378<class_2248>> field_41254 = class_5321.method_29180(new class_2960("block"));
    /** ITEM. */
    public static final class_5321<class_2378<class_1792>> field_41197 = class_5321.method_29180(new class_2960("item"));
    /** Internal: ENTITY_TYPE, FEATURE, SCREEN_HANDLER, ITEM_GROUP. */
    public static final class_5321<class_2378<class_1299<?>>> ENTITY_TYPE = class_5321.method_29180(new class_2960("entity_type"));
    public static final class_5321<class_2378<class_3031<?>>> FEATURE = class_5321.method_29180(new class_2960("worldgen/feature"));
    public static final class_5321<class_2378<class_3917<?>>> SCREEN_HANDLER = class_5321.method_29180(new class_2960("menu"));
    public static final class_5321<class_2378<class_1761>> ITEM_GROUP = class_5321.method_29180(new class_2960("creative_mode_tab"));
}
