/*
 * Trinket item that limits which slots accept it and adds two tooltip lines derived from one key.
 * The allowed slots are given as group/name strings at construction and compared in canEquip.
 */
package com.quavelia.matadora.item;

import dev.emi.trinkets.api.SlotReference;
import dev.emi.trinkets.api.TrinketItem;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;

public class ManaArtifactItem extends TrinketItem {
	private final String tooltipKey;
	private final Set<String> allowedSlots;

	public ManaArtifactItem(class_1792.class_1793 settings, String tooltipKey, String... allowedSlots) {
		super(settings);
		this.tooltipKey = tooltipKey;
		// Copying into a set collapses duplicate slot names. Passing none leaves the set empty,
		// which canEquip reads as every slot allowed.
		this.allowedSlots = new HashSet<>(Arrays.asList(allowedSlots));
	}

	@Override
	public boolean canEquip(class_1799 stack, SlotReference slot, class_1309 entity) {
		// The id is the group and name joined by a slash, so group a and name b give a/b, which
		// must match an allowedSlots entry exactly.
		String slotId = slot.inventory().getSlotType().getGroup() + "/" + slot.inventory().getSlotType().getName();
		return allowedSlots.isEmpty() || allowedSlots.contains(slotId);
	}

	@Override
	@Environment(EnvType.CLIENT)
	public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
		tooltip.add(class_2561.method_43471(tooltipKey).method_27692(class_124.field_1075));
		// The second line's key is the base key with .flavor appended.
		tooltip.add(class_2561.method_43471(tooltipKey + ".flavor").method_27692(class_124.field_1063));
	}
}
