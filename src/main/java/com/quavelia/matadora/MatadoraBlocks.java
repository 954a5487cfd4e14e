/*
 * Registers four blocks under the matadora namespace as the static fields are initialized, in
 * declaration order. Each block starts from another block's settings copied by method_9630, then
 * changes some of them. Three blocks go through registerBlock, which also registers a class_1747
 * wrapping the block under the same id. MANA_CROP goes through registerBlockOnly and gets no such
 * entry.
 */
package com.quavelia.matadora;

import com.quavelia.matadora.block.ManaCropBlock;
import com.quavelia.matadora.block.MatadoraTableBlock;

import net.minecraft.class_1294;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2356;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_3619;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

public final class MatadoraBlocks {
    public static final class_2248 MANA_ORE = registerBlock("mana_ore", new class_2248(class_4970.class_2251.method_9630(class_2246.field_10442)
        .method_9632(3.2F)
        .method_29292()
        .method_9626(class_2498.field_27197)));

    public static final class_2248 MANA_BLOOM = registerBlock("mana_bloom", new class_2356(class_1294.field_5925, 5, class_4970.class_2251.method_9630(class_2246.field_10226)
        .method_9634()
        .method_9618()
        .method_9626(class_2498.field_11535)
        .method_49229(class_4970.class_2250.field_10657)
        .method_50012(class_3619.field_15971)));

    // Crop block has no item of its own; it is planted from seeds.
    public static final class_2248 MANA_CROP = registerBlockOnly("mana_crop", new ManaCropBlock(class_4970.class_2251.method_9630(class_2246.field_10293)
        .method_9634()
        .method_9640()
        .method_9618()
        .method_9626(class_2498.field_17580)
        .method_50012(class_3619.field_15971)));

    public static final class_2248 MATADORA_TABLE = registerBlock("matadora_table", new MatadoraTableBlock(class_4970.class_2251.method_9630(class_2246.field_10485)
        .method_9632(4.0F)
        .method_9626(class_2498.field_11547)));

    private MatadoraBlocks() {
    }

    /**
     * Has no body: calling it forces class initialization, which runs the four registrations
     * above. A later call does nothing more, because a class is initialized only once.
     */
    public static void register() {
    }

    private static class_2248 registerBlock(String path, class_2248 block) {
        class_2960 id = new class_2960("matadora", path);
        class_2248 registered = class_2378.method_10230(class_7923.field_41175, id, block);
        // Wraps the value returned by the block registration rather than the argument, and reuses
        // id, so matadora:mana_ore names both the block and its item.
        class_2378.method_10230(class_7923.field_41178, id, new class_1747(registered, new class_1792.class_1793()));
        return registered;
    }

    /**
     * Uses the same id scheme as registerBlock but touches only the block registry.
     */
    private static class_2248 registerBlockOnly(String path, class_2248 block) {
        class_2960 id = new class_2960("matadora", path);
        return class_2378.method_10230(class_7923.field_41175, id, block);
    }
}
