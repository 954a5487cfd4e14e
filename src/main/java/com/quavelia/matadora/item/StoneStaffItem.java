/*
 * Implements a staff with four stages (0 to 3), stored on the stack under STAGE_KEY, whose two
 * spells break blocks in front of the player. Right-click and keybind input both lead into
 * castSpell, which checks cooldown and stage, takes mana, runs mineSingle or mineTunnel, and
 * refunds the mana when nothing broke. Both mining paths raycast for a block, then walk away from
 * the hit face, calling breakBlock, which applies the per-stage hardness cap in canBreak. The
 * static upgrade helpers share findUpgradeMatch, so the preview result, the ingredient removal and
 * the recipe list all follow the same UPGRADE_INGREDIENTS rows.
 */
package com.quavelia.matadora.item;

import com.quavelia.matadora.mana.MagicProgressionManager;
import com.quavelia.matadora.mana.ManaManager;
import com.quavelia.matadora.recipe.MatadoraTableRecipeDef;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_1263;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3481;
import net.minecraft.class_3959;
import net.minecraft.class_3965;

import org.jetbrains.annotations.Nullable;

public class StoneStaffItem extends class_1792 implements KeyboardSpellCaster {
	public static final int SKILL_QUARRY = 0;
	public static final int SKILL_TUNNEL = 1;
	private static final String STAGE_KEY = "StoneStaffStage";
	private static final String COOLDOWN_QUARRY_KEY = "matadora.stone_staff.quarry";
	private static final String COOLDOWN_TUNNEL_KEY = "matadora.stone_staff.tunnel";
	/**
	 * Each row is the upgrade from stage n to n+1, so only stages 0 to 2 have rows and stage 3
	 * cannot be upgraded. Repeated entries count separately: the first row needs two slots holding
	 * field_8620 and two holding field_27022.
	 */
	private static final class_1792[][] UPGRADE_INGREDIENTS = new class_1792[][]{
		{class_1802.field_8620, class_1802.field_8620, class_1802.field_27063, class_1802.field_27022, class_1802.field_27022, class_1802.field_29025},
		{class_1802.field_8477, class_1802.field_8477, class_1802.field_8477, class_1802.field_8687, class_1802.field_8695, class_1802.field_8695},
		{class_1802.field_22020, class_1802.field_8603, class_1802.field_8281, class_1802.field_8281, class_1802.field_22019, class_1802.field_8733}
	};
	/**
	 * Per-stage tables indexed by getStage, whose clamp to 0..3 keeps every lookup in bounds.
	 * TUNNEL_DEPTH[0] is never used for digging because castSpell refuses the tunnel at stage 0.
	 */
	private static final int[] SINGLE_COST = new int[]{6, 5, 4, 3};
	private static final int[] TUNNEL_COST = new int[]{14, 18, 24, 32};
	private static final int[] SINGLE_COOLDOWN = new int[]{10, 8, 6, 5};
	private static final int[] TUNNEL_COOLDOWN = new int[]{34, 28, 22, 18};
	private static final float[] MAX_HARDNESS = new float[]{2.5F, 5.5F, 9.5F, 55.0F};
	private static final double[] SINGLE_RANGE = new double[]{5.0, 5.8, 6.8, 8.0};
	private static final int[] SINGLE_CHAIN = new int[]{1, 2, 3, 4};
	private static final int[] TUNNEL_DEPTH = new int[]{0, 3, 4, 6};

	public StoneStaffItem(class_1792.class_1793 settings) {
		super(settings);
	}

	/**
	 * On the server, method_5715() returning true picks the tunnel spell and otherwise quarry, and
	 * a failed cast returns method_22431. The client never casts and always gets the method_29237
	 * result.
	 */
	public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		class_1799 stack = user.method_5998(hand);
		if (!world.field_9236 && user instanceof class_3222 player) {
			if (!this.castSpell(player, hand, stack, user.method_5715() ? SKILL_TUNNEL : SKILL_QUARRY)) {
				return class_1271.method_22431(stack);
			}
		}

