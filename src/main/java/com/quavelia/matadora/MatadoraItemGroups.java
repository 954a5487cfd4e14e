/*
 * Builds a single Fabric item group as the static field is initialized, and adds it to
 * class_7923.field_44687, a registry of class_1761 values, under matadora:matadora when register
 * runs. The group is titled by the translation key itemGroup.matadora and shows a MATADORA_STAFF
 * stack as its icon. Its entries are blocks from MatadoraBlocks and items from MatadoraItems, read
 * inside a lambda rather than at field initialization.
 */
package com.quavelia.matadora;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class MatadoraItemGroups {
    /**
     * The icon supplier builds a fresh stack each time it runs instead of keeping one shared
     * stack.
     */
    public static final class_1761 MATADORA_GROUP = FabricItemGroup.builder()
        .method_47321(class_2561.method_43471("itemGroup.matadora"))
        .method_47320(() -> new class_1799(MatadoraItems.MATADORA_STAFF))
        .method_47317((context, entries) -> {
            // Entries appear in the order they are added: blocks first, then staffs, the spellbook
            // and pages, the remaining mana items and materials, three armor sets each in helmet,
            // chestplate, leggings, boots order, and spawn eggs. MANA_CROP is absent, since it is
            // the block registered without an item.
            entries.method_45421(MatadoraBlocks.MANA_ORE);
            entries.method_45421(MatadoraBlocks.MANA_BLOOM);
            entries.method_45421(MatadoraBlocks.MATADORA_TABLE);
            entries.method_45421(MatadoraItems.MATADORA_STAFF);
            entries.method_45421(MatadoraItems.FIRE_STAFF);
            entries.method_45421(MatadoraItems.LIGHTNING_STAFF);
            entries.method_45421(MatadoraItems.ECLIPSE_STAFF);
            entries.method_45421(MatadoraItems.WIND_STAFF);
            entries.method_45421(MatadoraItems.STONE_STAFF);
            entries.method_45421(MatadoraItems.MATADORA_SPELLBOOK);
            entries.method_45421(MatadoraItems.BLAZING_PAGE);
            entries.method_45421(MatadoraItems.STORM_PAGE);
            entries.method_45421(MatadoraItems.ECLIPSE_PAGE);
            entries.method_45421(MatadoraItems.GALE_PAGE);
            entries.method_45421(MatadoraItems.MANA_RING);
            entries.method_45421(MatadoraItems.MANA_CHARM);
            entries.method_45421(MatadoraItems.MANA_CORE);
            entries.method_45421(MatadoraItems.MANA_LOCKET);
            entries.method_45421(MatadoraItems.SAGE_MEDALLION);
            entries.method_45421(MatadoraItems.ARCANE_HOURGLASS);
            entries.method_45421(MatadoraItems.EMBER_TORC);
            entries.method_45421(MatadoraItems.STORM_BAND);
            entries.method_45421(MatadoraItems.VOID_EYE);
            entries.method_45421(MatadoraItems.MATADORA_SIGIL);
            entries.method_45421(MatadoraItems.MATADORA_HEART);
            entries.method_45421(MatadoraItems.MANA_CRYSTAL);
            entries.method_45421(MatadoraItems.MATADORA_CRYSTAL);
            entries.method_45421(MatadoraItems.MANA_THREAD);
            entries.method_45421(MatadoraItems.MANA_CLOTH);
            entries.method_45421(MatadoraItems.MANA_INGOT);
            entries.method_45421(MatadoraItems.MANA_SEEDS);
            entries.method_45421(MatadoraItems.FIRE_HELMET);
            entries.method_45421(MatadoraItems.FIRE_CHESTPLATE);
            entries.method_45421(MatadoraItems.FIRE_LEGGINGS);
            entries.method_45421(MatadoraItems.FIRE_BOOTS);
            entries.method_45421(MatadoraItems.LIGHTNING_HELMET);
            entries.method_45421(MatadoraItems.LIGHTNING_CHESTPLATE);
            entries.method_45421(MatadoraItems.LIGHTNING_LEGGINGS);
            entries.method_45421(MatadoraItems.LIGHTNING_BOOTS);
            entries.method_45421(MatadoraItems.MATADORA_HELMET);
            entries.method_45421(MatadoraItems.MATADORA_CHESTPLATE);
            entries.method_45421(MatadoraItems.MATADORA_LEGGINGS);
            entries.method_45421(MatadoraItems.MATADORA_BOOTS);
            // These eggs are named for the four types in MatadoraEntities, including
            // MATADORA_AVATAR, which has no biome spawn entry there.
            entries.method_45421(MatadoraItems.STORM_CULTIST_SPAWN_EGG);
            entries.method_45421(MatadoraItems.ECLIPSE_KNIGHT_SPAWN_EGG);
            entries.method_45421(MatadoraItems.MANA_WISP_SPAWN_EGG);
            entries.method_45421(MatadoraItems.MATADORA_AVATAR_SPAWN_EGG);
        })
        .method_47324();

    private MatadoraItemGroups() {
    }

    /**
     * This is the only place the group enters the registry, so the field exists from class
     * initialization but is registered only once this runs. A second call would try to register
     * the same id again.
     */
    public static void register() {
        class_2378.method_10230(
            class_7923.field_44687,
            new class_2960("matadora", "matadora"),
            MATADORA_GROUP
        );
    }
}
