/*
 * Backs a nine-slot crafting grid with one output slot, shown next to the player's inventory and
 * hotbar. Every change to the grid runs updateResult. It first asks StoneStaffItem for a staff
 * upgrade, and otherwise picks the first recipe whose ingredients match and which
 * MagicProgressionManager lets the owner craft. Taking the output removes ingredients according to
 * whichever case was chosen, then plays sound and particle effects. currentRecipe and
 * stoneStaffUpgrade carry that choice from updateResult to the output slot's take handler, so they
 * must be refreshed after every grid change.
 */
package com.quavelia.matadora.screen;

import com.quavelia.matadora.MatadoraItems;
import com.quavelia.matadora.MatadoraScreenHandlers;
import com.quavelia.matadora.item.StoneStaffItem;
import com.quavelia.matadora.mana.MagicProgressionManager;
import com.quavelia.matadora.recipe.MatadoraTableRecipeDef;
import com.quavelia.matadora.recipe.MatadoraTableRecipes;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class MatadoraTableScreenHandler extends class_1703 {
    /**
     * Screen coordinates for the nine input slots in grid order; the array index becomes both the
     * slot's inventory index and its handler slot index, 0 to 8.
     */
    private static final int[][] INPUT_SLOT_POSITIONS = new int[][]{
            {26, 18}, {71, 10}, {116, 18},
            {18, 48}, {71, 48}, {124, 48},
            {26, 78}, {71, 86}, {116, 78}
    };

    /**
     * Overrides method_5431 so each change notification on the grid is forwarded to this handler's
     * method_7609, which recomputes the output.
     */
    private final class_1277 input = new class_1277(9) {
        @Override
        public void method_5431() {
            super.method_5431();
            MatadoraTableScreenHandler.this.method_7609(this);
        }
    };
    private final class_1277 result = new class_1277(1);
    private final class_1657 owner;
    /**
     * Set only by updateResult; null when no recipe qualifies and also whenever the staff upgrade
     * is chosen.
     */
    private MatadoraTableRecipeDef currentRecipe;
    /**
     * True only while the grid holds a valid staff upgrade; since currentRecipe is null then, the
     * take handler must test this flag first.
     */
    private boolean stoneStaffUpgrade;
    /**
     * Loaded once when the class initializes and shared by all handlers; its order decides which
     * recipe wins when several match.
     */
    private static final List<MatadoraTableRecipeDef> RECIPES = MatadoraTableRecipes.all();

    public MatadoraTableScreenHandler(int syncId, class_1661 playerInventory) {
        super(MatadoraScreenHandlers.MATADORA_TABLE, syncId);
        // Used only for the progression check in updateResult.
        this.owner = playerInventory.field_7546;
        for (int index = 0; index < INPUT_SLOT_POSITIONS.length; index++) {
            int[] pos = INPUT_SLOT_POSITIONS[index];
            this.method_7621(new class_1735(this.input, index, pos[0], pos[1]));
        }

        // Added right after the nine inputs so it gets handler index 9, which method_7601 relies
        // on; it refuses every insertion, so the output can only be taken.
        this.method_7621(new class_1735(this.result, 0, 160, 48) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return false;
            }

            @Override
            public void method_7667(class_1657 player, class_1799 stack) {
                // Ingredients are removed when the output is taken, not when it is shown.
                if (MatadoraTableScreenHandler.this.stoneStaffUpgrade) {
                    StoneStaffItem.consumeUpgradeIngredients(MatadoraTableScreenHandler.this.input, MatadoraItems.STONE_STAFF);
                } else if (MatadoraTableScreenHandler.this.currentRecipe != null) {
                    MatadoraTableScreenHandler.this.consumeIngredients(MatadoraTableScreenHandler.this.currentRecipe);
                }
                playRitualEffects(player, stack);
                super.method_7667(player, stack);
            }
        });

        // Main rows use player inventory indices 9 to 35 (row 2, col 8 gives 8 + 18 + 9 = 35) and
        // become handler slots 10 to 36; the hotbar below maps indices 0 to 8 to handler slots 37
        // to 45.
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                this.method_7621(new class_1735(playerInventory, col + row * 9 + 9, 17 + col * 18, 118 + row * 18));
            }
        }

        for (int col = 0; col < 9; col++) {
            this.method_7621(new class_1735(playerInventory, col, 17 + col * 18, 176));
        }

        // Sets the output and both state fields before any interaction, so the take handler never
        // reads unset values.
        this.updateResult();
    }

    @Override
    public void method_7609(class_1263 inventory) {
        super.method_7609(inventory);
        // Restricts recomputation to the grid, so other inventories reaching this method do not
        // rerun recipe matching.
        if (inventory == this.input) {
            this.updateResult();
        }
    }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        class_1799 newStack = class_1799.field_8037;
        class_1735 slot = this.field_7761.get(index);
        if (slot != null && slot.method_7681()) {
            class_1799 original = slot.method_7677();
            // The copy keeps the count from before the move, for the comparison below and as the
            // return value.
            newStack = original.method_7972();

            // Slots 0-8 are inputs, 9 is the result, 10-45 the player inventory
            if (index == 9) {
                if (!this.method_7616(original, 10, 46, true)) {
                    return class_1799.field_8037;
                }
            } else if (index < 9) {
                if (!this.method_7616(original, 10, 46, false)) {
                    return class_1799.field_8037;
                }
            } else {
                if (!this.method_7616(original, 0, 9, false)) {
                    return class_1799.field_8037;
                }
            }

            if (original.method_7960()) {
                slot.method_48931(class_1799.field_8037);
            } else {
                slot.method_7668();
            }

            // An unchanged count means nothing moved, reported by returning an empty stack.
            if (original.method_7947() == newStack.method_7947()) {
                return class_1799.field_8037;
            }

            // For index 9 this is the output slot's override, so shift-clicking the output also
            // consumes ingredients and plays the effects.
            slot.method_7667(player, newStack);
        }

        return newStack;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        // Reports true for any player, with no further checks.
        return true;
    }

    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        // The grid goes to method_7607 only when the world's field_9236 flag is false; the output
        // is not passed, since its content is derived from the grid.
        if (!player.method_37908().field_9236) {
            this.method_7607(player, this.input);
        }
    }

    private void updateResult() {
        // A staff upgrade takes priority over every recipe; when it applies, recipe matching is
        // skipped entirely.
        class_1799 stoneUpgradeResult = StoneStaffItem.getUpgradeResult(this.input, MatadoraItems.STONE_STAFF);
        if (!stoneUpgradeResult.method_7960()) {
            this.currentRecipe = null;
            this.stoneStaffUpgrade = true;
            this.result.method_5447(0, stoneUpgradeResult);
            this.method_7623();
            return;
        }

        // A recipe needs both a matching grid and MagicProgressionManager approval for the owner;
        // the first in RECIPES order that passes both is kept.
        this.currentRecipe = RECIPES.stream()
                .filter(recipe -> matches(recipe, this.input))
                .filter(recipe -> MagicProgressionManager.canCraftItem(this.owner, recipe.output().method_7909()))
                .findFirst()
                .orElse(null);
        this.stoneStaffUpgrade = false;
        // An empty stack clears the output when no recipe qualifies.
        this.result.method_5447(0, this.currentRecipe == null ? class_1799.field_8037 : this.currentRecipe.output().method_7972());
        this.method_7623();
    }

    private void consumeIngredients(MatadoraTableRecipeDef recipe) {
        // Removes one item for each non-empty recipe input; for example, inputs A, A, B remove
        // three items, two of them of type A.
        for (int i = 0; i < 9; i++) {
            class_1799 expected = recipe.inputs()[i];
            if (expected.method_7960()) {
                continue;
            }
            this.removeFirstMatchingIngredient(expected);
        }
        // Recomputes afterwards so the output reflects the reduced grid, which may clear it.
        this.updateResult();
    }

    private static boolean matches(MatadoraTableRecipeDef recipe, class_1263 inventory) {
        // Shapeless comparison in which both sides become counts of slots per item type, ignoring
        // positions and stack sizes. For example, inputs A, A, B match a grid with A in any two
        // slots and B in one, even if an A slot holds many items. They do not match a grid with a
        // fourth non-empty slot.
        return collectIngredients(recipe.inputs()).equals(collectIngredients(inventory));
    }

    private void removeFirstMatchingIngredient(class_1799 expected) {
        // Scans slots in index order and takes one item from the first slot whose item type
        // matches.
        for (int slot = 0; slot < this.input.method_5439(); slot++) {
            class_1799 stack = this.input.method_5438(slot);
            if (stack.method_31574(expected.method_7909())) {
                this.input.method_5434(slot, 1);
                return;
            }
        }
    }

    /**
     * Counts each non-empty entry as one, whatever its stack size.
     */
    private static Map<class_1792, Integer> collectIngredients(class_1799[] stacks) {
        Map<class_1792, Integer> ingredients = new HashMap<>();
        for (class_1799 stack : stacks) {
            if (!stack.method_7960()) {
                ingredients.merge(stack.method_7909(), 1, Integer::sum);
            }
        }
        return ingredients;
    }

    /**
     * The same count taken over an inventory's slots, so both sides of matches are built alike.
     */
    private static Map<class_1792, Integer> collectIngredients(class_1263 inventory) {
        Map<class_1792, Integer> ingredients = new HashMap<>();
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 stack = inventory.method_5438(i);
            if (!stack.method_7960()) {
                ingredients.merge(stack.method_7909(), 1, Integer::sum);
            }
        }
        return ingredients;
    }

    private static void playRitualEffects(class_1657 player, class_1799 resultStack) {
        // The sound plays on both sides, but the particles only on the server world.
        player.method_37908().method_8396(null, player.method_24515(), class_3417.field_15119, class_3419.field_15245, 0.95f, 1.05f);
        if (!player.method_37908().field_9236 && player.method_37908() instanceof class_3218 serverWorld) {
            // A major result doubles the bursts to 36 and 18 particles instead of 18 and 9, and
            // adds two bursts of 14 plus a second sound below.
            int count = isMajorRitual(resultStack) ? 36 : 18;
            serverWorld.method_14199(class_2398.field_11215, player.method_23317(), player.method_23323(0.7), player.method_23321(), count, 0.5, 0.8, 0.5, 0.02);
            serverWorld.method_14199(class_2398.field_28479, player.method_23317(), player.method_23323(0.8), player.method_23321(), count / 2, 0.35, 0.6, 0.35, 0.02);
            serverWorld.method_14199(class_2398.field_11249, player.method_23317(), player.method_23323(0.6), player.method_23321(), 8, 0.35, 0.4, 0.35, 0.01);
            if (isMajorRitual(resultStack)) {
                serverWorld.method_14199(class_2398.field_11207, player.method_23317(), player.method_23323(0.8), player.method_23321(), 14, 0.3, 0.5, 0.3, 0.01);
                serverWorld.method_14199(class_2398.field_11216, player.method_23317(), player.method_23323(0.7), player.method_23321(), 14, 0.35, 0.25, 0.35, 0.01);
                player.method_37908().method_8396(null, player.method_24515(), class_3417.field_14703, class_3419.field_15245, 0.65f, 1.3f);
            }
        }
    }

    /**
     * Exactly six items count as major; every other result gets the smaller effect.
     */
    private static boolean isMajorRitual(class_1799 stack) {
        class_1792 item = stack.method_7909();
        return item == MatadoraItems.MATADORA_SPELLBOOK
                || item == MatadoraItems.EMBER_TORC
                || item == MatadoraItems.STORM_BAND
                || item == MatadoraItems.VOID_EYE
                || item == MatadoraItems.MATADORA_SIGIL
                || item == MatadoraItems.MATADORA_STAFF;
    }
}
