/*
 * Gates and records magic-level progress. Per-player data lives in MatadoraMagicState, fetched
 * from the player's server world and keyed by method_5667(). Players that are not class_3222 pass
 * every permission check and read as level 0, so the checks only restrict class_3222 players. Each
 * method that writes progress saves the player's mana before the write and restores it after, then
 * sends chat feedback for gained pages and level-ups.
 */
package com.quavelia.matadora.mana;

import com.quavelia.matadora.MatadoraItems;
import com.quavelia.matadora.item.MatadoraStaffItem;

import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/**
 * Unlock thresholds. Several share a value, so one level-up can open more than one tier, and
 * nextMilestoneText relies on their ordering.
 */
public final class MagicProgressionManager {
    public static final int LEVEL_FIRE_ADVANCED = 1;
    public static final int LEVEL_WIND_ADVANCED = 1;
    public static final int LEVEL_LIGHTNING = 1;
    public static final int LEVEL_ECLIPSE = 1;
    public static final int LEVEL_LIGHTNING_ADVANCED = 2;
    public static final int LEVEL_ECLIPSE_ADVANCED = 2;
    public static final int LEVEL_SPELLBOOK = 2;
    public static final int LEVEL_MATADORA = 3;
    public static final int LEVEL_MATADORA_CROWN = 4;
    public static final int LEVEL_MATADORA_EXPLOSION = 5;

    private MagicProgressionManager() {
    }

    public static int getMagicLevel(class_3222 player) {
        return MatadoraMagicState.get(player.method_51469()).getLevel(player.method_5667());
    }

    /**
     * Overload for any player: only class_3222 instances have stored state, and all others report
     * 0.
     */
    public static int getMagicLevel(class_1657 player) {
        if (player instanceof class_3222 serverPlayer) {
            return getMagicLevel(serverPlayer);
        }
        return 0;
    }

    public static int getPages(class_3222 player, MagicSchool school) {
        return MatadoraMagicState.get(player.method_51469()).getPages(player.method_5667(), school);
    }

    public static int getMasteryProgress(class_3222 player) {
        return MatadoraMagicState.get(player.method_51469()).getMasteryProgress(player.method_5667());
    }

    /**
     * The cap is computed from the current level through MatadoraMagicState.masteryCapForLevel
     * rather than read from stored data.
     */
    public static int getMasteryCap(class_3222 player) {
        return MatadoraMagicState.masteryCapForLevel(getMagicLevel(player));
    }

    public static int getCastProgress(class_3222 player, MagicSchool school) {
        return MatadoraMagicState.get(player.method_51469()).getCastProgress(player.method_5667(), school);
    }

    /**
     * Mana is read before the state update and written back after it, so the player's mana is
     * unchanged once the page is added. The level-up message is sent with false as its second
     * argument, unlike the page message, which uses true.
     */
    public static void addPage(class_3222 player, MagicSchool school) {
        int currentMana = ManaManager.getMana(player);
        MatadoraMagicState state = MatadoraMagicState.get(player.method_51469());
        int previousLevel = state.getLevel(player.method_5667());
        int newLevel = state.addPage(player.method_5667(), school);
        ManaManager.setMana(player, currentMana);
        player.method_7353(class_2561.method_43469("message.matadora.page_found", class_2561.method_43471("magic_school.matadora." + school.id())).method_27692(class_124.field_1075), true);
        if (newLevel > previousLevel) {
            player.method_7353(class_2561.method_43469("message.matadora.magic_level_up", newLevel).method_27692(class_124.field_1076), false);
        }
    }

    public static void addSpellProgress(class_3222 player, MagicSchool school, boolean advancedSpell) {
        int currentMana = ManaManager.getMana(player);
        // Advanced spells add 3 points and basic ones add 1. The result reports separately whether
        // a page was gained and whether the level rose, so a single cast can send both messages.
        MatadoraMagicState.ProgressResult result = MatadoraMagicState.get(player.method_51469()).addCastProgress(player.method_5667(), school, advancedSpell ? 3 : 1);
        ManaManager.setMana(player, currentMana);
        if (result.gainedPage()) {
            player.method_7353(class_2561.method_43469("message.matadora.school_progress_page", class_2561.method_43471("magic_school.matadora." + school.id())).method_27692(class_124.field_1075), true);
        }
        if (result.leveledUp()) {
            player.method_7353(class_2561.method_43469("message.matadora.magic_level_up", result.newLevel()).method_27692(class_124.field_1076), false);
        }
    }

    public static void addUtilityProgress(class_3222 player, int amount) {
        int currentMana = ManaManager.getMana(player);
        MatadoraMagicState.ProgressResult result = MatadoraMagicState.get(player.method_51469()).addUtilityProgress(player.method_5667(), amount);
        ManaManager.setMana(player, currentMana);
        if (result.leveledUp()) {
            player.method_7353(class_2561.method_43469("message.matadora.magic_level_up", result.newLevel()).method_27692(class_124.field_1076), false);
        }
    }

