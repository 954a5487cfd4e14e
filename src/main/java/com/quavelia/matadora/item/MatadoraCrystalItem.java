/*
 * Follows the same use flow as ManaCrystalItem, with 160 mana and a boost of 8 per second for 320
 * ticks. It runs only where field_9236 is false. Use is refused at full mana, the stack shrinks
 * unless field_7477 is set, and the sound plays at pitch 0.8. The item also adds a single tooltip
 * line.
 */
package com.quavelia.matadora.item;

import com.quavelia.matadora.mana.ManaManager;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

public class MatadoraCrystalItem extends class_1792 {
	/**
	 * Passed in full no matter how close current is to max. Example: at 150 of 200, the call still
	 * receives 160.
	 */
	private static final int INSTANT_MANA = 160;
	private static final int BONUS_REGEN_DURATION_TICKS = 320;
	private static final int BONUS_REGEN_PER_SECOND = 8;

	public MatadoraCrystalItem(class_1792.class_1793 settings) {
		super(settings);
	}

	@Override
	public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		class_1799 stack = user.method_5998(hand);
		if (!world.field_9236) {
			class_3222 serverPlayer = (class_3222) user;
			int max = ManaManager.getMaxMana(serverPlayer);
			int current = ManaManager.getMana(serverPlayer);
			// A full bar returns method_22431 before any mana, boost or stack change.
			if (current >= max) {
				serverPlayer.method_7353(class_2561.method_43471("message.matadora.mana_full"), true);
				return class_1271.method_22431(stack);
			}

			ManaManager.addMana(serverPlayer, INSTANT_MANA);
			ManaManager.grantRegenBoost(serverPlayer, BONUS_REGEN_DURATION_TICKS, BONUS_REGEN_PER_SECOND);

			// Only a false field_7477 of method_31549 shrinks the stack, by one.
			if (!serverPlayer.method_31549().field_7477) {
				stack.method_7934(1);
			}

			world.method_8396(null, user.method_24515(), class_3417.field_26980, class_3419.field_15248, 1.0F, 0.8F);
		}
		// Runs on both sides after a successful server use; the early return above skips it.
		user.method_23667(hand, true);
		return class_1271.method_29237(stack, world.field_9236);
	}

	@Override
	@Environment(EnvType.CLIENT)
	public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
		tooltip.add(class_2561.method_43471("tooltip.matadora.matadora_crystal.line1").method_27692(class_124.field_1075));
	}
}