		return class_1271.method_29237(stack, world.field_9236);
	}

	@Override
	public boolean castKeyboundSpell(class_3222 player, class_1268 hand, int keyIndex, boolean alternate) {
		class_1799 stack = player.method_5998(hand);
		// Key 0 maps to quarry and key 1 to tunnel; any other index reports no cast.
		return switch (keyIndex) {
			case 0 -> this.castSpell(player, hand, stack, SKILL_QUARRY);
			case 1 -> this.castSpell(player, hand, stack, SKILL_TUNNEL);
			default -> false;
		};
	}

	/**
	 * Order matters: cooldown and the stage-0 tunnel lock are checked before mana is taken, and
	 * the mana is refunded if mining broke nothing. A miss therefore costs nothing and starts no
	 * cooldown.
	 */
	private boolean castSpell(class_3222 player, class_1268 hand, class_1799 stack, int skill) {
		int stage = getStage(stack);
		String cooldownKey = skill == SKILL_TUNNEL ? COOLDOWN_TUNNEL_KEY : COOLDOWN_QUARRY_KEY;
		if (SpellCooldownTracker.isOnCooldown(player, stack, cooldownKey)) {
			return false;
		}

		if (skill == SKILL_TUNNEL && stage == 0) {
			player.method_7353(class_2561.method_43471("message.matadora.stone_staff.tunnel_locked"), true);
			return false;
		}

		// Example: at stage 2 the tunnel costs TUNNEL_COST[2] = 24 and quarry costs SINGLE_COST[2]
		// = 4.
		int manaCost = skill == SKILL_TUNNEL ? TUNNEL_COST[stage] : SINGLE_COST[stage];
		if (!ManaManager.tryConsumeMana(player, manaCost)) {
			player.method_7353(class_2561.method_43471("message.matadora.no_mana"), true);
			return false;
		}

		boolean mined = skill == SKILL_TUNNEL ? this.mineTunnel(player, stack, stage) : this.mineSingle(player, stack, stage);
		if (!mined) {
			ManaManager.addMana(player, manaCost);
			return false;
		}

		int cooldown = skill == SKILL_TUNNEL ? TUNNEL_COOLDOWN[stage] : SINGLE_COOLDOWN[stage];
		// The table value goes through ManaManager.getAdjustedCooldown before it is stored, so the
		// tracker may hold a different number than the table.
		SpellCooldownTracker.setCooldown(player, stack, cooldownKey, ManaManager.getAdjustedCooldown(player, cooldown));
		stack.method_7956(1, player, p -> p.method_20236(hand));
		// Tunnel gives 2 + stage and quarry gives 1 + stage / 2 with integer division. So quarry
		// gives 1 at stage 1 and 2 at stage 3, while tunnel gives 5 at stage 3.
		MagicProgressionManager.addUtilityProgress(player, skill == SKILL_TUNNEL ? 2 + stage : 1 + stage / 2);
		player.method_23667(hand, true);
		return true;
	}

	private boolean mineSingle(class_3222 player, class_1799 stack, int stage) {
		// A miss or any non-block hit counts as a failed cast, which makes castSpell refund the
		// mana.
		class_3965 hit = this.raycastBlock(player, SINGLE_RANGE[stage]);
		if (hit == null || hit.method_17783() != class_239.class_240.field_1332) {
			return false;
		}

		// The hit face points back at the player; mine away from it
		class_2350 direction = hit.method_17780().method_10153();
		int chain = SINGLE_CHAIN[stage];
		int broken = 0;

		// Walks chain blocks in a straight line starting at the hit block; at stage 2 that is the
		// hit block plus the two behind it. A failed break does not stop the line, and only the
		// first block (i == 0) gets the particles and sound.
		for (int i = 0; i < chain; i++) {
			class_2338 target = hit.method_17777().method_10079(direction, i);
			if (this.breakBlock(player, stack, target, stage, i == 0)) {
				broken++;
			}
		}

		return broken > 0;
	}

	private boolean mineTunnel(class_3222 player, class_1799 stack, int stage) {
		// Reaches half a block further than quarry at the same stage, e.g. 6.3 instead of 5.8 at
		// stage 1.
		class_3965 hit = this.raycastBlock(player, SINGLE_RANGE[stage] + 0.5);
		if (hit == null || hit.method_17783() != class_239.class_240.field_1332) {
			return false;
		}

		// The hit face points back at the player; dig away from it
		class_2350 direction = hit.method_17780().method_10153();
		class_2338 start = hit.method_17777();
		int depth = TUNNEL_DEPTH[stage];
		int broken = 0;

		// Side blocks at a step are tried only if the centre block broke, so an air or unbreakable
		// centre leaves that slice one block wide. Each step yields up to 1 block at stage 1, 3 at
		// stage 2 (the pair from horizontalPerpendicular) and 5 at stage 3 (adding the
		// method_10084 and method_10074 neighbours), e.g. up to 6 × 5 = 30 blocks at stage 3.
		for (int i = 0; i < depth; i++) {
			class_2338 target = start.method_10079(direction, i);
			if (this.breakBlock(player, stack, target, stage, false)) {
				broken++;

				if (stage >= 2) {
					for (class_2350 side : this.horizontalPerpendicular(direction)) {
						if (this.breakBlock(player, stack, target.method_10093(side), stage, false)) {
							broken++;
						}
					}
				}

				if (stage >= 3) {
					if (this.breakBlock(player, stack, target.method_10084(), stage, false)) {
						broken++;
					}

					if (this.breakBlock(player, stack, target.method_10074(), stage, false)) {
						broken++;
					}
				}
			}
		}

		if (broken > 0) {
			class_3218 world = player.method_51469();
			// Effects are centred on the deepest tunnel block at offset depth - 1, and Math.max
			// keeps that offset at zero if depth were 0. The sound plays at start.
			class_243 center = class_243.method_24953(start.method_10079(direction, Math.max(0, depth - 1)));
			world.method_14199(class_2398.field_11203, center.field_1352, center.field_1351, center.field_1350, 18, 0.4, 0.25, 0.4, 0.02);
			world.method_14199(class_2398.field_11205, center.field_1352, center.field_1351, center.field_1350, 12, 0.3, 0.15, 0.3, 0.0);
			world.method_8396(null, start, class_3417.field_28973, class_3419.field_15248, 0.8F, 0.9F);
		}

		return broken > 0;
	}

	/**
	 * The switch covers all three axis values, so every direction gets a pair; two of the axes
	 * share the field_11043/field_11035 pair.
	 */
	private class_2350[] horizontalPerpendicular(class_2350 direction) {
		return switch (direction.method_10166()) {
			case field_11051 -> new class_2350[]{class_2350.field_11034, class_2350.field_11039};
			case field_11048, field_11052 -> new class_2350[]{class_2350.field_11043, class_2350.field_11035};
		};
	}

	/**
	 * Casts from the eye position along the look vector scaled by range. Callers still check the
	 * hit type because a miss also comes back as a result.
	 */
	private class_3965 raycastBlock(class_3222 player, double range) {
		class_243 eye = player.method_5836(1.0F);
		class_243 end = eye.method_1019(player.method_5828(1.0F).method_1021(range));
		return player.method_37908().method_17742(new class_3959(
			eye, end, class_3959.class_3960.field_17559, class_3959.class_242.field_1348, player));
	}

	private boolean breakBlock(class_3222 player, class_1799 stack, class_2338 pos, int stage, boolean flashy) {
		class_3218 world = player.method_51469();
		class_2680 state = world.method_8320(pos);
		// Returns false before any change to the world when method_26215 is true, when canBreak
		// rejects the state, or when either player check on the position fails.
		if (state.method_26215() || !this.canBreak(world, pos, state, stage)
			|| !world.method_8505(player, pos) || player.method_21701(world, pos, player.field_13974.method_14257())) {
			return false;
		}

		// The flashy extras run only when method_8651 reports success, and they use the state read
		// before the break for the sound.
		boolean broken = world.method_8651(pos, true, player);
		if (broken && flashy) {
			world.method_14199(class_2398.field_11205, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, 8, 0.15, 0.15, 0.15, 0.0);
			world.method_8396(null, pos, state.method_26231().method_10595(), class_3419.field_15248, 0.9F, 0.9F);
		}

		return broken;
	}

	/**
	 * Negative hardness is rejected, as is anything above the stage cap: hardness 3.0 fails at
	 * stage 0 (cap 2.5) but passes at stage 1 (cap 5.5). Under the cap a block must be in one of
	 * the two tags unless its hardness is 0.8 or less, so a 1.5 block outside both tags always
	 * fails.
	 */
	private boolean canBreak(class_3218 world, class_2338 pos, class_2680 state, int stage) {
		float hardness = state.method_26214(world, pos);
		if (hardness < 0.0F || hardness > MAX_HARDNESS[stage]) {
			return false;
		}

		return state.method_26164(class_3481.field_33715)
			|| state.method_26164(class_3481.field_33716)
			|| hardness <= 0.8F;
	}

	public static int getStage(class_1799 stack) {
		// Clamps the stored value to 0..3, so 7 reads as 3 and -2 as 0, and no value can index
		// past the tables.
		return Math.max(0, Math.min(3, stack.method_7948().method_10550(STAGE_KEY)));
	}

	public static void setStage(class_1799 stack, int stage) {
		// Clamps on write too, so callers may pass any int.
		stack.method_7948().method_10569(STAGE_KEY, Math.max(0, Math.min(3, stage)));
	}

	public static class_1799 createStageStack(class_1792 item, int stage) {
		class_1799 stack = new class_1799(item);
		setStage(stack, stage);
		return stack;
	}

	/**
	 * Returns the empty-stack constant when the inventory does not match. Otherwise it works on
	 * method_7972 of the matched staff rather than the staff itself, setting one item, the next
	 * stage and method_7974(0).
	 */
	public static class_1799 getUpgradeResult(class_1263 inventory, class_1792 item) {
		UpgradeMatch match = findUpgradeMatch(inventory, item);
		if (match == null) {
			return class_1799.field_8037;
		}

		class_1799 upgraded = match.staff().method_7972();
		upgraded.method_7939(1);
		setStage(upgraded, match.nextStage());
		upgraded.method_7974(0);
		return upgraded;
	}

	/**
	 * Re-runs findUpgradeMatch, so nothing is removed unless the inventory matches at this moment.
	 * It then removes one staff and one item per row entry, each from the first slot that matches
	 * at the time.
	 */
	public static void consumeUpgradeIngredients(class_1277 inventory, class_1792 item) {
		UpgradeMatch match = findUpgradeMatch(inventory, item);
		if (match == null) {
			return;
		}

		for (int slot = 0; slot < inventory.method_5439(); slot++) {
			class_1799 stack = inventory.method_5438(slot);
			if (stack.method_31574(item)) {
				inventory.method_5434(slot, 1);
				break;
			}
		}

		for (class_1792 ingredient : UPGRADE_INGREDIENTS[match.currentStage()]) {
			removeFirstMatchingIngredient(inventory, ingredient);
		}
	}

	@Nullable
	private static UpgradeMatch findUpgradeMatch(class_1263 inventory, class_1792 item) {
		class_1799 staff = class_1799.field_8037;
		int staffCount = 0;
		Map<class_1792, Integer> found = new HashMap<>();

		for (int slot = 0; slot < inventory.method_5439(); slot++) {
			class_1799 stack = inventory.method_5438(slot);
			if (stack.method_7960()) {
				continue;
			}

			if (stack.method_31574(item)) {
				staff = stack;
				staffCount++;
			} else {
				found.merge(stack.method_7909(), 1, Integer::sum);
			}
		}

		if (staffCount != 1) {
			return null;
		}

		int currentStage = getStage(staff);
		// A staff at stage 3 has no row, so it never matches.
		if (currentStage >= UPGRADE_INGREDIENTS.length) {
			return null;
		}

		Map<class_1792, Integer> required = new HashMap<>();
		for (class_1792 ingredient : UPGRADE_INGREDIENTS[currentStage]) {
			required.merge(ingredient, 1, Integer::sum);
		}

		if (!found.equals(required)) {
			return null;
		}

		return new UpgradeMatch(staff, currentStage, currentStage + 1);
	}

	private static void removeFirstMatchingIngredient(class_1277 inventory, class_1792 ingredient) {
		for (int slot = 0; slot < inventory.method_5439(); slot++) {
			class_1799 stack = inventory.method_5438(slot);
			if (stack.method_31574(ingredient)) {
				inventory.method_5434(slot, 1);
				return;
			}
		}
	}

	/**
	 * Builds one recipe per row, three in all. Slot 0 holds the staff at the current stage, slots
	 * 1 to 6 hold the row's items, and slots 7 and 8 stay null; the i + 1 < inputs.length check
	 * caps a row at eight items.
	 */
	public static List<MatadoraTableRecipeDef> createUpgradeRecipes(class_1792 item) {
		List<MatadoraTableRecipeDef> recipes = new ArrayList<>();
		for (int stage = 0; stage < UPGRADE_INGREDIENTS.length; stage++) {
			class_1799[] inputs = new class_1799[9];
			inputs[0] = createStageStack(item, stage);
			class_1792[] ingredients = UPGRADE_INGREDIENTS[stage];
			for (int i = 0; i < ingredients.length && i + 1 < inputs.length; i++) {
				inputs[i + 1] = new class_1799(ingredients[i]);
			}

			recipes.add(MatadoraTableRecipeDef.of(createStageStack(item, stage + 1), inputs));
		}

		return recipes;
	}

	public boolean method_7886(class_1799 stack) {
		// Reports true for every stage above 0.
		return getStage(stack) > 0;
	}

	@Environment(EnvType.CLIENT)
	public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
		int stage = getStage(stack);
		tooltip.add(class_2561.method_43471("tooltip.matadora.stone_staff.line1").method_27692(class_124.field_1080));
		tooltip.add(class_2561.method_43471("tooltip.matadora.stone_staff.line2").method_27692(class_124.field_1075));
		tooltip.add(class_2561.method_43471("tooltip.matadora.stone_staff.line3").method_27692(class_124.field_1075));
		tooltip.add(class_2561.method_43469("tooltip.matadora.stone_staff.stage", class_2561.method_43471(this.stageKey(stage)))
			.method_27692(class_124.field_1065));
		tooltip.add(class_2561.method_43469("tooltip.matadora.stone_staff.power", SINGLE_COST[stage], TUNNEL_COST[stage])
			.method_27692(class_124.field_1062));
		tooltip.add(class_2561.method_43471(this.stageEffectKey(stage)).method_27692(class_124.field_1080));
		tooltip.add(class_2561.method_43471("tooltip.matadora.stone_staff.line4").method_27692(class_124.field_1063));
	}

	private String stageKey(int stage) {
		// Any value other than 1 to 3, including 0, falls back to the zero key.
		return switch (stage) {
			case 1 -> "tooltip.matadora.stone_staff.stage.one";
			case 2 -> "tooltip.matadora.stone_staff.stage.two";
			case 3 -> "tooltip.matadora.stone_staff.stage.three";
			default -> "tooltip.matadora.stone_staff.stage.zero";
		};
	}

	private String stageEffectKey(int stage) {
		return switch (stage) {
			case 1 -> "tooltip.matadora.stone_staff.effect.one";
			case 2 -> "tooltip.matadora.stone_staff.effect.two";
			case 3 -> "tooltip.matadora.stone_staff.effect.three";
			default -> "tooltip.matadora.stone_staff.effect.zero";
		};
	}

	/**
	 * staff is the inventory's own stack, so a caller that changes it changes the inventory.
	 */
	private record UpgradeMatch(class_1799 staff, int currentStage, int nextStage) {
	}
}
