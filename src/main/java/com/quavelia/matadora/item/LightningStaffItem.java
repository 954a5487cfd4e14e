/*
 * Casts one of two lightning spells, chosen by a skill index, either from method_7836 (where
 * method_5715 on the user picks SKILL_PRISON) or from castKeyboundSpell. Both routes go through
 * the static castSpell. It checks a per-stack cooldown key, the school requirement and mana, then
 * dispatches to castChain or castThunderPrison, stores the cooldown, calls method_7956 on the
 * stack and adds school progress. castChain launches a StormBoltEntity and draws a particle arc.
 * castThunderPrison traces along the look vector, picks a centre, and hits each living entity in a
 * box around it. The longer static overload lets other callers supply their own mana cost and
 * cooldown, or skip the cooldown.
 */
package com.quavelia.matadora.item;

import com.quavelia.matadora.MatadoraItems;
import com.quavelia.matadora.entity.projectile.StormBoltEntity;
import com.quavelia.matadora.mana.MagicProgressionManager;
import com.quavelia.matadora.mana.MagicSchool;
import com.quavelia.matadora.mana.ManaManager;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_1657;
import net.minecraft.class_1675;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3959;
import net.minecraft.class_3966;

import org.jetbrains.annotations.Nullable;

public class LightningStaffItem extends class_1792 implements KeyboardSpellCaster {
	/**
	 * Skill indices shared by castKeyboundSpell's keyIndex and castSpell's skill. castSpell treats
	 * any value other than SKILL_PRISON as the chain spell.
	 */
	public static final int SKILL_CHAIN = 0;
	public static final int SKILL_PRISON = 1;

	/**
	 * Each spell has its own key, so the chain and prison cooldowns run independently on the same
	 * stack.
	 */
	private static final String COOLDOWN_CHAIN_KEY = "matadora.lightning_staff.chain";
	private static final String COOLDOWN_PRISON_KEY = "matadora.lightning_staff.prison";
	private static final double RANGE = 16.0D;
	private static final double CHAIN_RADIUS = 6.0D;
	/**
	 * Base cooldown in ticks before ManaManager.getAdjustedCooldown. A cooldownOverrideTicks of
	 * zero or more replaces this value and PRISON_COOLDOWN_TICKS.
	 */
	private static final int COOLDOWN_TICKS = 44;
	/**
	 * Default mana cost of the chain, beside PRISON_COST for the prison. A manaCostOverride of
	 * zero or more replaces both, so 0 makes a cast free.
	 */
	private static final int COST = 20;
	private static final double PRISON_RANGE = 18.0D;
	/**
	 * Half-width of the prison's search box. With STORM_BAND the horizontal half-width becomes 4.9
	 * while the vertical stays 4.1, giving a box 9.8 wide and 8.2 tall.
	 */
	private static final double PRISON_RADIUS = 4.1D;
	private static final int PRISON_COST = 95;
	private static final int PRISON_COOLDOWN_TICKS = 165;
	/**
	 * Base damages. The prison adds 4 when empowered (17) before ArmorSetBonuses scaling, and the
	 * chain adds 1.5 (8.5) before going to the bolt's configure.
	 */
	private static final float PRISON_DAMAGE = 13.0F;
	private static final float CHAIN_DAMAGE = 7.0F;

	public LightningStaffItem(class_1792.class_1793 settings) {
		super(settings);
	}

