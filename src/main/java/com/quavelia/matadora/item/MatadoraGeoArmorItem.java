/*
 * Armor item with GeckoLib support. Each instance owns an animatable instance cache and a render
 * provider supplier from GeoItem.makeRenderer. createRenderer hands over a RenderProvider that
 * builds one MatadoraArmorRenderer on first use and reuses it for later calls. No animation
 * controllers are registered, and tooltips come from MatadoraArmorItem.
 */
package com.quavelia.matadora.item;

import com.quavelia.matadora.client.renderer.armor.MatadoraArmorRenderer;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_572;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.RenderProvider;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class MatadoraGeoArmorItem extends MatadoraArmorItem implements GeoItem {
	/**
	 * Both are created once per item instance and returned unchanged by getAnimatableInstanceCache
	 * and getRenderProvider.
	 */
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	private final Supplier<Object> renderProvider = GeoItem.makeRenderer(this);

	public MatadoraGeoArmorItem(class_1741 material, class_1738.class_8051 type, class_1792.class_1793 settings, String tooltipKey) {
		super(material, type, settings, tooltipKey);
	}

	@Override
	@Environment(EnvType.CLIENT)
	public void createRenderer(Consumer<Object> consumer) {
		// Each createRenderer call makes its own RenderProvider, whose single renderer is shared
		// by every entity and stack it serves.
		consumer.accept(new RenderProvider() {
			private MatadoraArmorRenderer renderer;

			@Override
			public class_572<class_1309> getHumanoidArmorModel(class_1309 livingEntity, class_1799 itemStack,
					class_1304 equipmentSlot, class_572<class_1309> original) {
				// created lazily on first render
				if (this.renderer == null) {
					this.renderer = new MatadoraArmorRenderer();
				}
				// prepForRender runs on every call, so the shared renderer is set up for the
				// current entity, stack and slot before it is returned.
				this.renderer.prepForRender(livingEntity, itemStack, equipmentSlot, original);
				return this.renderer;
			}
		});
	}

	@Override
	public Supplier<Object> getRenderProvider() {
		return this.renderProvider;
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
