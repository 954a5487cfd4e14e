/*
 * A staff item casts one of two eclipse spells: a pulse that launches a VoidBoltEntity, or a
 * horizon that damages, debuffs and pulls living entities around an aimed point. A right-click
 * chooses the horizon when user.method_5715() is true, and keybinds choose by key index. Both
 * routes end in the static castSpell, which checks the cooldown, the school level and the mana, in
 * that order. It then runs the spell, sets the cooldown, wears the stack and records progress.
 * Other callers can use the longer castSpell overload to override cost and cooldown, or to skip
 * the item cooldown entirely.
 */
package com.quavelia.matadora.item;

import com.quavelia.matadora.MatadoraItems;
import com.quavelia.matadora.entity.projectile.VoidBoltEntity;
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
import net.minecraft.class_1309;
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

public class EclipseStaffItem extends class_1792 implements KeyboardSpellCaster {
	/**
	 * Skill indices for castSpell. Any value other than SKILL_HORIZON is treated as the pulse.
	 */
	public static final int SKILL_PULSE = 0;
	public static final int SKILL_HORIZON = 1;

	/**
	 * Cooldowns are tracked per stack under these keys through SpellCooldownTracker, so the two
	 * spells cool down independently.
	 */
	private static final String COOLDOWN_PULSE_KEY = "matadora.eclipse_staff.pulse";
	private static final String COOLDOWN_HORIZON_KEY = "matadora.eclipse_staff.horizon";

	private static final double RANGE = 15.0;
	private static final double PULSE_RADIUS = 3.8;
	/**
	 * Half-width of the cube searched around the impact point. Its corners reach about 6.1 × √3 ≈
	 * 10.6 blocks from the centre, and the empowered half-width of 7.5 is used in its place.
	 */
	private static final double HORIZON_RADIUS = 6.1;

	private static final int PULSE_COST = 18;
	private static final int HORIZON_COST = 52;
	private static final int PULSE_COOLDOWN_TICKS = 34;
	private static final int HORIZON_COOLDOWN_TICKS = 88;
	private static final float PULSE_PRIMARY_DAMAGE = 12.0f;
	private static final float PULSE_SPLASH_DAMAGE = 7.0f;
	private static final float HORIZON_DAMAGE = 24.0f;

	public EclipseStaffItem(class_1792.class_1793 settings) {
		super(settings);
	}

