// Stand-in for Minecraft 1.20.1 Items (class_1802): the vanilla items the Matadora mod names, plus a few block items for the host.
package net.minecraft;

public final class class_1802 {
    /** AIR. */
    public static final class_1792 field_8162 = block("air", class_2246.field_10124);

    public static final class_1792 field_8620 = item("iron_ingot", new class_1792.class_1793());
    public static final class_1792 field_27063 = item("amethyst_shard", new class_1792.class_1793());
    public static final class_1792 field_27022 = item("copper_ingot", new class_1792.class_1793());
    public static final class_1792 field_8477 = item("diamond", new class_1792.class_1793());
    public static final class_1792 field_8687 = item("emerald", new class_1792.class_1793());
    public static final class_1792 field_8695 = item("gold_ingot", new class_1792.class_1793());
    public static final class_1792 field_22020 = item("netherite_ingot", new class_1792.class_1793());
    public static final class_1792 field_8894 = item("blaze_rod", new class_1792.class_1793());
    public static final class_1792 field_8183 = item("blaze_powder", new class_1792.class_1793());
    /**
     * A plain item here, so use only passes with the held stack; Minecraft's ender pearl item
     * throws a pearl.
     */
    public static final class_1792 field_8634 = item("ender_pearl", new class_1792.class_1793().method_7889(16));
    public static final class_1792 field_8153 = item("feather", new class_1792.class_1793());
    public static final class_1792 field_8449 = item("ender_eye", new class_1792.class_1793());
    /**
     * A plain item here, so it never glints; Minecraft's enchanted book item always glints and
     * stores enchantments.
     */
    public static final class_1792 field_8598 = item("enchanted_book",
            new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8907));

    public static final class_1792 field_29025 = block("cobbled_deepslate", class_2246.COBBLED_DEEPSLATE);
    public static final class_1792 field_8603 = block("diamond_block", class_2246.DIAMOND_BLOCK);
    public static final class_1792 field_8281 = block("obsidian", class_2246.field_10540);
    public static final class_1792 field_22019 = block("ancient_debris", class_2246.ANCIENT_DEBRIS);
    public static final class_1792 field_8733 = block("emerald_block", class_2246.EMERALD_BLOCK);

    /** Internal: loads this class (registering the items). */
    public static void bootstrap() {
    }

    private static class_1792 item(String id, class_1792.class_1793 settings) {
        return item(id, new class_1792(settings));
    }

    private static class_1792 item(String id, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960("minecraft", id), item);
    }

    private static class_1792 block(String id, class_2248 block) {
        return item(id, new class_1747(block, new class_1792.class_1793()));
    }
}
