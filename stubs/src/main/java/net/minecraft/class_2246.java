// Stand-in for Minecraft 1.20.1 Blocks (class_2246): the vanilla blocks the Matadora mod names, plus a few for the host's world.
package net.minecraft;

/**
 * Loading this class registers only the blocks listed here and also loads the item class, which
 * the game's block class does not do. Most of these blocks are plain blocks where the game uses
 * dedicated classes, such as the lantern, candle and respawn anchor, so that extra behaviour is
 * absent.
 */
public final class class_2246 {
    /** AIR. */
    public static final class_2248 field_10124 = register("air", new class_2248(settings(0.0F).air()));

    /** Internal: blocks for the host's world and for the vanilla block items. */
    public static final class_2248 STONE = register("stone", new class_2248(settings(1.5F).method_29292()));
    public static final class_2248 DIRT = register("dirt", new class_2248(settings(0.5F).method_9626(class_2498.field_11535)));
    public static final class_2248 GRASS_BLOCK = register("grass_block",
            new class_2248(settings(0.6F).method_9626(class_2498.field_11535)));
    /**
     * Farmland is a plain block here, with no moisture property, and it does not turn to dirt when
     * trampled as the game's farmland does.
     */
    public static final class_2248 FARMLAND = register("farmland", new class_2248(settings(0.6F)));
    public static final class_2248 BEDROCK = register("bedrock", new class_2248(settings(-1.0F)));
    public static final class_2248 COBBLED_DEEPSLATE = register("cobbled_deepslate", new class_2248(settings(3.5F).method_29292()));
    public static final class_2248 DIAMOND_BLOCK = register("diamond_block", new class_2248(settings(5.0F).method_29292()));
    public static final class_2248 EMERALD_BLOCK = register("emerald_block", new class_2248(settings(5.0F).method_29292()));
    public static final class_2248 ANCIENT_DEBRIS = register("ancient_debris", new class_2248(settings(30.0F).method_29292()));

    /** ALLIUM. */
    public static final class_2248 field_10226 = register("allium", new class_2356(class_1294.field_5918, 4,
            settings(0.0F).method_9634().method_9618().method_9626(class_2498.field_11535)
                    .method_49229(class_4970.class_2250.field_10657).method_50012(class_3619.field_15971)));
    /** WHEAT. */
    public static final class_2248 field_10293 = register("wheat", new class_2302(settings(0.0F).method_9634().method_9640()
            .method_9618().method_9626(class_2498.field_17580).method_50012(class_3619.field_15971)));
    /** CHEST. */
    public static final class_2248 field_10034 = register("chest",
            new ChestBlock(settings(2.5F).method_9626(class_2498.field_11547)).withProperties(class_2741.field_12481));
    /** DIAMOND_ORE. */
    public static final class_2248 field_10442 = register("diamond_ore", new class_2248(settings(3.0F).method_29292()));
    /** ENCHANTING_TABLE. */
    public static final class_2248 field_10485 = register("enchanting_table",
            new class_2248(settings(5.0F).method_29292()));
    /** OBSIDIAN. */
    public static final class_2248 field_10540 = register("obsidian", new class_2248(settings(50.0F).method_29292()));
    /** SOUL_FIRE. */
    public static final class_2248 field_22089 = register("soul_fire", new class_2248(settings(0.0F).method_9634().method_9618()));
    /** SOUL_TORCH. */
    public static final class_2248 field_22092 = register("soul_torch",
            new class_2248(settings(0.0F).method_9634().method_9618().method_9626(class_2498.field_11547)));
    /** SOUL_LANTERN. */
    public static final class_2248 field_22110 = register("soul_lantern", new class_2248(settings(3.5F).method_29292()));
    /** CRYING_OBSIDIAN. */
    public static final class_2248 field_22423 = register("crying_obsidian", new class_2248(settings(50.0F).method_29292()));
    /** RESPAWN_ANCHOR. */
    public static final class_2248 field_23152 = register("respawn_anchor",
            new class_2248(settings(50.0F).method_29292()).withProperties(class_2741.field_23187));
    /** BLACKSTONE. */
    public static final class_2248 field_23869 = register("blackstone", new class_2248(settings(1.5F).method_29292()));
    /** CANDLE. */
    public static final class_2248 field_27099 = register("candle",
            new class_2248(settings(0.1F)).withProperties(class_2741.field_27220, class_2741.field_12548));
    /** AMETHYST_BLOCK. */
    public static final class_2248 field_27159 = register("amethyst_block",
            new class_2248(settings(1.5F).method_29292().method_9626(class_2498.field_27197)));
    /** LIGHTNING_ROD. */
    public static final class_2248 field_27171 = register("lightning_rod", new class_2248(settings(3.0F).method_29292()));
    /** MOSS_BLOCK. */
    public static final class_2248 field_28681 = register("moss_block", new class_2248(settings(0.1F)));
    /** COBBLED_DEEPSLATE_WALL. */
    public static final class_2248 field_28891 = register("cobbled_deepslate_wall",
            new class_2248(settings(3.5F).method_29292()));
    /** POLISHED_DEEPSLATE. */
    public static final class_2248 field_28892 = register("polished_deepslate", new class_2248(settings(3.5F).method_29292()));
    /** DEEPSLATE_TILES. */
    public static final class_2248 field_28896 = register("deepslate_tiles", new class_2248(settings(3.5F).method_29292()));
    /** SMOOTH_BASALT. */
    public static final class_2248 field_29032 = register("smooth_basalt", new class_2248(settings(1.25F).method_29292()));
    /** CHISELED_BOOKSHELF. */
    public static final class_2248 field_40276 = register("chiseled_bookshelf",
            new class_2248(settings(1.5F).method_9626(class_2498.field_11547)).withProperties(class_2741.field_12481));

    static {
        // The vanilla items come with the vanilla blocks.
        class_1802.bootstrap();
    }

    /** Internal: loads this class (registering the blocks). */
    public static void bootstrap() {
    }

    /**
     * Only a hardness is passed. The game also gives obsidian, bedrock and ancient debris a
     * separate, much higher blast resistance.
     */
    private static class_4970.class_2251 settings(float hardness) {
        return class_4970.class_2251.create().method_9632(hardness);
    }

    private static class_2248 register(String id, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, new class_2960("minecraft", id), block);
    }

    /** Internal: the chest, whose block entity is a ChestBlockEntity (class_2595). */
    public static class ChestBlock extends class_2248 implements class_2343 {
        /**
         * The chest is a nested class here, while the game's chest block is a separate class.
         */
        public ChestBlock(class_4970.class_2251 settings) {
            super(settings);
        }

        @Override
        public class_2586 method_10123(class_2338 pos, class_2680 state) {
            return new class_2595(pos, state);
        }
    }
}