	@Override
	public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		class_1799 stack = user.method_5998(hand);
		// The cast is tried only where field_9236 is false. method_5715 on the user selects the
		// prison, otherwise the chain, and a failed cast returns method_22431 instead of the
		// success result.
		if (!world.field_9236 && !castSpell((class_3222) user, hand, this, stack, user.method_5715() ? SKILL_PRISON : SKILL_CHAIN)) {
			return class_1271.method_22431(stack);
		}
		// Reached after a successful cast, and always when field_9236 is true, since that side
		// never calls castSpell.
		return class_1271.method_29237(stack, world.field_9236);
	}

	@Override
	public boolean castKeyboundSpell(class_3222 player, class_1268 hand, int keyIndex, boolean alternate) {
		class_1799 stack = player.method_5998(hand);
		// Only the two skill indices lead to a cast. Any other keyIndex returns false without
		// touching the stack.
		return switch (keyIndex) {
			case SKILL_CHAIN -> castSpell(player, hand, this, stack, SKILL_CHAIN);
			case SKILL_PRISON -> castSpell(player, hand, this, stack, SKILL_PRISON);
			default -> false;
		};
	}

	public static boolean castSpell(class_3222 user, class_1268 hand, class_1792 cooldownItem, class_1799 stack, int skill) {
		// Passing -1 for both overrides makes the cost and cooldown constants apply, and true
		// keeps the per-stack cooldown.
		return castSpell(user, hand, cooldownItem, stack, skill, -1, -1, true);
	}

	public static boolean castSpell(class_3222 user, class_1268 hand, class_1792 cooldownItem, class_1799 stack, int skill, int manaCostOverride, int cooldownOverrideTicks, boolean useItemCooldown) {
		String cooldownKey = skill == SKILL_PRISON ? COOLDOWN_PRISON_KEY : COOLDOWN_CHAIN_KEY;
		// Checks run in the order cooldown, school requirement, then mana. A cast on cooldown
		// therefore shows no requirement message, and a rejected cast spends no mana. With
		// useItemCooldown false, the cooldown is neither checked nor set.
		if (useItemCooldown && SpellCooldownTracker.isOnCooldown(user, stack, cooldownKey)) {
			return false;
		}

		// The third argument is true only for the prison, and the message names the matching level
		// constant.
		if (!MagicProgressionManager.canUseSchool(user, MagicSchool.LIGHTNING, skill == SKILL_PRISON)) {
			MagicProgressionManager.sendRequirementMessage(user, skill == SKILL_PRISON ? MagicProgressionManager.LEVEL_LIGHTNING_ADVANCED : MagicProgressionManager.LEVEL_LIGHTNING);
			return false;
		}

		boolean prison = skill == SKILL_PRISON;
		// Example: an override of -1 falls back to 95 for the prison or 20 for the chain, while 0
		// charges nothing.
		int cost = manaCostOverride >= 0 ? manaCostOverride : (prison ? PRISON_COST : COST);
		// When consumption fails, the player gets the no_mana message and a sound, and no cooldown
		// is stored.
		if (!ManaManager.tryConsumeMana(user, cost)) {
			user.method_7353(class_2561.method_43471("message.matadora.no_mana"), true);
			user.method_5783(class_3417.field_26980, 0.7F, 0.9F);
			return false;
		}

		class_3218 world = user.method_51469();
		// The spell fires before its cooldown is stored. Example: with cooldownOverrideTicks -1,
		// the prison passes 165 ticks through getAdjustedCooldown.
		if (prison) {
			castThunderPrison(world, user);
			if (useItemCooldown) {
				int cooldown = cooldownOverrideTicks >= 0 ? cooldownOverrideTicks : PRISON_COOLDOWN_TICKS;
				SpellCooldownTracker.setCooldown(user, stack, cooldownKey, ManaManager.getAdjustedCooldown(user, cooldown));
			}
		} else {
			castChain(world, user);
			if (useItemCooldown) {
				int cooldown = cooldownOverrideTicks >= 0 ? cooldownOverrideTicks : COOLDOWN_TICKS;
				SpellCooldownTracker.setCooldown(user, stack, cooldownKey, ManaManager.getAdjustedCooldown(user, cooldown));
			}
		}
		// Runs for both spells after success. method_7956 gets an amount of 1, with a callback
		// that calls method_20236 on the same hand. Progress is then added with the flag telling
		// whether the cast was the prison.
		stack.method_7956(1, user, player -> player.method_20236(hand));
		MagicProgressionManager.addSpellProgress(user, MagicSchool.LIGHTNING, prison);
		user.method_23667(hand, true);
		return true;
	}

	private static void strike(class_3218 world, class_243 pos) {
		// If method_5883 returns null, nothing is spawned and no error is raised.
		class_1538 lightning = class_1299.field_6112.method_5883(world);
		if (lightning != null) {
			lightning.method_24203(pos.field_1352, pos.field_1351, pos.field_1350);
			world.method_8649(lightning);
		}
	}

	private static void castChain(class_3218 world, class_1657 user) {
		boolean empowered = ManaManager.hasArtifact(user, MatadoraItems.STORM_BAND);
		StormBoltEntity projectile = new StormBoltEntity(world, user);
		// Empowered by STORM_BAND, the bolt gets 8.5 instead of 7 for the first configure value
		// and 7 instead of 6 for the second.
		projectile.configure(CHAIN_DAMAGE + (empowered ? 1.5F : 0.0F), 6.0F + (empowered ? 1.0F : 0.0F));
		// The bolt starts 0.15 below method_23320 of the user and is launched along the user's
		// pitch and yaw with speed 1.65, or 1.9 when empowered, and 0.15 spread.
		projectile.method_5814(user.method_23317(), user.method_23320() - 0.15D, user.method_23321());
		projectile.method_24919(user, user.method_36455(), user.method_36454(), 0.0F, empowered ? 1.9F : 1.65F, 0.15F);
		world.method_8649(projectile);

		class_243 eyePos = user.method_5836(1.0F);
		class_243 look = user.method_5828(1.0F);
		// The arc runs from the eye point to 2 blocks along the look vector; it only draws
		// particles and deals no damage.
		spawnArcTrail(world, eyePos, eyePos.method_1019(look.method_1021(2.0D)));
		world.method_8396(null, user.method_24515(), class_3417.field_14896, class_3419.field_15248, 1.0F, 1.0F);
	}

	private static void castThunderPrison(class_3218 world, class_1657 user) {
		boolean empowered = ManaManager.hasArtifact(user, MatadoraItems.STORM_BAND);
		class_243 eyePos = user.method_5836(1.0F);
		class_243 look = user.method_5828(1.0F);
		// The end point starts PRISON_RANGE along the look vector, then is replaced by the point
		// method_17742 reports for the trace from eyePos, so a block in the way shortens the
		// range.
		class_243 end = eyePos.method_1019(look.method_1021(PRISON_RANGE));
		end = world.method_17742(new class_3959(eyePos, end, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, user)).method_17784();
		// The entity search box is the user's box stretched by the full-range look vector and
		// grown by 1, so it covers the whole path even when the trace stopped early.
		var box = user.method_5829().method_18804(look.method_1021(PRISON_RANGE)).method_1014(1.0D);
		// Candidates must be class_1309, not the user, and pass method_5805. The last argument is
		// the squared range, 18 × 18 = 324.
		class_3966 hit = class_1675.method_18075(
			user,
			eyePos,
			end,
			box,
			entity -> entity instanceof class_1309 && entity != user && entity.method_5805(),
			PRISON_RANGE * PRISON_RANGE
		);

		// Without an entity hit, the centre falls back to the trace end, so the prison still lands
		// where the trace stopped.
		class_243 center = hit != null ? hit.method_17784() : end;
		// The filter excludes the caster, so the user is never in the target list even when
		// standing inside the box.
		List<class_1309> targets = world.method_8390(
			class_1309.class,
			new class_238(
				center.field_1352 - (empowered ? PRISON_RADIUS + 0.8D : PRISON_RADIUS),
				center.field_1351 - PRISON_RADIUS,
				center.field_1350 - (empowered ? PRISON_RADIUS + 0.8D : PRISON_RADIUS),
				center.field_1352 + (empowered ? PRISON_RADIUS + 0.8D : PRISON_RADIUS),
				center.field_1351 + PRISON_RADIUS,
				center.field_1350 + (empowered ? PRISON_RADIUS + 0.8D : PRISON_RADIUS)
			),
			entity -> entity != user && entity.method_5805()
		);

		strike(world, center);
		for (class_1309 target : targets) {
			// Each target takes scaled damage and gets two effects: amplifier 3 for 55 ticks (80
			// when empowered), and amplifier 0 for 100 ticks.
			target.method_5643(user.method_48923().method_48802(user), ArmorSetBonuses.scaleMagicDamage(user, MagicSchool.LIGHTNING, empowered ? PRISON_DAMAGE + 4.0F : PRISON_DAMAGE));
			target.method_6092(new class_1293(class_1294.field_5909, empowered ? 80 : 55, 3));
			target.method_6092(new class_1293(class_1294.field_5912, 100, 0));
			// The push runs from the centre to the target. If its method_1027 value exceeds 0.001,
			// it goes through method_1029 and a factor of 0.28, with a fixed 0.12 upward part.
			// Otherwise, as for a target right on the centre, the target is only lifted by 0.14.
			class_243 push = target.method_19538().method_1020(center);
			if (push.method_1027() > 0.001D) {
				class_243 velocity = push.method_1029().method_1021(0.28D);
				target.method_5762(velocity.field_1352, 0.12D, velocity.field_1350);
			} else {
				target.method_5762(0.0D, 0.14D, 0.0D);
			}
			world.method_14199(class_2398.field_29644, target.method_23317(), target.method_23323(0.5D), target.method_23321(), 14, 0.25D, 0.45D, 0.25D, 0.02D);
			world.method_14199(class_2398.field_11207, target.method_23317(), target.method_23323(0.5D), target.method_23321(), 6, 0.12D, 0.3D, 0.12D, 0.01D);
		}

		// Centre particles and both sounds play once per cast even when no target was found. The
		// sounds are placed at the user, not at the centre.
		world.method_14199(class_2398.field_29644, center.field_1352, center.field_1351 + 0.6D, center.field_1350, 80, 0.9D, 0.9D, 0.9D, 0.03D);
		world.method_14199(class_2398.field_11207, center.field_1352, center.field_1351 + 0.5D, center.field_1350, 18, 0.45D, 0.65D, 0.45D, 0.01D);
		world.method_14199(class_2398.field_11204, center.field_1352, center.field_1351 + 0.35D, center.field_1350, 16, 0.55D, 0.18D, 0.55D, 0.0D);
		world.method_8396(null, user.method_24515(), class_3417.field_14865, class_3419.field_15248, 0.95F, 1.0F);
		world.method_8396(null, user.method_24515(), class_3417.field_14896, class_3419.field_15248, 0.8F, 1.2F);
	}

	private static void spawnArcTrail(class_3218 world, class_243 start, class_243 end) {
		// Eleven sample points at t = 0, 0.1, … 1.0 each get two particles 0.25 above the line.
		// Points i = 0, 3, 6 and 9 also get one field_11207 particle, four in all.
		int steps = 10;
		for (int i = 0; i <= steps; i++) {
			double t = i / (double) steps;
			class_243 point = start.method_35590(end, t);
			world.method_14199(class_2398.field_29644, point.field_1352, point.field_1351 + 0.25D, point.field_1350, 2, 0.05D, 0.05D, 0.05D, 0.0D);
			if (i % 3 == 0) {
				world.method_14199(class_2398.field_11207, point.field_1352, point.field_1351 + 0.25D, point.field_1350, 1, 0.02D, 0.02D, 0.02D, 0.0D);
			}
		}
	}

	@Override
	@Environment(EnvType.CLIENT)
	public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
		// The seven keys are fixed, so the tooltip is the same for every stack; the last line is
		// the requirement.
		tooltip.add(class_2561.method_43471("tooltip.matadora.lightning_staff.line1").method_27692(class_124.field_1075));
		tooltip.add(class_2561.method_43471("tooltip.matadora.lightning_staff.line2").method_27692(class_124.field_1080));
		tooltip.add(class_2561.method_43471("tooltip.matadora.lightning_staff.line3").method_27692(class_124.field_1075));
		tooltip.add(class_2561.method_43471("tooltip.matadora.lightning_staff.line4").method_27692(class_124.field_1080));
		tooltip.add(class_2561.method_43471("tooltip.matadora.lightning_staff.line5").method_27692(class_124.field_1075));
		tooltip.add(class_2561.method_43471("tooltip.matadora.lightning_staff.line6").method_27692(class_124.field_1063));
		tooltip.add(class_2561.method_43471("tooltip.matadora.lightning_staff.requirement").method_27692(class_124.field_1076));
	}
}
