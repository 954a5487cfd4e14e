// Stand-in for Minecraft 1.20.1 BlockTags (class_3481): the mineable tags, with their vanilla members among the stand-in's blocks.
package net.minecraft;

public final class class_3481 {
    /** PICKAXE_MINEABLE. */
    public static final class_6862<class_2248> field_33715 = class_6862.ofBuiltIn(class_7924.field_41254,
            new class_2960("mineable/pickaxe"),
            "stone", "cobbled_deepslate", "diamond_ore", "obsidian", "crying_obsidian", "respawn_anchor",
            "amethyst_block", "blackstone", "smooth_basalt", "polished_deepslate", "deepslate_tiles",
            "cobbled_deepslate_wall", "lightning_rod", "soul_lantern", "enchanting_table", "diamond_block",
            "emerald_block", "ancient_debris");
    /** SHOVEL_MINEABLE. */
    public static final class_6862<class_2248> field_33716 = class_6862.ofBuiltIn(class_7924.field_41254,
            new class_2960("mineable/shovel"),
            "dirt", "grass_block", "farmland");
}
