/*
 * Defines the fixed list of table recipes, each built from an output item and nine grid items
 * given row by row, top-left to bottom-right. The recipe helper turns each item into a new stack
 * and each null item into the empty stack. It then passes the nine stacks to
 * MatadoraTableRecipeDef, which pads and stores them. Several recipes consume the outputs of
 * others: the four pages feed the torc, band and eye, and those seven items then feed the sigil.
 * The list is built once when the class loads, and all returns that same list.
 */
package com.quavelia.matadora.recipe;

import com.quavelia.matadora.MatadoraItems;

import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

public final class MatadoraTableRecipes {
    /**
     * List.of makes the list unmodifiable and rejects null elements, which is fine because recipe
     * never returns null. Nulls inside a recipe call mean empty grid slots; the boots, for
     * example, leave the top-center, center, bottom-left and bottom-right slots empty.
     */
    private static final List<MatadoraTableRecipeDef> ALL = List.of(
            recipe(MatadoraItems.MATADORA_STAFF,
                    MatadoraItems.MANA_INGOT, MatadoraItems.MATADORA_HEART, MatadoraItems.MANA_INGOT,
                    MatadoraItems.FIRE_STAFF, MatadoraItems.MATADORA_CRYSTAL, MatadoraItems.LIGHTNING_STAFF,
                    MatadoraItems.WIND_STAFF, MatadoraItems.ECLIPSE_STAFF, MatadoraItems.ARCANE_HOURGLASS),
            recipe(MatadoraItems.MATADORA_SPELLBOOK,
                    MatadoraItems.MATADORA_CRYSTAL, MatadoraItems.ARCANE_HOURGLASS, MatadoraItems.MATADORA_CRYSTAL,
                    MatadoraItems.FIRE_STAFF, class_1802.field_8598, MatadoraItems.LIGHTNING_STAFF,
                    MatadoraItems.ECLIPSE_STAFF, MatadoraItems.MANA_CORE, MatadoraItems.WIND_STAFF),
            recipe(MatadoraItems.BLAZING_PAGE,
                    MatadoraItems.FIRE_STAFF, MatadoraItems.MANA_THREAD, MatadoraItems.MANA_THREAD,
                    MatadoraItems.MANA_CLOTH, MatadoraItems.MATADORA_CRYSTAL, MatadoraItems.MANA_CLOTH,
                    null, MatadoraItems.MANA_INGOT, class_1802.field_8183),
            recipe(MatadoraItems.STORM_PAGE,
                    MatadoraItems.LIGHTNING_STAFF, MatadoraItems.MANA_THREAD, MatadoraItems.MANA_THREAD,
                    MatadoraItems.MANA_CLOTH, MatadoraItems.ARCANE_HOURGLASS, MatadoraItems.MANA_CLOTH,
                    null, MatadoraItems.MANA_INGOT, MatadoraItems.MANA_CRYSTAL),
            recipe(MatadoraItems.ECLIPSE_PAGE,
                    MatadoraItems.ECLIPSE_STAFF, MatadoraItems.MANA_THREAD, MatadoraItems.MANA_THREAD,
                    MatadoraItems.MANA_CLOTH, MatadoraItems.SAGE_MEDALLION, MatadoraItems.MANA_CLOTH,
                    null, MatadoraItems.MANA_INGOT, class_1802.field_8634),
            recipe(MatadoraItems.GALE_PAGE,
                    MatadoraItems.WIND_STAFF, MatadoraItems.MANA_THREAD, MatadoraItems.MANA_THREAD,
                    MatadoraItems.MANA_CLOTH, MatadoraItems.MANA_RING, MatadoraItems.MANA_CLOTH,
                    null, MatadoraItems.MANA_INGOT, class_1802.field_8153),
            recipe(MatadoraItems.EMBER_TORC, MatadoraItems.MANA_CHARM, MatadoraItems.FIRE_STAFF, MatadoraItems.MANA_CORE, MatadoraItems.MATADORA_CRYSTAL, MatadoraItems.MANA_INGOT, MatadoraItems.MANA_INGOT, MatadoraItems.BLAZING_PAGE, null, null),
            recipe(MatadoraItems.STORM_BAND, MatadoraItems.MANA_RING, MatadoraItems.LIGHTNING_STAFF, MatadoraItems.ARCANE_HOURGLASS, MatadoraItems.MATADORA_CRYSTAL, MatadoraItems.MANA_INGOT, MatadoraItems.MANA_CRYSTAL, MatadoraItems.STORM_PAGE, null, null),
            recipe(MatadoraItems.VOID_EYE, MatadoraItems.SAGE_MEDALLION, MatadoraItems.ECLIPSE_STAFF, class_1802.field_8449, MatadoraItems.MATADORA_CRYSTAL, MatadoraItems.MANA_CORE, MatadoraItems.MANA_INGOT, MatadoraItems.ECLIPSE_PAGE, null, null),
            recipe(MatadoraItems.MATADORA_SIGIL, MatadoraItems.BLAZING_PAGE, MatadoraItems.STORM_PAGE, MatadoraItems.ECLIPSE_PAGE, MatadoraItems.GALE_PAGE, MatadoraItems.MATADORA_CRYSTAL, MatadoraItems.ARCANE_HOURGLASS, MatadoraItems.EMBER_TORC, MatadoraItems.STORM_BAND, MatadoraItems.VOID_EYE),
            recipe(MatadoraItems.MATADORA_HELMET, MatadoraItems.MANA_CLOTH, MatadoraItems.MANA_CLOTH, MatadoraItems.MANA_CLOTH, MatadoraItems.MANA_INGOT, MatadoraItems.MATADORA_CRYSTAL, MatadoraItems.MANA_INGOT, null, null, null),
            recipe(MatadoraItems.MATADORA_CHESTPLATE, MatadoraItems.MANA_CLOTH, null, MatadoraItems.MANA_CLOTH, MatadoraItems.MANA_CLOTH, MatadoraItems.MATADORA_CRYSTAL, MatadoraItems.MANA_CLOTH, MatadoraItems.MANA_INGOT, null, MatadoraItems.MANA_INGOT),
            recipe(MatadoraItems.MATADORA_LEGGINGS, MatadoraItems.MANA_CLOTH, MatadoraItems.MANA_CLOTH, MatadoraItems.MANA_CLOTH, MatadoraItems.MANA_INGOT, MatadoraItems.MATADORA_CRYSTAL, MatadoraItems.MANA_INGOT, MatadoraItems.MANA_CLOTH, null, MatadoraItems.MANA_CLOTH),
            recipe(MatadoraItems.MATADORA_BOOTS, MatadoraItems.MANA_CLOTH, null, MatadoraItems.MANA_CLOTH, MatadoraItems.MANA_INGOT, null, MatadoraItems.MANA_INGOT, null, MatadoraItems.MATADORA_CRYSTAL, null)
    );

