/*
 * Armor item that shows three translated tooltip lines built from a per-instance key prefix. The
 * prefix is fixed at construction, and the lines use the suffixes .line1 to .line3, each with its
 * own format.
 */
package com.quavelia.matadora.item;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;

public class MatadoraArmorItem extends class_1738 {
	/**
	 * Prefix for the tooltip keys; a key k yields k.line1, k.line2 and k.line3.
	 */
	private final String tooltipKey;

	public MatadoraArmorItem(class_1741 material, class_1738.class_8051 type, class_1792.class_1793 settings, String tooltipKey) {
		super(material, type, settings);
		this.tooltipKey = tooltipKey;
	}

	@Override
	@Environment(EnvType.CLIENT)
	public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
		tooltip.add(class_2561.method_43471(this.tooltipKey + ".line1").method_27692(class_124.field_1075));
		tooltip.add(class_2561.method_43471(this.tooltipKey + ".line2").method_27692(class_124.field_1080));
		tooltip.add(class_2561.method_43471(this.tooltipKey + ".line3").method_27692(class_124.field_1062));
	}
}
