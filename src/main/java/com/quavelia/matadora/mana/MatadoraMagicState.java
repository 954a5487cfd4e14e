/*
 * Keeps per-player magic progression in the world's state under KEY: a mastery level, progress
 * toward the next level, and per MagicSchool a page count and cast progress. Cast progress turns
 * into pages in batches of 12, and every gain also feeds mastery, which rolls over into levels by
 * masteryCapForLevel. addPage, addCastProgress and addUtilityProgress mutate the maps and then
 * call method_80. fromNbt and method_75 read and write the same "players" list with one compound
 * per player, and per-school maps are created lazily filled with zeros.
 */
package com.quavelia.matadora.mana;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_3218;

public class MatadoraMagicState extends class_18 {
    private static final String KEY = "matadora_magic_progress";
    /**
     * Also sent to the client by ManaManager.sync as the size of one page batch.
     */
    public static final int CAST_PROGRESS_PER_PAGE = 12;

    private final Map<UUID, Integer> levels = new HashMap<>();
    private final Map<UUID, Integer> masteryProgress = new HashMap<>();
    private final Map<UUID, EnumMap<MagicSchool, Integer>> pages = new HashMap<>();
    private final Map<UUID, EnumMap<MagicSchool, Integer>> castProgress = new HashMap<>();

    /**
     * Returns the instance stored for KEY, loading it through fromNbt or starting from the empty
     * constructor.
     */
    public static MatadoraMagicState get(class_3218 world) {
        return world.method_17983().method_17924(
            MatadoraMagicState::fromNbt,
            MatadoraMagicState::new,
            KEY
        );
    }

    public int getLevel(UUID playerId) {
        return levels.getOrDefault(playerId, 0);
    }

    /**
     * pagesFor creates an all-zero map on first read, so even a lookup adds an entry that
     * method_75 will save.
     */
    public int getPages(UUID playerId, MagicSchool school) {
        return pagesFor(playerId).getOrDefault(school, 0);
    }

    public int getMasteryProgress(UUID playerId) {
        return masteryProgress.getOrDefault(playerId, 0);
    }

    public int getCastProgress(UUID playerId, MagicSchool school) {
        return castProgressFor(playerId).getOrDefault(school, 0);
    }

    /**
     * Adds one page and a fixed 6 mastery, then returns the possibly raised level.
     */
    public int addPage(UUID playerId, MagicSchool school) {
        EnumMap<MagicSchool, Integer> playerPages = pagesFor(playerId);
        playerPages.merge(school, 1, Integer::sum);
        addMasteryProgressInternal(playerId, 6);
        method_80();
        return getLevel(playerId);
    }

    /**
     * Example: progress 10 plus amount 5 gives 15, which yields one page and leaves 3, while
     * mastery also gains the full 5.
     */
    public ProgressResult addCastProgress(UUID playerId, MagicSchool school, int amount) {
        EnumMap<MagicSchool, Integer> progress = castProgressFor(playerId);
        EnumMap<MagicSchool, Integer> playerPages = pagesFor(playerId);
        int previousLevel = getLevel(playerId);
        int previousPages = playerPages.getOrDefault(school, 0);
        progress.merge(school, amount, Integer::sum);

        // Every full batch of cast progress turns into a page
        while (progress.getOrDefault(school, 0) >= CAST_PROGRESS_PER_PAGE) {
            progress.put(school, progress.getOrDefault(school, 0) - CAST_PROGRESS_PER_PAGE);
            playerPages.merge(school, 1, Integer::sum);
        }

        // Mastery gets the raw cast amount, not the number of pages produced.
        addMasteryProgressInternal(playerId, amount);
        method_80();
        return new ProgressResult(
            getLevel(playerId),
            getLevel(playerId) > previousLevel,
            playerPages.getOrDefault(school, 0) > previousPages,
            progress.getOrDefault(school, 0),
            getMasteryProgress(playerId),
            masteryCapForLevel(getLevel(playerId))
        );
    }

    /**
     * Only mastery changes, so gainedPage is always false and currentProgress is reported as 0.
     */
    public ProgressResult addUtilityProgress(UUID playerId, int amount) {
        int previousLevel = getLevel(playerId);
        addMasteryProgressInternal(playerId, amount);
        method_80();
        return new ProgressResult(
            getLevel(playerId),
            getLevel(playerId) > previousLevel,
            false,
            0,
            getMasteryProgress(playerId),
            masteryCapForLevel(getLevel(playerId))
        );
    }

