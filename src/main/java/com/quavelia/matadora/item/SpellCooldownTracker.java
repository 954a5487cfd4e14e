/*
 * Records and tests cooldowns on an item stack's tag under a key the caller chooses, storing the
 * world tick at which each ends; an untagged stack or absent key counts as ready.
 */
package com.quavelia.matadora.item;

import net.minecraft.class_1799;
import net.minecraft.class_3222;

public final class SpellCooldownTracker {
	private SpellCooldownTracker() {
	}

	public static boolean isOnCooldown(class_3222 player, class_1799 stack, String key) {
		if (!stack.method_7985()) {
			return false;
		}

		long readyTick = stack.method_7948().method_10537(key);
		return player.method_51469().method_8510() < readyTick;
	}

	public static void setCooldown(class_3222 player, class_1799 stack, String key, int cooldownTicks) {
		stack.method_7948().method_10544(key, player.method_51469().method_8510() + cooldownTicks);
	}
}
