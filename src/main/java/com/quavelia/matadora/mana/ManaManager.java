/*
 * Tracks each player's mana on the server. A per-tick handler seeds missing values, trims stored
 * mana down to the current maximum and adds regeneration once every 20 counted ticks. The public
 * methods spend, add or set mana through MatadoraManaState. Maximum mana, regeneration, cooldowns
 * and costs are recomputed on every call from the magic level (MagicProgressionManager), equipped
 * Trinkets artifacts and, for regeneration, active effects. Regen counters and temporary boosts
 * live only in static UUID-keyed maps. Every change ends in sync, which sends mana and magic
 * progression to the client, and register hooks the handlers into the tick and connection events.
 */
package com.quavelia.matadora.mana;

import com.quavelia.matadora.MatadoraItems;
import com.quavelia.matadora.network.MatadoraNetworking;

import dev.emi.trinkets.api.TrinketsApi;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3532;
import net.minecraft.server.MinecraftServer;

public final class ManaManager {
    /**
     * With magic level 0 and no artifacts the maximum is exactly this value, and each level adds
     * 12, so level 5 gives 180.
     */
    public static final int BASE_MAX_MANA = 120;
    /**
     * Each level adds half a point through integer division, so level 4 gives 3 + 2 = 5 per
     * interval before artifacts and effects.
     */
    public static final int BASE_REGEN_PER_SECOND = 3;

    public static final int SHOCKWAVE_COST = 20;
    public static final int DASH_COST = 15;

    /**
     * Regeneration is granted once each time a player's counter in regenTicks reaches this value,
     * so the per-second rates are applied per 20 counted ticks.
     */
    private static final int REGEN_INTERVAL_TICKS = 20;
    /**
     * Ticks counted since the player's last regeneration step; tickServer keeps it between 0 and
     * 19.
     */
    private static final Map<UUID, Integer> regenTicks = new HashMap<>();
    /**
     * Remaining ticks of a temporary boost; it is always added and removed together with
     * regenBoostPerSecond.
     */
    private static final Map<UUID, Integer> regenBoostTicks = new HashMap<>();
    /**
     * Extra mana added on each regeneration step while the matching entry in regenBoostTicks is
     * positive.
     */
    private static final Map<UUID, Integer> regenBoostPerSecond = new HashMap<>();

