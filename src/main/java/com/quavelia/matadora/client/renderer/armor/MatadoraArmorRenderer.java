/*
 * Draws the armor through GeckoLib. Its defaulted item model, built from the id
 * matadora:armor/matadora_armor, also expects textures/item/armor/matadora_armor.png and
 * animations/item/armor/matadora_armor.animation.json in the matadora namespace.
 */
package com.quavelia.matadora.client.renderer.armor;

import com.quavelia.matadora.item.MatadoraGeoArmorItem;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedItemGeoModel;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

/** Draws the Matadora armor from its GeckoLib model (geo/item/armor/matadora_armor.geo.json). */
public class MatadoraArmorRenderer extends GeoArmorRenderer<MatadoraGeoArmorItem> {
    public MatadoraArmorRenderer() {
        super(new DefaultedItemGeoModel<>(new class_2960("matadora", "armor/matadora_armor")));
    }
}