    /**
     * Each compound rebuilds level, mastery and a full map for every MagicSchool, keyed by
     * school.id() and school.id() plus "_progress".
     */
    public static MatadoraMagicState fromNbt(class_2487 nbt) {
        MatadoraMagicState state = new MatadoraMagicState();
        class_2499 list = nbt.method_10554("players", 10);
        for (int i = 0; i < list.size(); i++) {
            class_2487 entry = list.method_10602(i);
            UUID id = entry.method_25926("id");
            state.levels.put(id, entry.method_10550("level"));
            state.masteryProgress.put(id, entry.method_10550("mastery_progress"));
            EnumMap<MagicSchool, Integer> playerPages = new EnumMap<>(MagicSchool.class);
            EnumMap<MagicSchool, Integer> playerProgress = new EnumMap<>(MagicSchool.class);
            for (MagicSchool school : MagicSchool.values()) {
                playerPages.put(school, entry.method_10550(school.id()));
                playerProgress.put(school, entry.method_10550(school.id() + "_progress"));
            }
            state.pages.put(id, playerPages);
            state.castProgress.put(id, playerProgress);
        }
        return state;
    }

    @Override
    public class_2487 method_75(class_2487 nbt) {
        class_2499 list = new class_2499();
        // Only ids present in levels or pages are written, each with all schools.
        Set<UUID> playerIds = new HashSet<>(levels.keySet());
        playerIds.addAll(pages.keySet());

        for (UUID playerId : playerIds) {
            class_2487 entry = new class_2487();
            entry.method_25927("id", playerId);
            entry.method_10569("level", levels.getOrDefault(playerId, 0));
            entry.method_10569("mastery_progress", masteryProgress.getOrDefault(playerId, 0));
            // For ids found only in levels these calls create zero-filled maps, so every written
            // entry has a value for every school.
            EnumMap<MagicSchool, Integer> playerPages = pagesFor(playerId);
            EnumMap<MagicSchool, Integer> playerProgress = castProgressFor(playerId);
            for (MagicSchool school : MagicSchool.values()) {
                entry.method_10569(school.id(), playerPages.getOrDefault(school, 0));
                entry.method_10569(school.id() + "_progress", playerProgress.getOrDefault(school, 0));
            }
            list.add(entry);
        }

        nbt.method_10566("players", list);
        return nbt;
    }

    private EnumMap<MagicSchool, Integer> pagesFor(UUID playerId) {
        return pages.computeIfAbsent(playerId, id -> {
            EnumMap<MagicSchool, Integer> values = new EnumMap<>(MagicSchool.class);
            for (MagicSchool school : MagicSchool.values()) {
                values.put(school, 0);
            }
            return values;
        });
    }

    private EnumMap<MagicSchool, Integer> castProgressFor(UUID playerId) {
        return castProgress.computeIfAbsent(playerId, id -> {
            EnumMap<MagicSchool, Integer> values = new EnumMap<>(MagicSchool.class);
            for (MagicSchool school : MagicSchool.values()) {
                values.put(school, 0);
            }
            return values;
        });
    }

    /**
     * Can raise several levels in one call. Example: level 0 with 25 plus 6 gives 31 against cap
     * 28, so level 1 with 3 left and a next cap of 43.
     */
    private void addMasteryProgressInternal(UUID playerId, int amount) {
        int currentLevel = getLevel(playerId);
        int currentProgress = masteryProgress.getOrDefault(playerId, 0) + amount;
        int cap = masteryCapForLevel(currentLevel);

        while (currentProgress >= cap) {
            currentProgress -= cap;
            currentLevel++;
            cap = masteryCapForLevel(currentLevel);
        }

        // Level and progress are written even when unchanged, which puts the player into levels
        // and so into the saved list.
        levels.put(playerId, currentLevel);
        masteryProgress.put(playerId, currentProgress);
    }

    /**
     * Cap is 28 + 12L + 3L², so level 2 needs 64; negative levels use the level 0 cap.
     */
    public static int masteryCapForLevel(int level) {
        int safeLevel = Math.max(0, level);
        return 28 + (safeLevel * 12) + (safeLevel * safeLevel * 3);
    }

    /**
     * currentProgress is the leftover cast progress of the affected school, and masteryCap is the
     * cap for the new level.
     */
    public record ProgressResult(
        int newLevel,
        boolean leveledUp,
        boolean gainedPage,
        int currentProgress,
        int masteryProgress,
        int masteryCap
    ) {
    }
}