    private ManaManager() {
    }

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(ManaManager::tickServer);
        // On join the client gets its current values; getMana inside sync also stores a full-mana
        // entry for a player who has none.
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> sync(handler.method_32311()));
        // Only the in-memory maps are cleared, so a rejoining player keeps stored mana but starts
        // with a fresh counter and no boost.
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
            UUID id = handler.method_32311().method_5667();
            regenTicks.remove(id);
            regenBoostTicks.remove(id);
            regenBoostPerSecond.remove(id);
        });
    }

    /**
     * Processes every online player once per server tick, reading MatadoraManaState from the world
     * returned by server.method_30002(), whereas the public methods use player.method_51469().
     */
    private static void tickServer(MinecraftServer server) {
        class_3218 world = server.method_30002();
        if (world == null) {
            return;
        }

        // The state is fetched once per tick and shared by every player processed in the loop
        // below.
        MatadoraManaState state = MatadoraManaState.get(world);
        for (class_3222 player : server.method_3760().method_14571()) {
            UUID id = player.method_5667();
            int max = getMaxMana(player);
            // A player without a stored value defaults to the full current maximum, and that value
            // is written so later reads see the same number.
            int mana = state.getMana(id, max);
            if (!state.hasMana(id)) {
                state.setMana(id, mana);
                sync(player);
            }
            // Trims mana when the maximum has shrunk, for example 180 stored against a new maximum
            // of 120 becomes 120.
            if (mana > max) {
                mana = max;
                state.setMana(id, mana);
                sync(player);
            }

            // Regeneration is applied once per interval, including any temporary boost
            int boost = regenBoostPerSecond.getOrDefault(id, 0);
            int ticks = regenTicks.getOrDefault(id, 0) + 1;
            if (ticks >= REGEN_INTERVAL_TICKS) {
                // Example: level 4 with MANA_RING and a boost of 2 gives 3 + 2 + 2 + 2 = 9, so
                // mana 115 with maximum 130 becomes 124.
                int regen = getRegenPerSecond(player) + boost;
                // Nothing is written or synced when mana is already full, but the counter below
                // still resets.
                if (regen > 0 && mana < max) {
                    mana = Math.min(max, mana + regen);
                    state.setMana(id, mana);
                    sync(player);
                }
                ticks = 0;
            }
            regenTicks.put(id, ticks);

            // The boost counts down every tick independently of the regen counter and is dropped
            // once it reaches zero.
            int boostTicks = regenBoostTicks.getOrDefault(id, 0);
            if (boostTicks > 0) {
                boostTicks -= 1;
                if (boostTicks <= 0) {
                    regenBoostTicks.remove(id);
                    regenBoostPerSecond.remove(id);
                } else {
                    regenBoostTicks.put(id, boostTicks);
                }
            }
        }
    }

    /**
     * Returns stored mana passed through class_3532.method_15340 with bounds 0 and max; a missing
     * entry is created at max, but an out-of-range stored value is not rewritten here.
     */
    public static int getMana(class_3222 player) {
        MatadoraManaState state = MatadoraManaState.get(player.method_51469());
        int max = getMaxMana(player);
        int mana = state.getMana(player.method_5667(), max);
        if (!state.hasMana(player.method_5667())) {
            state.setMana(player.method_5667(), mana);
        }
        return class_3532.method_15340(mana, 0, max);
    }

    /**
     * A non-positive amount succeeds without spending or syncing. Otherwise the artifact- and
     * level-scaled cost is compared to bounded mana, e.g. cost 20 with MANA_RING at level 0
     * becomes 19, so 18 mana fails.
     */
    public static boolean tryConsumeMana(class_3222 player, int amount) {
        if (amount <= 0) {
            return true;
        }

        int adjustedAmount = getAdjustedManaCost(player, amount);
        MatadoraManaState state = MatadoraManaState.get(player.method_51469());
        int max = getMaxMana(player);
        int mana = class_3532.method_15340(state.getMana(player.method_5667(), max), 0, max);
        if (mana < adjustedAmount) {
            // The failure path still syncs so the client display matches the server value.
            sync(player);
            return false;
        }

        state.setMana(player.method_5667(), mana - adjustedAmount);
        sync(player);
        return true;
    }

    /**
     * Non-positive amounts are ignored, and the result is capped at the current maximum.
     */
    public static void addMana(class_3222 player, int amount) {
        if (amount <= 0) {
            return;
        }
        MatadoraManaState state = MatadoraManaState.get(player.method_51469());
        int max = getMaxMana(player);
        int mana = class_3532.method_15340(state.getMana(player.method_5667(), max), 0, max);
        state.setMana(player.method_5667(), Math.min(max, mana + amount));
        sync(player);
    }

    public static void setMana(class_3222 player, int amount) {
        MatadoraManaState state = MatadoraManaState.get(player.method_51469());
        int max = getMaxMana(player);
        // The amount is bounded to 0..max before storing, so a negative request stores 0.
        state.setMana(player.method_5667(), class_3532.method_15340(amount, 0, max));
        sync(player);
    }

    /**
     * Boosts do not stack: duration and bonus each keep the larger of old and new independently,
     * so 100 ticks at +1 followed by 40 ticks at +3 becomes 100 ticks at +3.
     */
    public static void grantRegenBoost(class_3222 player, int durationTicks, int bonusPerSecond) {
        if (durationTicks <= 0 || bonusPerSecond <= 0) {
            return;
        }
        UUID id = player.method_5667();
        int currentTicks = regenBoostTicks.getOrDefault(id, 0);
        int currentBoost = regenBoostPerSecond.getOrDefault(id, 0);
        regenBoostTicks.put(id, Math.max(currentTicks, durationTicks));
        regenBoostPerSecond.put(id, Math.max(currentBoost, bonusPerSecond));
        sync(player);
    }

    /**
     * Sends two packets, one with mana and maximum and one with level, mastery and per-school cast
     * progress.
     */
    public static void sync(class_3222 player) {
        MatadoraNetworking.sendMana(player, getMana(player), getMaxMana(player));
        MatadoraNetworking.sendMagic(
            player,
            MagicProgressionManager.getMagicLevel(player),
            MagicProgressionManager.getMasteryProgress(player),
            MagicProgressionManager.getMasteryCap(player),
            MagicProgressionManager.getCastProgress(player, MagicSchool.FIRE),
            MagicProgressionManager.getCastProgress(player, MagicSchool.LIGHTNING),
            MagicProgressionManager.getCastProgress(player, MagicSchool.ECLIPSE),
            MagicProgressionManager.getCastProgress(player, MagicSchool.WIND),
            MatadoraMagicState.CAST_PROGRESS_PER_PAGE
        );
    }

    /**
     * Example: level 3 wearing MANA_CORE and MANA_LOCKET gives 120 + 36 + 60 + 45 = 261.
     */
    public static int getMaxMana(class_1657 player) {
        int max = BASE_MAX_MANA + (MagicProgressionManager.getMagicLevel(player) * 12);
        if (isArtifactEquipped(player, MatadoraItems.MANA_RING)) {
            max += 10;
        }
        if (isArtifactEquipped(player, MatadoraItems.MANA_CORE)) {
            max += 60;
        }
        if (isArtifactEquipped(player, MatadoraItems.MANA_CHARM)) {
            max += 25;
        }
        if (isArtifactEquipped(player, MatadoraItems.MANA_LOCKET)) {
            max += 45;
        }
        if (isArtifactEquipped(player, MatadoraItems.SAGE_MEDALLION)) {
            max += 15;
        }
        return max;
    }

    /**
     * The total is the base, half the level, each artifact bonus and the effect bonus, all added
     * once per regeneration step.
     */
    public static int getRegenPerSecond(class_1657 player) {
        int regen = BASE_REGEN_PER_SECOND + (MagicProgressionManager.getMagicLevel(player) / 2);
        if (isArtifactEquipped(player, MatadoraItems.MANA_RING)) {
            regen += 2;
        }
        if (isArtifactEquipped(player, MatadoraItems.MANA_CHARM)) {
            regen += 1;
        }
        if (isArtifactEquipped(player, MatadoraItems.MANA_CORE)) {
            regen += 1;
        }
        if (isArtifactEquipped(player, MatadoraItems.MANA_LOCKET)) {
            regen += 1;
        }
        if (isArtifactEquipped(player, MatadoraItems.SAGE_MEDALLION)) {
            regen += 3;
        }
        regen += getEffectRegenBonus(player);
        return regen;
    }

    /**
     * The multiplier starts at 0.92, loses 2% per level down to a floor of 0.82 reached at level
     * 9, and MANA_HOURGLASS-style ARCANE_HOURGLASS takes 25% more. Base 100 at level 5 with the
     * hourglass gives 0.92 × 0.90 × 0.75 = 0.621, so 62 ticks, never below 5.
     */
    public static int getAdjustedCooldown(class_1657 player, int baseTicks) {
        float multiplier = 0.92f;
        multiplier *= Math.max(0.82f, 1.0f - (MagicProgressionManager.getMagicLevel(player) * 0.02f));
        if (isArtifactEquipped(player, MatadoraItems.ARCANE_HOURGLASS)) {
            multiplier *= 0.75f;
        }
        return Math.max(5, Math.round(baseTicks * multiplier));
    }

    /**
     * Artifact factors multiply with a level factor losing 3% per level down to 0.78, and the
     * product is floored at 0.65. All four artifacts at level 8 give about 0.557, raised to 0.65,
     * so base 20 costs 13; the result is never below 1.
     */
    private static int getAdjustedManaCost(class_1657 player, int baseAmount) {
        float multiplier = 1.0f;
        if (isArtifactEquipped(player, MatadoraItems.MANA_RING)) {
            multiplier *= 0.95f;
        }
        if (isArtifactEquipped(player, MatadoraItems.MANA_CHARM)) {
            multiplier *= 0.95f;
        }
        if (isArtifactEquipped(player, MatadoraItems.SAGE_MEDALLION)) {
            multiplier *= 0.88f;
        }
        if (isArtifactEquipped(player, MatadoraItems.ARCANE_HOURGLASS)) {
            multiplier *= 0.90f;
        }
        multiplier *= Math.max(0.78f, 1.0f - (MagicProgressionManager.getMagicLevel(player) * 0.03f));
        return Math.max(1, Math.round(baseAmount * Math.max(0.65f, multiplier)));
    }

    /**
     * Public entry point to the private Trinkets check.
     */
    public static boolean hasArtifact(class_1657 player, class_1792 item) {
        return isArtifactEquipped(player, item);
    }

    /**
     * Three effects add a per-level amount scaled by their strength, while field_5927 adds a flat
     * 2 whenever player.method_6059 reports it.
     */
    private static int getEffectRegenBonus(class_1657 player) {
        int bonus = 0;
        bonus += getAmplifiedBonus(player, class_1294.field_5924, 2);
        bonus += getAmplifiedBonus(player, class_1294.field_5904, 1);
        bonus += getAmplifiedBonus(player, class_1294.field_5917, 1);
        if (player.method_6059(class_1294.field_5927)) {
            bonus += 2;
        }
        return bonus;
    }

    /**
     * Returns 0 when player.method_6112 gives null; otherwise perLevel times one more than
     * method_5578, so 1 with perLevel 2 gives 4.
     */
    private static int getAmplifiedBonus(class_1657 player, class_1291 effect, int perLevel) {
        class_1293 instance = player.method_6112(effect);
        if (instance == null) {
            return 0;
        }
        return perLevel * (instance.method_5578() + 1);
    }

    /**
     * Returns false when the player has no trinket component.
     */
    private static boolean isArtifactEquipped(class_1657 player, class_1792 item) {
        return TrinketsApi.getTrinketComponent(player)
            .map(component -> component.isEquipped(item))
            .orElse(false);
    }
}
