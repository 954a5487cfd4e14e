// Stand-in for Minecraft 1.20.1 SoundEvents (class_3417): the vanilla sounds the Matadora mod names.
package net.minecraft;

public final class class_3417 {
    /** BLOCK_AMETHYST_BLOCK_CHIME. */
    public static final class_3414 field_26980 = of("block.amethyst_block.chime");
    /** BLOCK_BEACON_ACTIVATE. */
    public static final class_3414 field_14703 = of("block.beacon.activate");
    /** BLOCK_DEEPSLATE_BREAK. */
    public static final class_3414 field_28973 = of("block.deepslate.break");
    /** BLOCK_ENCHANTMENT_TABLE_USE. */
    public static final class_3414 field_15119 = of("block.enchantment_table.use");
    /** BLOCK_PORTAL_AMBIENT. */
    public static final class_3414 field_14802 = of("block.portal.ambient");
    /** BLOCK_RESPAWN_ANCHOR_CHARGE. */
    public static final class_3414 field_23116 = of("block.respawn_anchor.charge");
    /** BLOCK_RESPAWN_ANCHOR_SET_SPAWN. */
    public static final class_3414 field_23118 = of("block.respawn_anchor.set_spawn");
    /** ENTITY_BLAZE_SHOOT. */
    public static final class_3414 field_14970 = of("entity.blaze.shoot");
    /** ENTITY_ENDERMAN_TELEPORT. */
    public static final class_3414 field_14879 = of("entity.enderman.teleport");
    /** ENTITY_ENDER_DRAGON_FLAP. */
    public static final class_3414 field_14550 = of("entity.ender_dragon.flap");
    /** ENTITY_ENDER_DRAGON_GROWL. */
    public static final class_3414 field_14671 = of("entity.ender_dragon.growl");
    /** ENTITY_EVOKER_CAST_SPELL. */
    public static final class_3414 field_14858 = of("entity.evoker.cast_spell");
    /** ENTITY_EVOKER_PREPARE_ATTACK. */
    public static final class_3414 field_14908 = of("entity.evoker.prepare_attack");
    /** ENTITY_GENERIC_EXPLODE. */
    public static final class_3414 field_15152 = of("entity.generic.explode");
    /** ENTITY_ILLUSIONER_CAST_SPELL. */
    public static final class_3414 field_14545 = of("entity.illusioner.cast_spell");
    /** ENTITY_LIGHTNING_BOLT_THUNDER. */
    public static final class_3414 field_14865 = of("entity.lightning_bolt.thunder");
    /** ENTITY_PHANTOM_FLAP. */
    public static final class_3414 field_14869 = of("entity.phantom.flap");
    /** ENTITY_WARDEN_SONIC_BOOM. */
    public static final class_3414 field_38830 = of("entity.warden.sonic_boom");
    /** ITEM_ARMOR_EQUIP_DIAMOND. */
    public static final class_3414 field_15103 = of("item.armor.equip_diamond");
    /** ITEM_ARMOR_EQUIP_IRON. */
    public static final class_3414 field_14862 = of("item.armor.equip_iron");
    /** ITEM_ARMOR_EQUIP_NETHERITE. */
    public static final class_3414 field_21866 = of("item.armor.equip_netherite");
    /** ITEM_FIRECHARGE_USE. */
    public static final class_3414 field_15013 = of("item.firecharge.use");
    /** ITEM_TRIDENT_RIPTIDE_1. */
    public static final class_3414 field_14606 = of("item.trident.riptide_1");
    /** ITEM_TRIDENT_RIPTIDE_2. */
    public static final class_3414 field_14806 = of("item.trident.riptide_2");
    /** ITEM_TRIDENT_THUNDER. */
    public static final class_3414 field_14896 = of("item.trident.thunder");

    private static class_3414 of(String id) {
        // Each sound is made with method_47908 and not put in any registry here, whereas the
        // game's SoundEvents registers every sound it declares in the sound event registry and
        // declares many more than these.
        return class_3414.method_47908(new class_2960("minecraft", id));
    }
}
