/*
 * Creates and registers the items declared here as static constants, so loading this class
 * performs the registration. Each field builds a settings object, wraps it in an item class and
 * passes it with a short id to the private register helper. The helper adds the item to the item
 * registry under the mod's namespace and returns it, so each field holds the registered instance.
 * Static initializers run in declaration order, so items are registered in field order. Some
 * fields read constants of MatadoraBlocks and MatadoraEntities, which the mod initializer
 * registers before this class.
 */
package com.quavelia.matadora;

import com.quavelia.matadora.item.EclipseStaffItem;
import com.quavelia.matadora.item.FireStaffItem;
import com.quavelia.matadora.item.GrimoirePageItem;
import com.quavelia.matadora.item.LightningStaffItem;
import com.quavelia.matadora.item.ManaArtifactItem;
import com.quavelia.matadora.item.ManaCrystalItem;
import com.quavelia.matadora.item.MatadoraArmorItem;
import com.quavelia.matadora.item.MatadoraArmorMaterials;
import com.quavelia.matadora.item.MatadoraCrystalItem;
import com.quavelia.matadora.item.MatadoraGeoArmorItem;
import com.quavelia.matadora.item.MatadoraSigilItem;
import com.quavelia.matadora.item.MatadoraSpellbookItem;
import com.quavelia.matadora.item.MatadoraStaffItem;
import com.quavelia.matadora.item.StoneStaffItem;
import com.quavelia.matadora.item.WindStaffItem;
import com.quavelia.matadora.mana.MagicSchool;

import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.minecraft.class_1798;
import net.minecraft.class_1814;
import net.minecraft.class_1826;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/** Mod items. */
public final class MatadoraItems {

    /**
     * Staffs use their own item subclasses. method_7889(1) caps the stack at one, method_7895
     * gives durability and method_7894 sets the rarity. Only the staffs and the spellbook get a
     * durability value, and it differs per staff, from 135 for the wind staff to 220 for the stone
     * staff.
     */
    public static final class_1792 MATADORA_STAFF = register("matadora_staff",
            new MatadoraStaffItem(new class_1792.class_1793().method_7889(1).method_7895(160).method_7894(class_1814.field_8904)));
    public static final class_1792 FIRE_STAFF = register("fire_staff",
            new FireStaffItem(new class_1792.class_1793().method_7889(1).method_7895(140).method_7894(class_1814.field_8903)));
    public static final class_1792 LIGHTNING_STAFF = register("lightning_staff",
            new LightningStaffItem(new class_1792.class_1793().method_7889(1).method_7895(140).method_7894(class_1814.field_8903)));
    public static final class_1792 ECLIPSE_STAFF = register("eclipse_staff",
            new EclipseStaffItem(new class_1792.class_1793().method_7889(1).method_7895(170).method_7894(class_1814.field_8904)));
    public static final class_1792 WIND_STAFF = register("wind_staff",
            new WindStaffItem(new class_1792.class_1793().method_7889(1).method_7895(135).method_7894(class_1814.field_8907)));
    public static final class_1792 STONE_STAFF = register("stone_staff",
            new StoneStaffItem(new class_1792.class_1793().method_7889(1).method_7895(220).method_7894(class_1814.field_8907)));

    /**
     * The spellbook gets the largest durability in this file, 280, with the same stack cap of one
     * as the staffs.
     */
    public static final class_1792 MATADORA_SPELLBOOK = register("matadora_spellbook",
            new MatadoraSpellbookItem(new class_1792.class_1793().method_7889(1).method_7895(280).method_7894(class_1814.field_8904)));

    /**
     * All four pages share GrimoirePageItem and differ only in rarity-free ids and the MagicSchool
     * passed in. They set no stack cap, so they stack to the settings' default.
     */
    public static final class_1792 BLAZING_PAGE = register("blazing_page",
            new GrimoirePageItem(new class_1792.class_1793().method_7894(class_1814.field_8903), MagicSchool.FIRE));
    public static final class_1792 STORM_PAGE = register("storm_page",
            new GrimoirePageItem(new class_1792.class_1793().method_7894(class_1814.field_8903), MagicSchool.LIGHTNING));
    public static final class_1792 ECLIPSE_PAGE = register("eclipse_page",
            new GrimoirePageItem(new class_1792.class_1793().method_7894(class_1814.field_8903), MagicSchool.ECLIPSE));
    public static final class_1792 GALE_PAGE = register("gale_page",
            new GrimoirePageItem(new class_1792.class_1793().method_7894(class_1814.field_8903), MagicSchool.WIND));

    /**
     * ManaArtifactItem takes the settings, a tooltip translation key following the pattern
     * tooltip.matadora.<id>, and then one or more strings passed through as given. Here the ring
     * lists two strings and the charm lists one.
     */
    public static final class_1792 MANA_RING = register("mana_ring",
            new ManaArtifactItem(new class_1792.class_1793().method_7894(class_1814.field_8907),
                    "tooltip.matadora.mana_ring", "hand/ring", "offhand/ring"));
    public static final class_1792 MANA_CHARM = register("mana_charm",
            new ManaArtifactItem(new class_1792.class_1793().method_7894(class_1814.field_8907),
                    "tooltip.matadora.mana_charm", "chest/necklace"));
    public static final class_1792 MANA_CORE = register("mana_core",
            new ManaArtifactItem(new class_1792.class_1793().method_7894(class_1814.field_8903),
                    "tooltip.matadora.mana_core", "legs/belt", "chest/back"));

