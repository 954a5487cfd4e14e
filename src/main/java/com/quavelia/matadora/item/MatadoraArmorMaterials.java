/*
 * Defines three armor materials as enum constants. Each carries a texture name, a durability
 * multiplier, per-type defense, enchantability, an equip sound, toughness, knockback resistance
 * and a repair ingredient. Durability comes from a shared base table times the multiplier, and
 * defense from an EnumMap built by createDefenseMap. The repair ingredient supplier is wrapped in
 * a class_3528 and read through method_15332 in method_7695.
 */
package com.quavelia.matadora.item;

import java.util.EnumMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1802;
import net.minecraft.class_1856;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3528;
import net.minecraft.class_7923;

public enum MatadoraArmorMaterials implements class_1741 {
	/**
	 * createDefenseMap's arguments go in order to field_41937, field_41936, field_41935 and
	 * field_41934, so FIRE's 6 is stored under field_41935.
	 */
	FIRE("iron", 18, createDefenseMap(2, 5, 6, 2), 12, class_3417.field_14862, 1.0F, 0.0F,
		() -> class_1856.method_8091(class_1802.field_8894)),
	LIGHTNING("diamond", 20, createDefenseMap(2, 6, 7, 2), 15, class_3417.field_15103, 1.5F, 0.0F,
		() -> class_1856.method_8091(class_1802.field_27063)),
	/**
	 * The registry lookup of matadora:matadora_crystal sits inside the supplier, so the enum
	 * constructor does not run it itself.
	 */
	MATADORA("netherite", 26, createDefenseMap(4, 8, 10, 4), 22, class_3417.field_21866, 3.0F, 0.1F,
		() -> class_1856.method_8091(class_7923.field_41178.method_10223(new class_2960("matadora", "matadora_crystal"))));

	/**
	 * Base values, indexed in method_48402 by method_5927 of the type's method_48399 result.
	 */
	private static final int[] BASE_DURABILITY = new int[] { 13, 15, 16, 11 };

	private final String textureName;
	private final int durabilityMultiplier;
	private final Map<class_1738.class_8051, Integer> defense;
	private final int enchantability;
	private final class_3414 equipSound;
	private final float toughness;
	private final float knockbackResistance;
	private final class_3528<class_1856> repairIngredient;

	MatadoraArmorMaterials(String textureName, int durabilityMultiplier, Map<class_1738.class_8051, Integer> defense,
			int enchantability, class_3414 equipSound, float toughness, float knockbackResistance,
			Supplier<class_1856> repairIngredient) {
		this.textureName = textureName;
		this.durabilityMultiplier = durabilityMultiplier;
		this.defense = defense;
		this.enchantability = enchantability;
		this.equipSound = equipSound;
		this.toughness = toughness;
		this.knockbackResistance = knockbackResistance;
		this.repairIngredient = new class_3528<>(repairIngredient);
	}

	@Override
	public int method_48402(class_1738.class_8051 type) {
		// Example: index 2 for LIGHTNING gives 16 × 20 = 320.
		return BASE_DURABILITY[type.method_48399().method_5927()] * this.durabilityMultiplier;
	}

	@Override
	public int method_48403(class_1738.class_8051 type) {
		// A type missing from the map reads as 0.
		return this.defense.getOrDefault(type, 0);
	}

	@Override
	public int method_7699() {
		return this.enchantability;
	}

	@Override
	public class_3414 method_7698() {
		return this.equipSound;
	}

	@Override
	public class_1856 method_7695() {
		return this.repairIngredient.method_15332();
	}

	@Override
	public String method_7694() {
		return this.textureName;
	}

	@Override
	public float method_7700() {
		return this.toughness;
	}

	@Override
	public float method_24355() {
		return this.knockbackResistance;
	}

	private static Map<class_1738.class_8051, Integer> createDefenseMap(int boots, int leggings, int chestplate, int helmet) {
		// Only the four types put below are present; any other class_8051 value gets 0 from
		// method_48403.
		Map<class_1738.class_8051, Integer> map = new EnumMap<>(class_1738.class_8051.class);
		map.put(class_1738.class_8051.field_41937, boots);
		map.put(class_1738.class_8051.field_41936, leggings);
		map.put(class_1738.class_8051.field_41935, chestplate);
		map.put(class_1738.class_8051.field_41934, helmet);
		return map;
	}
}
