/*
 * Adds placed features to generation in every biome that BiomeSelectors.foundInOverworld selects.
 * Six registry keys are defined under class_7924.field_41245. register puts the ore and the bloom
 * patch in their own generation steps and the other four together in field_13173.
 */
package com.quavelia.matadora.world;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.minecraft.class_2893;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6796;
import net.minecraft.class_7924;

public final class MatadoraWorldGen {
    /**
     * The keys only name placed features; the entries are looked up by these ids when the
     * modifications are applied. Four of the ids share their paths with the features registered in
     * MatadoraFeatures.
     */
    public static final class_5321<class_6796> MANA_ORE_PLACED = class_5321.method_29179(class_7924.field_41245, new class_2960("matadora", "mana_ore"));
    public static final class_5321<class_6796> MANA_BLOOM_PATCH_PLACED = class_5321.method_29179(class_7924.field_41245, new class_2960("matadora", "mana_bloom_patch"));
    public static final class_5321<class_6796> MANA_SHRINE_PLACED = class_5321.method_29179(class_7924.field_41245, new class_2960("matadora", "mana_shrine"));
    public static final class_5321<class_6796> RITUAL_GARDEN_PLACED = class_5321.method_29179(class_7924.field_41245, new class_2960("matadora", "ritual_garden"));
    public static final class_5321<class_6796> STORM_TOWER_PLACED = class_5321.method_29179(class_7924.field_41245, new class_2960("matadora", "storm_tower"));
    public static final class_5321<class_6796> VOID_RIFT_PLACED = class_5321.method_29179(class_7924.field_41245, new class_2960("matadora", "void_rift"));

    private MatadoraWorldGen() {
    }

    /**
     * Each call adds one key for the same biome selector; nothing here checks that the key
     * resolves to an entry.
     */
    public static void register() {
        BiomeModifications.addFeature(
                BiomeSelectors.foundInOverworld(),
                class_2893.class_2895.field_13176,
                MANA_ORE_PLACED
        );
        BiomeModifications.addFeature(
                BiomeSelectors.foundInOverworld(),
                class_2893.class_2895.field_13178,
                MANA_BLOOM_PATCH_PLACED
        );
        // This and the next three additions share step field_13173.
        BiomeModifications.addFeature(
                BiomeSelectors.foundInOverworld(),
                class_2893.class_2895.field_13173,
                MANA_SHRINE_PLACED
        );
        BiomeModifications.addFeature(
                BiomeSelectors.foundInOverworld(),
                class_2893.class_2895.field_13173,
                RITUAL_GARDEN_PLACED
        );
        BiomeModifications.addFeature(
                BiomeSelectors.foundInOverworld(),
                class_2893.class_2895.field_13173,
                STORM_TOWER_PLACED
        );
        BiomeModifications.addFeature(
                BiomeSelectors.foundInOverworld(),
                class_2893.class_2895.field_13173,
                VOID_RIFT_PLACED
        );
    }
}