    private MatadoraTableRecipes() {
    }

    /**
     * Returns the shared list itself, and because it is unmodifiable, callers cannot add or remove
     * recipes through it.
     */
    public static List<MatadoraTableRecipeDef> all() {
        return ALL;
    }

    /**
     * Parameters follow the grid in reading order, so once stored, slot index 0 is top-left, 4 is
     * the center and 8 is bottom-right.
     */
    private static MatadoraTableRecipeDef recipe(class_1792 output, class_1792 topLeft, class_1792 topCenter, class_1792 topRight,
                                                 class_1792 middleLeft, class_1792 center, class_1792 middleRight,
                                                 class_1792 bottomLeft, class_1792 bottomCenter, class_1792 bottomRight) {
        // Each recipe wraps its output in its own new stack, and the nine slot stacks are passed
        // in parameter order.
        return MatadoraTableRecipeDef.of(new class_1799(output),
                stack(topLeft), stack(topCenter), stack(topRight),
                stack(middleLeft), stack(center), stack(middleRight),
                stack(bottomLeft), stack(bottomCenter), stack(bottomRight));
    }

    private static class_1799 stack(class_1792 item) {
        // Null maps to the empty-stack constant, the same value the definition uses when it pads
        // missing slots.
        return item == null ? class_1799.field_8037 : new class_1799(item);
    }
}
