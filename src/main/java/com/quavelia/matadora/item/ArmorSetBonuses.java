/*
 * Every 20 server ticks, each online player's four armor slots are compared against three fixed
 * armor sets, and the effects of the first matching set are refreshed. Separately, spell code asks
 * for a damage multiplier based on the worn set and the spell's school; EclipseStaffItem's area
 * damage goes through it. register must be called once so the tick hook exists. No state is kept
 * between calls: every decision is read from the player's equipment at the moment of the check.
 */
package com.quavelia.matadora.item;

import com.quavelia.matadora.MatadoraItems;
import com.quavelia.matadora.mana.MagicSchool;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public final class ArmorSetBonuses {
	/**
	 * Effects are refreshed only on ticks whose count is a multiple of this value, so checks run
	 * once every 20 ticks rather than every tick.
	 */
	private static final int CHECK_INTERVAL_TICKS = 20;
	private static final int EFFECT_DURATION_TICKS = 80;
	/**
	 * An effect applied at 80 ticks is seen at 60 and then 40, both above this value, so it is
	 * left alone; at 20 it is reapplied to 80. Because 20 is still above zero, the effect never
	 * lapses while the set is worn.
	 */
	private static final int MIN_REFRESH_TICKS = 30;

	private ArmorSetBonuses() {
	}

	public static void register() {
		ServerTickEvents.END_SERVER_TICK.register(ArmorSetBonuses::onServerTick);
	}

	private static void onServerTick(MinecraftServer server) {
		// Ticks that are not a multiple of the interval return at once, before any player is
		// visited.
		if (server.method_3780() % CHECK_INTERVAL_TICKS != 0) {
			return;
		}

		for (class_3222 player : server.method_3760().method_14571()) {
			applyBonuses(player);
		}
	}

	/**
	 * The return after each matched set means only one set's effects are applied per check. An
	 * amplifier of 0 is level one and 1 is level two.
	 */
	private static void applyBonuses(class_3222 player) {
		// Full Matadora Armor - Universal Mage Bonus
		if (hasFullSet(player, MatadoraItems.MATADORA_HELMET, MatadoraItems.MATADORA_CHESTPLATE,
				MatadoraItems.MATADORA_LEGGINGS, MatadoraItems.MATADORA_BOOTS)) {
			apply(player, class_1294.field_5907, 1);
			apply(player, class_1294.field_5910, 1);
			apply(player, class_1294.field_5924, 1);
			apply(player, class_1294.field_5898, 0);
			return;
		}

		// Full Lightning Armor - Lightning Specialist
		if (hasFullSet(player, MatadoraItems.LIGHTNING_HELMET, MatadoraItems.LIGHTNING_CHESTPLATE,
				MatadoraItems.LIGHTNING_LEGGINGS, MatadoraItems.LIGHTNING_BOOTS)) {
			apply(player, class_1294.field_5904, 1);
			apply(player, class_1294.field_5917, 0);
			apply(player, class_1294.field_5913, 0);
			return;
		}

		// Full Fire Armor - Fire Specialist
		if (hasFullSet(player, MatadoraItems.FIRE_HELMET, MatadoraItems.FIRE_CHESTPLATE,
				MatadoraItems.FIRE_LEGGINGS, MatadoraItems.FIRE_BOOTS)) {
			apply(player, class_1294.field_5918, 0);
			apply(player, class_1294.field_5910, 0);
			apply(player, class_1294.field_5924, 0);
		}
	}

	/**
	 * An effect is skipped only when the player already has it at exactly this amplifier with more
	 * than MIN_REFRESH_TICKS left. Any other amplifier, or a shorter remaining time, leads to a
	 * fresh 80-tick instance being added.
	 */
	private static void apply(class_3222 player, class_1291 effect, int amplifier) {
		class_1293 current = player.method_6112(effect);
		if (current != null && current.method_5578() == amplifier && current.method_5584() > MIN_REFRESH_TICKS) {
			return;
		}

		player.method_6092(new class_1293(effect, EFFECT_DURATION_TICKS, amplifier, true, false, true));
	}

	/**
	 * All four slots must hold the given items. The checks short-circuit on the first slot that
	 * does not match.
	 */
	private static boolean hasFullSet(class_3222 player, class_1792 helmet, class_1792 chestplate,
			class_1792 leggings, class_1792 boots) {
		return player.method_6118(class_1304.field_6169).method_31574(helmet)
				&& player.method_6118(class_1304.field_6174).method_31574(chestplate)
				&& player.method_6118(class_1304.field_6172).method_31574(leggings)
				&& player.method_6118(class_1304.field_6166).method_31574(boots);
	}

	/**
	 * Scales base spell damage according to the player's full-set bonus and targeted spell school.
	 */
	public static float scaleMagicDamage(class_1657 player, MagicSchool school, float baseDamage) {
		// With a full Matadora set and the ECLIPSE school, a base of 24 becomes 24 × 1.22 = 29.28.
		return baseDamage * getMagicDamageMultiplier(player, school);
	}

	/**
	 * Returns universal damage multiplier from full armor sets:
	 * - Fire/Lightning armor: +25% to own school damage
	 * - Matadora armor: +15-22% damage
	 */
	public static float getMagicDamageMultiplier(class_1657 player, MagicSchool school) {
		// A set's own bonus applies only to its matching school. A full fire set casting LIGHTNING
		// falls through every branch to 1.0, because the Matadora check fails for fire items.
		if (hasFullSet(player, MatadoraItems.FIRE_HELMET, MatadoraItems.FIRE_CHESTPLATE,
				MatadoraItems.FIRE_LEGGINGS, MatadoraItems.FIRE_BOOTS) && school == MagicSchool.FIRE) {
			return 1.25f;
		}
		if (hasFullSet(player, MatadoraItems.LIGHTNING_HELMET, MatadoraItems.LIGHTNING_CHESTPLATE,
				MatadoraItems.LIGHTNING_LEGGINGS, MatadoraItems.LIGHTNING_BOOTS) && school == MagicSchool.LIGHTNING) {
			return 1.25f;
		}
		if (hasFullSet(player, MatadoraItems.MATADORA_HELMET, MatadoraItems.MATADORA_CHESTPLATE,
				MatadoraItems.MATADORA_LEGGINGS, MatadoraItems.MATADORA_BOOTS)) {
			if (school == MagicSchool.ECLIPSE || school == MagicSchool.WIND) {
				return 1.22f;
			}
			return 1.15f;
		}
		return 1.0f;
	}

	/**
	 * Same four-slot test as the overload above, but it accepts class_1657, so the damage path can
	 * be reached by callers that do not hold a class_3222.
	 */
	private static boolean hasFullSet(class_1657 player, class_1792 helmet, class_1792 chestplate,
			class_1792 leggings, class_1792 boots) {
		return player.method_6118(class_1304.field_6169).method_31574(helmet)
				&& player.method_6118(class_1304.field_6174).method_31574(chestplate)
				&& player.method_6118(class_1304.field_6172).method_31574(leggings)
				&& player.method_6118(class_1304.field_6166).method_31574(boots);
	}
}