	@Override
	public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		class_1799 stack = user.method_5998(hand);
		if (!world.field_9236 && !castSpell((class_3222) user, hand, this, stack, user.method_5715() ? SKILL_HORIZON : SKILL_PULSE)) {
			return class_1271.method_22431(stack);
		}
		return class_1271.method_29237(stack, world.field_9236);
	}

	@Override
	public boolean castKeyboundSpell(class_3222 player, class_1268 hand, int keyIndex, boolean alternate) {
		class_1799 stack = player.method_5998(hand);
		return switch (keyIndex) {
			case 0 -> castSpell(player, hand, this, stack, SKILL_PULSE);
			case 1 -> castSpell(player, hand, this, stack, SKILL_HORIZON);
			default -> false;
		};
	}

	public static boolean castSpell(class_3222 user, class_1268 hand, class_1792 cooldownItem, class_1799 stack, int skill) {
		// A value of -1 for both overrides means the default mana cost and cooldown are used, with
		// the item cooldown enforced.
		return castSpell(user, hand, cooldownItem, stack, skill, -1, -1, true);
	}

	/**
	 * The checks are ordered so that a refusal for cooldown or level spends no mana. Once
	 * tryConsumeMana succeeds, the spell always runs. An override of 0 is honoured, so passing 0
	 * as manaCostOverride casts for free. With useItemCooldown false, the cooldown is neither
	 * checked nor set.
	 */
	public static boolean castSpell(class_3222 user, class_1268 hand, class_1792 cooldownItem, class_1799 stack, int skill,
								   int manaCostOverride, int cooldownOverrideTicks, boolean useItemCooldown) {
		String cooldownKey = skill == SKILL_HORIZON ? COOLDOWN_HORIZON_KEY : COOLDOWN_PULSE_KEY;
		if (useItemCooldown && SpellCooldownTracker.isOnCooldown(user, stack, cooldownKey)) {
			return false;
		}
		if (!MagicProgressionManager.canUseSchool(user, MagicSchool.ECLIPSE, skill == SKILL_HORIZON)) {
			MagicProgressionManager.sendRequirementMessage(user, skill == SKILL_HORIZON ? MagicProgressionManager.LEVEL_ECLIPSE_ADVANCED : MagicProgressionManager.LEVEL_ECLIPSE);
			return false;
		}

		boolean horizon = skill == SKILL_HORIZON;
		int manaCost = manaCostOverride >= 0 ? manaCostOverride
			: (horizon ? HORIZON_COST : PULSE_COST);
		if (!ManaManager.tryConsumeMana(user, manaCost)) {
			user.method_7353(class_2561.method_43471("message.matadora.no_mana"), true);
			user.method_5783(class_3417.field_26980, 0.7f, 0.9f);
			return false;
		}

		class_3218 world = user.method_51469();
		if (horizon) {
			castEventHorizon(world, user);
			if (useItemCooldown) {
				// Overrides also go through getAdjustedCooldown, so a passed value of 88 is not
				// necessarily the final cooldown.
				int cooldown = cooldownOverrideTicks >= 0 ? cooldownOverrideTicks : HORIZON_COOLDOWN_TICKS;
				SpellCooldownTracker.setCooldown(user, stack, cooldownKey, ManaManager.getAdjustedCooldown(user, cooldown));
			}
		} else {
			castVoidPulse(world, user);
			if (useItemCooldown) {
				int cooldown = cooldownOverrideTicks >= 0 ? cooldownOverrideTicks : PULSE_COOLDOWN_TICKS;
				SpellCooldownTracker.setCooldown(user, stack, cooldownKey, ManaManager.getAdjustedCooldown(user, cooldown));
			}
		}

		// Each successful cast costs the stack one point through method_7956. The lambda runs
		// method_20236 for the casting hand.
		stack.method_7956(1, user, player -> player.method_20236(hand));
		MagicProgressionManager.addSpellProgress(user, MagicSchool.ECLIPSE, horizon);
		user.method_23667(hand, true);
		return true;
	}

	/**
	 * The raw damages 12 and 7 (15 and 9 with the VOID_EYE artifact) are handed to the projectile;
	 * this method applies no armor scaling. The bolt starts 0.1 below the user's method_23320
	 * height and is launched from the user's rotation at speed 1.45 (1.65 empowered) with a spread
	 * of 0.1. The trail covers only the first 1.8 blocks of the look direction.
	 */
	private static void castVoidPulse(class_3218 world, class_1657 user) {
		boolean empowered = ManaManager.hasArtifact(user, MatadoraItems.VOID_EYE);
		class_243 start = user.method_5836(1.0f);

		VoidBoltEntity projectile = new VoidBoltEntity(world, user);
		projectile.configure(empowered ? 15.0f : PULSE_PRIMARY_DAMAGE, empowered ? 9.0f : PULSE_SPLASH_DAMAGE);
		projectile.method_5814(user.method_23317(), user.method_23320() - 0.1, user.method_23321());
		projectile.method_24919(user, user.method_36455(), user.method_36454(), 0.0f, empowered ? 1.65f : 1.45f, 0.1f);
		world.method_8649(projectile);

		class_243 look = user.method_5828(1.0f);
		spawnVoidTrail(world, start, start.method_1019(look.method_1021(1.8)), empowered);
		world.method_8396(null, user.method_24515(), class_3417.field_14879, class_3419.field_15248, 0.9f, 0.7f);
		world.method_8396(null, user.method_24515(), class_3417.field_23116, class_3419.field_15248, 0.7f, 1.3f);
	}

	private static void castEventHorizon(class_3218 world, class_1657 user) {
		boolean empowered = ManaManager.hasArtifact(user, MatadoraItems.VOID_EYE);
		// The aim range is fixed at 18 here rather than taken from RANGE.
		class_243 center = findImpact(user, 18.0);
		List<class_1309> targets = world.method_8390(class_1309.class,
			new class_238(
				center.field_1352 - (empowered ? 7.5 : HORIZON_RADIUS), center.field_1351 - (empowered ? 7.5 : HORIZON_RADIUS), center.field_1350 - (empowered ? 7.5 : HORIZON_RADIUS),
				center.field_1352 + (empowered ? 7.5 : HORIZON_RADIUS), center.field_1351 + (empowered ? 7.5 : HORIZON_RADIUS), center.field_1350 + (empowered ? 7.5 : HORIZON_RADIUS)
			),
			entity -> entity != user && entity.method_5805());

		for (class_1309 target : targets) {
			// Damage passes through the armor multiplier. For example, a full Matadora set turns
			// 24 into 29.28, or 28 into 34.16 when empowered.
			target.method_5643(user.method_48923().method_48802(user), ArmorSetBonuses.scaleMagicDamage(user, MagicSchool.ECLIPSE, empowered ? 28.0f : HORIZON_DAMAGE));
			target.method_6092(new class_1293(class_1294.field_5919, empowered ? 90 : 60, 0));
			target.method_6092(new class_1293(class_1294.field_5909, 110, 2));
			target.method_6092(new class_1293(class_1294.field_5911, 120, 1));
			target.method_6092(new class_1293(class_1294.field_5912, 120, 0));

			// The pull vector runs from the target to the centre. A target 4 blocks east of the
			// centre gets (-0.9, 0.22, 0) added, with the vertical part fixed at 0.22.
			class_243 pull = center.method_1020(target.method_19538());
			// A target almost exactly at the centre would give a near-zero vector to normalize, so
			// it receives no pull.
			if (pull.method_1027() > 0.001) {
				class_243 velocity = pull.method_1029().method_1021(empowered ? 1.05 : 0.9);
				target.method_5762(velocity.field_1352, 0.22, velocity.field_1350);
			}

			world.method_14199(class_2398.field_11214, target.method_23317(), target.method_23323(0.5), target.method_23321(), 14, 0.18, 0.35, 0.18, 0.08);
			world.method_14199(class_2398.field_11249, target.method_23317(), target.method_23323(0.5), target.method_23321(), 8, 0.15, 0.28, 0.15, 0.03);
		}

		world.method_14199(class_2398.field_11214, center.field_1352, center.field_1351 + 0.25, center.field_1350, 95, 1.0, 0.9, 1.0, 0.24);
		world.method_14199(class_2398.field_11249, center.field_1352, center.field_1351 + 0.25, center.field_1350, 26, 0.6, 0.35, 0.6, 0.03);
		world.method_14199(class_2398.field_11215, center.field_1352, center.field_1351 + 0.55, center.field_1350, 40, 0.95, 0.5, 0.95, 0.0);
		world.method_14199(class_2398.field_11251, center.field_1352, center.field_1351 + 0.15, center.field_1350, 18, 0.45, 0.2, 0.45, 0.02);
		world.method_14199(class_2398.field_11216, center.field_1352, center.field_1351 + 0.35, center.field_1350, 34, 0.45, 0.45, 0.45, 0.01);
		world.method_8396(null, user.method_24515(), class_3417.field_14802, class_3419.field_15248, 0.8f, 0.8f);
		world.method_8396(null, user.method_24515(), class_3417.field_14550, class_3419.field_15248, 0.7f, 1.6f);
		world.method_8396(null, user.method_24515(), class_3417.field_23118, class_3419.field_15248, 0.5f, 0.8f);
	}

	/**
	 * A block ray is cast first to cut the line at terrain. Entities are then searched only along
	 * the shortened segment, inside the user's box stretched along the look direction and grown by
	 * 1. If a living entity other than the user is hit, its hit position wins; otherwise the block
	 * hit point is returned, or the full-range end if nothing was hit.
	 */
	private static class_243 findImpact(class_1657 user, double range) {
		class_243 eyePos = user.method_5836(1.0f);
		class_243 look = user.method_5828(1.0f);
		class_243 end = eyePos.method_1019(look.method_1021(range));
		end = user.method_37908().method_17742(new class_3959(eyePos, end, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, user)).method_17784();

		class_3966 hit = class_1675.method_18075(
			user,
			eyePos,
			end,
			user.method_5829().method_18804(look.method_1021(range)).method_1014(1.0),
			entity -> entity instanceof class_1309 && entity != user && entity.method_5805(),
			range * range
		);

		return hit != null ? hit.method_17784() : end;
	}

	/**
	 * Takes the first living entity, other than the user, inside a 2.4-block cube around the
	 * centre. Returns null when there is none.
	 */
	private static class_1309 findPrimaryTarget(class_1657 user, class_243 center) {
		class_238 targetBox = new class_238(center.field_1352 - 1.2, center.field_1351 - 1.2, center.field_1350 - 1.2,
			center.field_1352 + 1.2, center.field_1351 + 1.2, center.field_1350 + 1.2);
		List<class_1309> targets = user.method_37908().method_8390(class_1309.class, targetBox,
			entity -> entity != user && entity.method_5805());

		return targets.isEmpty() ? null : targets.get(0);
	}

	/**
	 * Damage is scaled by the armor multiplier. The target is then dragged toward the user at 0.18
	 * horizontally with a lift of 0.08, and field_6037 is set only when a drag was applied.
	 */
	private static void applyPulseHit(class_1657 user, class_1309 target, float damage) {
		target.method_5643(user.method_48923().method_48802(user), ArmorSetBonuses.scaleMagicDamage(user, MagicSchool.ECLIPSE, damage));
		target.method_6092(new class_1293(class_1294.field_5911, 80, 0));
		target.method_6092(new class_1293(class_1294.field_5909, 60, 0));

		class_243 drag = user.method_19538().method_1020(target.method_19538());
		if (drag.method_1027() > 0.001) {
			class_243 velocity = drag.method_1029().method_1021(0.18);
			target.method_5762(velocity.field_1352, 0.08, velocity.field_1350);
			target.field_6037 = true;
		}
	}

	private static void spawnTargetBurst(class_3218 world, class_1309 target) {
		world.method_14199(class_2398.field_11249, target.method_23317(), target.method_23323(0.5), target.method_23321(), 8, 0.18, 0.28, 0.18, 0.03);
		world.method_14199(class_2398.field_11215, target.method_23317(), target.method_23323(0.5), target.method_23321(), 10, 0.25, 0.35, 0.25, 0.0);
	}

	/**
	 * Both ends are included, so 11 steps give 12 points from t = 0 to t = 1. The even indices 0,
	 * 2 … 10 also get the second particle, which gives 6 extra; empowered casts give 17 points and
	 * 9 extras.
	 */
	private static void spawnVoidTrail(class_3218 world, class_243 start, class_243 end, boolean empowered) {
		int steps = empowered ? 16 : 11;
		for (int i = 0; i <= steps; i++) {
			double t = (double) i / steps;
			class_243 point = start.method_35590(end, t);
			world.method_14199(class_2398.field_11214, point.field_1352, point.field_1351, point.field_1350, 2, 0.04, 0.04, 0.04, 0.01);
			if (i % 2 == 0) {
				world.method_14199(class_2398.field_11216, point.field_1352, point.field_1351, point.field_1350, 1, 0.02, 0.02, 0.02, 0.0);
			}
		}
	}

	/**
	 * Runs only on the client. It adds seven translated lines in a fixed order, with the
	 * requirement line last.
	 */
	@Environment(EnvType.CLIENT)
	@Override
	public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
		tooltip.add(class_2561.method_43471("tooltip.matadora.eclipse_staff.line1").method_27692(class_124.field_1062));
		tooltip.add(class_2561.method_43471("tooltip.matadora.eclipse_staff.line2").method_27692(class_124.field_1080));
		tooltip.add(class_2561.method_43471("tooltip.matadora.eclipse_staff.line3").method_27692(class_124.field_1075));
		tooltip.add(class_2561.method_43471("tooltip.matadora.eclipse_staff.line4").method_27692(class_124.field_1080));
		tooltip.add(class_2561.method_43471("tooltip.matadora.eclipse_staff.line5").method_27692(class_124.field_1075));
		tooltip.add(class_2561.method_43471("tooltip.matadora.eclipse_staff.line6").method_27692(class_124.field_1063));
		tooltip.add(class_2561.method_43471("tooltip.matadora.eclipse_staff.requirement").method_27692(class_124.field_1076));
	}
}
