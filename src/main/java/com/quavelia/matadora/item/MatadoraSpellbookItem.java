/*
 * Casts four keybound spells from one book. Key index 0 to 3 maps to fire, lightning, eclipse or
 * wind, and each cast is delegated to that school's staff castSpell with a base or alternate
 * skill. castKeyboundSpell checks the index range, then the spellbook level, then the school
 * level, then a per-slot cooldown kept on the stack's tag. Four parallel arrays supply the mana
 * cost and cooldown for the chosen slot and mode, and the cooldown is recorded only after a
 * successful cast. Using the book opens the grimoire screen on the client, while the server syncs
 * mana and sends a hint.
 */
package com.quavelia.matadora.item;

import com.quavelia.matadora.client.MatadoraGrimoireScreen;
import com.quavelia.matadora.client.renderer.item.MatadoraSpellbookRenderer;
import com.quavelia.matadora.mana.MagicProgressionManager;
import com.quavelia.matadora.mana.MagicSchool;
import com.quavelia.matadora.mana.ManaManager;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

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
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_756;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.RenderProvider;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class MatadoraSpellbookItem extends class_1792 implements KeyboardSpellCaster, GeoItem {
	private static final String SPELLBOOK_COOLDOWNS_KEY = "SpellbookCooldowns";
	/**
	 * Indexed by key slot (0 fire, 1 lightning, 2 eclipse, 3 wind), matching the switches below;
	 * all four arrays must keep length four because only BASE_COOLDOWNS.length bounds the index.
	 */
	private static final int[] BASE_MANA_COSTS = { 16, 20, 22, 12 };
	private static final int[] ALT_MANA_COSTS = { 78, 58, 54, 30 };
	/**
	 * Cooldowns are in ticks; an alternate fire cast, for example, blocks slot 0 for 78 ticks.
	 */
	private static final int[] BASE_COOLDOWNS = { 28, 34, 40, 20 };
	private static final int[] ALT_COOLDOWNS = { 78, 66, 70, 52 };

	/**
	 * Both objects are built once per item instance and returned unchanged by
	 * getAnimatableInstanceCache and getRenderProvider.
	 */
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	private final Supplier<Object> renderProvider = GeoItem.makeRenderer(this);

	public MatadoraSpellbookItem(class_1792.class_1793 settings) {
		super(settings);
		GeoItem.registerSyncedAnimatable(this);
	}

	@Override
	public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		class_1799 stack = user.method_5998(hand);
		// The client opens the grimoire while the server syncs mana and sends the hint; the result
		// passes world.field_9236 as its flag, so the two sides report differently.
		if (world.field_9236) {
			openGrimoireScreen();
		} else {
			ManaManager.sync((class_3222) user);
			user.method_7353(class_2561.method_43471("message.matadora.spellbook_hint"), true);
		}
		return class_1271.method_29237(stack, world.field_9236);
	}

	@Environment(EnvType.CLIENT)
	private void openGrimoireScreen() {
		class_310 client = class_310.method_1551();
		// Opening is skipped when no client instance is returned.
		if (client != null) {
			client.method_1507(new MatadoraGrimoireScreen());
		}
	}

	@Override
	public boolean castKeyboundSpell(class_3222 player, class_1268 hand, int keyIndex, boolean alternate) {
		class_1799 stack = player.method_5998(hand);
		// Indices outside 0..3 are rejected before any array lookup or level check, so a bad key
		// sends no message.
		if (keyIndex < 0 || keyIndex >= BASE_COOLDOWNS.length) {
			return false;
		}
		// The general spellbook level gates every slot and is checked before the per-school level.
		if (!MagicProgressionManager.canUseSpellbook(player)) {
			MagicProgressionManager.sendRequirementMessage(player, MagicProgressionManager.LEVEL_SPELLBOOK);
			return false;
		}
		
		// After the range check the default arm is never reached, so school is non-null below.
		MagicSchool school = switch (keyIndex) {
			case 0 -> MagicSchool.FIRE;
			case 1 -> MagicSchool.LIGHTNING;
			case 2 -> MagicSchool.ECLIPSE;
			case 3 -> MagicSchool.WIND;
			default -> null;
		};
		
		// A spell on cooldown is refused silently with false, and this is tested only once the
		// school is allowed.
		if (school != null && MagicProgressionManager.canUseSchool(player, school, alternate)) {
			if (isSpellOnCooldown(player, stack, keyIndex)) {
				return false;
			}

			// Key 1 with alternate set costs 58 mana and a 66-tick cooldown; without it, the cost
			// is 20 mana and 34 ticks.
			int manaCost = alternate ? ALT_MANA_COSTS[keyIndex] : BASE_MANA_COSTS[keyIndex];
			int cooldownTicks = alternate ? ALT_COOLDOWNS[keyIndex] : BASE_COOLDOWNS[keyIndex];
			boolean casted = switch (keyIndex) {
				case 0 -> FireStaffItem.castSpell(player, hand, this, stack, alternate ? FireStaffItem.SKILL_BLAST : FireStaffItem.SKILL_BURST, manaCost, cooldownTicks, false);
				case 1 -> LightningStaffItem.castSpell(player, hand, this, stack, alternate ? LightningStaffItem.SKILL_PRISON : LightningStaffItem.SKILL_CHAIN, manaCost, cooldownTicks, false);
				case 2 -> EclipseStaffItem.castSpell(player, hand, this, stack, alternate ? EclipseStaffItem.SKILL_HORIZON : EclipseStaffItem.SKILL_PULSE, manaCost, cooldownTicks, false);
				case 3 -> WindStaffItem.castSpell(player, hand, this, stack, alternate ? WindStaffItem.SKILL_CYCLONE : WindStaffItem.SKILL_SLASH, manaCost, cooldownTicks, false);
				default -> false;
			};
			// The slot cooldown is written only on success, so a failed cast can be retried at
			// once.
			if (casted) {
				setSpellCooldown(player, stack, keyIndex, cooldownTicks);
			}
			return casted;
		} else {
			// Tell the player which level this spell requires
			int requiredLevel = switch (school) {
				case FIRE -> MagicProgressionManager.LEVEL_FIRE_ADVANCED;
				case LIGHTNING -> alternate ? MagicProgressionManager.LEVEL_LIGHTNING_ADVANCED : MagicProgressionManager.LEVEL_LIGHTNING;
				case ECLIPSE -> alternate ? MagicProgressionManager.LEVEL_ECLIPSE_ADVANCED : MagicProgressionManager.LEVEL_ECLIPSE;
				case WIND -> MagicProgressionManager.LEVEL_WIND_ADVANCED;
			};
			MagicProgressionManager.sendRequirementMessage(player, requiredLevel);
			return false;
		}
	}

	@Override
	public boolean method_7886(class_1799 stack) { 
		return true;
	}

	// ---- GeckoLib ----
	@Environment(EnvType.CLIENT)
	@Override
	public void createRenderer(Consumer<Object> consumer) {
		// The renderer is created lazily on its first request and the same instance is reused
		// afterwards.
		consumer.accept(new RenderProvider() {
			private MatadoraSpellbookRenderer renderer;

			@Override
			public class_756 getCustomRenderer() {
				if (this.renderer == null) {
					this.renderer = new MatadoraSpellbookRenderer();
				}
				return this.renderer;
			}
		});
	}

	@Override public Supplier<Object> getRenderProvider() { return this.renderProvider; }
	/**
	 * No animation controllers are registered.
	 */
	@Override public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {}
	@Override public AnimatableInstanceCache getAnimatableInstanceCache() { return this.cache; }

	private static boolean isSpellOnCooldown(class_3222 player, class_1799 stack, int spellIndex) {
		// A stack without a tag has no recorded cooldown, so it counts as ready and no tag is
		// created.
		if (!stack.method_7985()) {
			return false;
		}

		// A missing key reads as 0; with a stored tick of 1034 at world time 1000, the slot stays
		// blocked for 34 more ticks.
		long readyTick = stack.method_7948().method_10537(cooldownKey(spellIndex));
		long currentTime = player.method_51469().method_8510();
		return currentTime < readyTick;
	}

	private static void setSpellCooldown(class_3222 player, class_1799 stack, int spellIndex, int cooldownTicks) {
		// Stores the absolute ready tick, world time plus cooldown, creating the tag if needed; a
		// 34-tick cooldown cast at time 1000 stores 1034.
		stack.method_7948().method_10544(
			cooldownKey(spellIndex),
			player.method_51469().method_8510() + cooldownTicks
		);
	}

	private static String cooldownKey(int spellIndex) {
		// Each slot gets its own key, such as SpellbookCooldowns2 for eclipse.
		return SPELLBOOK_COOLDOWNS_KEY + spellIndex;
	}

	@Environment(EnvType.CLIENT)
	@Override
	public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
		// Eight translated lines are added, each with its own formatting.
		tooltip.add(class_2561.method_43471("tooltip.matadora.spellbook.line1").method_27692(class_124.field_1076));
		tooltip.add(class_2561.method_43471("tooltip.matadora.spellbook.line2").method_27692(class_124.field_1075));
		tooltip.add(class_2561.method_43471("tooltip.matadora.spellbook.line3").method_27692(class_124.field_1075));
		tooltip.add(class_2561.method_43471("tooltip.matadora.spellbook.line4").method_27692(class_124.field_1062));
		tooltip.add(class_2561.method_43471("tooltip.matadora.spellbook.line5").method_27692(class_124.field_1077));
		tooltip.add(class_2561.method_43471("tooltip.matadora.spellbook.line6").method_27692(class_124.field_1080));
		tooltip.add(class_2561.method_43471("tooltip.matadora.spellbook.line7").method_27692(class_124.field_1075));
		tooltip.add(class_2561.method_43471("tooltip.matadora.spellbook.requirement").method_27692(class_124.field_1076));
	}
}