    /**
     * Several artifacts name the same string: the charm, locket and ember torc all pass only
     * "chest/necklace". So one string can be shared by many items, and the arcane hourglass lists
     * three.
     */
    public static final class_1792 MANA_LOCKET = register("mana_locket",
            new ManaArtifactItem(new class_1792.class_1793().method_7894(class_1814.field_8907),
                    "tooltip.matadora.mana_locket", "chest/necklace"));
    public static final class_1792 SAGE_MEDALLION = register("sage_medallion",
            new ManaArtifactItem(new class_1792.class_1793().method_7894(class_1814.field_8903),
                    "tooltip.matadora.sage_medallion", "chest/necklace", "head/hat"));
    public static final class_1792 ARCANE_HOURGLASS = register("arcane_hourglass",
            new ManaArtifactItem(new class_1792.class_1793().method_7894(class_1814.field_8903),
                    "tooltip.matadora.arcane_hourglass", "hand/ring", "offhand/ring", "legs/belt"));
    public static final class_1792 EMBER_TORC = register("ember_torc",
            new ManaArtifactItem(new class_1792.class_1793().method_7894(class_1814.field_8904),
                    "tooltip.matadora.ember_torc", "chest/necklace"));
    public static final class_1792 STORM_BAND = register("storm_band",
            new ManaArtifactItem(new class_1792.class_1793().method_7894(class_1814.field_8904),
                    "tooltip.matadora.storm_band", "hand/ring", "offhand/ring"));
    public static final class_1792 VOID_EYE = register("void_eye",
            new ManaArtifactItem(new class_1792.class_1793().method_7894(class_1814.field_8904),
                    "tooltip.matadora.void_eye", "head/hat", "chest/necklace"));