    /**
     * The spellbook opens at level 2, or for any player that is not class_3222.
     */
    public static boolean canUseSpellbook(class_1657 player) {
        return isClientPreview(player) || getMagicLevel(player) >= LEVEL_SPELLBOOK;
    }

    public static boolean canUseSchool(class_1657 player, MagicSchool school, boolean advancedSpell) {
        if (isClientPreview(player)) {
            return true;
        }
        // Example: level 1 allows basic and advanced fire and wind, plus basic lightning and
        // eclipse. Advanced lightning and eclipse wait for level 2. Basic fire and wind need only
        // level 0.
        int level = getMagicLevel(player);
        return switch (school) {
            case FIRE -> level >= (advancedSpell ? LEVEL_FIRE_ADVANCED : 0);
            case WIND -> level >= (advancedSpell ? LEVEL_WIND_ADVANCED : 0);
            case LIGHTNING -> level >= (advancedSpell ? LEVEL_LIGHTNING_ADVANCED : LEVEL_LIGHTNING);
            case ECLIPSE -> level >= (advancedSpell ? LEVEL_ECLIPSE_ADVANCED : LEVEL_ECLIPSE);
        };
    }

    public static boolean canUseMatadoraSkill(class_1657 player, int skillIndex) {
        if (isClientPreview(player)) {
            return true;
        }
        int level = getMagicLevel(player);
        // The crown needs level 4 and the explosion level 5. Any other index falls back to the
        // base level 3.
        return switch (skillIndex) {
            case MatadoraStaffItem.SKILL_CROWN -> level >= LEVEL_MATADORA_CROWN;
            case MatadoraStaffItem.SKILL_EXPLOSION -> level >= LEVEL_MATADORA_EXPLOSION;
            default -> level >= LEVEL_MATADORA;
        };
    }

    public static boolean canCraftItem(class_1657 player, class_1792 item) {
        if (isClientPreview(player)) {
            return true;
        }
        int level = getMagicLevel(player);
        // Items are compared by identity, and any item not listed below can be crafted at every
        // level.
        if (item == MatadoraItems.LIGHTNING_STAFF || item == MatadoraItems.STORM_PAGE || item == MatadoraItems.STORM_BAND) {
            return level >= LEVEL_LIGHTNING;
        }
        if (item == MatadoraItems.ECLIPSE_STAFF || item == MatadoraItems.ECLIPSE_PAGE || item == MatadoraItems.VOID_EYE) {
            return level >= LEVEL_ECLIPSE;
        }
        if (item == MatadoraItems.MATADORA_SPELLBOOK) {
            return level >= LEVEL_SPELLBOOK;
        }
        if (item == MatadoraItems.MATADORA_STAFF || item == MatadoraItems.MATADORA_SIGIL
                || item == MatadoraItems.MATADORA_HELMET || item == MatadoraItems.MATADORA_CHESTPLATE
                || item == MatadoraItems.MATADORA_LEGGINGS || item == MatadoraItems.MATADORA_BOOTS) {
            return level >= LEVEL_MATADORA;
        }
        return true;
    }

    public static class_2561 nextMilestoneText(class_3222 player) {
        // Checks run from the lowest threshold upward and return the first unmet one. Example:
        // level 1 passes both level-1 checks and returns the spellbook key, level 2 returns the
        // matadora key, and level 5 or higher returns mastered.
        int level = getMagicLevel(player);
        if (level < LEVEL_FIRE_ADVANCED) {
            return class_2561.method_43471("message.matadora.next_unlock.fire_advanced");
        }
        if (level < LEVEL_LIGHTNING) {
            return class_2561.method_43471("message.matadora.next_unlock.lightning");
        }
        if (level < LEVEL_SPELLBOOK) {
            return class_2561.method_43471("message.matadora.next_unlock.spellbook");
        }
        if (level < LEVEL_MATADORA) {
            return class_2561.method_43471("message.matadora.next_unlock.matadora");
        }
        if (level < LEVEL_MATADORA_CROWN) {
            return class_2561.method_43471("message.matadora.next_unlock.crown");
        }
        if (level < LEVEL_MATADORA_EXPLOSION) {
            return class_2561.method_43471("message.matadora.next_unlock.explosion");
        }
        return class_2561.method_43471("message.matadora.next_unlock.mastered");
    }

    /**
     * The message is sent with true as its second argument, like the page messages, and
     * requiredLevel is inserted into the translated text.
     */
    public static void sendRequirementMessage(class_3222 player, int requiredLevel) {
        player.method_7353(class_2561.method_43469("message.matadora.magic_level_required", requiredLevel).method_27692(class_124.field_1076), true);
    }

    private static boolean isClientPreview(class_1657 player) {
        return !(player instanceof class_3222);
    }
}