    /**
     * The sigil and the heart are capped at one per stack. The heart is a plain class_1792 with no
     * subclass, so it has no behaviour beyond the base item.
     */
    public static final class_1792 MATADORA_SIGIL = register("matadora_sigil",
            new MatadoraSigilItem(new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8904)));
    public static final class_1792 MATADORA_HEART = register("matadora_heart",
            new class_1792(new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8904)));
    /**
     * The two crystals each use their own subclass, with different rarities and no stack cap.
     */
    public static final class_1792 MANA_CRYSTAL = register("mana_crystal",
            new ManaCrystalItem(new class_1792.class_1793().method_7894(class_1814.field_8907)));
    public static final class_1792 MATADORA_CRYSTAL = register("matadora_crystal",
            new MatadoraCrystalItem(new class_1792.class_1793().method_7894(class_1814.field_8904)));

    /**
     * Thread, cloth and ingot are plain class_1792 instances, so only their ids and rarity tell
     * them apart.
     */
    public static final class_1792 MANA_THREAD = register("mana_thread",
            new class_1792(new class_1792.class_1793().method_7894(class_1814.field_8907)));
    public static final class_1792 MANA_CLOTH = register("mana_cloth",
            new class_1792(new class_1792.class_1793().method_7894(class_1814.field_8903)));
    public static final class_1792 MANA_INGOT = register("mana_ingot",
            new class_1792(new class_1792.class_1793().method_7894(class_1814.field_8903)));
    /**
     * class_1798 takes MatadoraBlocks.MANA_CROP as its first argument. Reading that field
     * initializes MatadoraBlocks if nothing has done so yet, and onInitialize registers blocks
     * before items.
     */
    public static final class_1792 MANA_SEEDS = register("mana_seeds",
            new class_1798(MatadoraBlocks.MANA_CROP, new class_1792.class_1793().method_7894(class_1814.field_8907)));

    /**
     * Each armor set is four fields that share one material and one tooltip key. The pieces differ
     * only in the class_1738.class_8051 constant, and every set uses field_41934 through
     * field_41937 in the same order. A new set should follow the same pattern.
     */
    public static final class_1792 FIRE_HELMET = register("fire_helmet",
            new MatadoraArmorItem(MatadoraArmorMaterials.FIRE, class_1738.class_8051.field_41934,
                    new class_1792.class_1793().method_7894(class_1814.field_8903), "tooltip.matadora.fire_armor"));
    public static final class_1792 FIRE_CHESTPLATE = register("fire_chestplate",
            new MatadoraArmorItem(MatadoraArmorMaterials.FIRE, class_1738.class_8051.field_41935,
                    new class_1792.class_1793().method_7894(class_1814.field_8903), "tooltip.matadora.fire_armor"));
    public static final class_1792 FIRE_LEGGINGS = register("fire_leggings",
            new MatadoraArmorItem(MatadoraArmorMaterials.FIRE, class_1738.class_8051.field_41936,
                    new class_1792.class_1793().method_7894(class_1814.field_8903), "tooltip.matadora.fire_armor"));
    public static final class_1792 FIRE_BOOTS = register("fire_boots",
            new MatadoraArmorItem(MatadoraArmorMaterials.FIRE, class_1738.class_8051.field_41937,
                    new class_1792.class_1793().method_7894(class_1814.field_8903), "tooltip.matadora.fire_armor"));
    public static final class_1792 LIGHTNING_HELMET = register("lightning_helmet",
            new MatadoraArmorItem(MatadoraArmorMaterials.LIGHTNING, class_1738.class_8051.field_41934,
                    new class_1792.class_1793().method_7894(class_1814.field_8903), "tooltip.matadora.lightning_armor"));
    public static final class_1792 LIGHTNING_CHESTPLATE = register("lightning_chestplate",
            new MatadoraArmorItem(MatadoraArmorMaterials.LIGHTNING, class_1738.class_8051.field_41935,
                    new class_1792.class_1793().method_7894(class_1814.field_8903), "tooltip.matadora.lightning_armor"));
    public static final class_1792 LIGHTNING_LEGGINGS = register("lightning_leggings",
            new MatadoraArmorItem(MatadoraArmorMaterials.LIGHTNING, class_1738.class_8051.field_41936,
                    new class_1792.class_1793().method_7894(class_1814.field_8903), "tooltip.matadora.lightning_armor"));
    public static final class_1792 LIGHTNING_BOOTS = register("lightning_boots",
            new MatadoraArmorItem(MatadoraArmorMaterials.LIGHTNING, class_1738.class_8051.field_41937,
                    new class_1792.class_1793().method_7894(class_1814.field_8903), "tooltip.matadora.lightning_armor"));

    /**
     * The MATADORA set has the same constructor shape as the fire and lightning sets but uses
     * MatadoraGeoArmorItem instead of MatadoraArmorItem.
     */
    public static final class_1792 MATADORA_HELMET = register("matadora_helmet",
            new MatadoraGeoArmorItem(MatadoraArmorMaterials.MATADORA, class_1738.class_8051.field_41934,
                    new class_1792.class_1793().method_7894(class_1814.field_8904), "tooltip.matadora.matadora_armor"));
    public static final class_1792 MATADORA_CHESTPLATE = register("matadora_chestplate",
            new MatadoraGeoArmorItem(MatadoraArmorMaterials.MATADORA, class_1738.class_8051.field_41935,
                    new class_1792.class_1793().method_7894(class_1814.field_8904), "tooltip.matadora.matadora_armor"));
    public static final class_1792 MATADORA_LEGGINGS = register("matadora_leggings",
            new MatadoraGeoArmorItem(MatadoraArmorMaterials.MATADORA, class_1738.class_8051.field_41936,
                    new class_1792.class_1793().method_7894(class_1814.field_8904), "tooltip.matadora.matadora_armor"));
    public static final class_1792 MATADORA_BOOTS = register("matadora_boots",
            new MatadoraGeoArmorItem(MatadoraArmorMaterials.MATADORA, class_1738.class_8051.field_41937,
                    new class_1792.class_1793().method_7894(class_1814.field_8904), "tooltip.matadora.matadora_armor"));

    /**
     * Each spawn egg takes an entity type field from MatadoraEntities and two int values, with
     * bare settings. Reading MatadoraEntities here initializes that class if it is not already
     * loaded.
     */
    public static final class_1792 STORM_CULTIST_SPAWN_EGG = register("storm_cultist_spawn_egg",
            new class_1826(MatadoraEntities.STORM_CULTIST, 8185343, 1847626, new class_1792.class_1793()));
    public static final class_1792 ECLIPSE_KNIGHT_SPAWN_EGG = register("eclipse_knight_spawn_egg",
            new class_1826(MatadoraEntities.ECLIPSE_KNIGHT, 7230120, 1116697, new class_1792.class_1793()));
    public static final class_1792 MANA_WISP_SPAWN_EGG = register("mana_wisp_spawn_egg",
            new class_1826(MatadoraEntities.MANA_WISP, 9169663, 14088959, new class_1792.class_1793()));
    public static final class_1792 MATADORA_AVATAR_SPAWN_EGG = register("matadora_avatar_spawn_egg",
            new class_1826(MatadoraEntities.MATADORA_AVATAR, 10556938, 16294439, new class_1792.class_1793()));

    /**
     * The private constructor blocks instantiation, since the class holds only static members.
     */
    private MatadoraItems() {}

    /**
     * The body is empty on purpose: calling it forces the class to initialize, which runs every
     * field initializer above and registers each item. Until this method or another field is
     * touched, no item of this class is registered. A second call does nothing.
     */
    public static void register() {}

    /**
     * Builds an id in the MOD_ID namespace, so "fire_staff" becomes matadora:fire_staff. It
     * returns the registered item so the field and the registry entry are the same object. Ids
     * must be distinct within this file.
     */
    private static class_1792 register(String id, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960(MatadoraMod.MOD_ID, id), item);
    }
}
