/*
 * Draws the spellbook item through GeckoLib. Its defaulted item model, built from the id
 * matadora:matadora_spellbook, also expects textures/item/matadora_spellbook.png and
 * animations/item/matadora_spellbook.animation.json in the matadora namespace.
 */
package com.quavelia.matadora.client.renderer.item;

import com.quavelia.matadora.item.MatadoraSpellbookItem;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedItemGeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;

/** Draws the Matadora spellbook from its GeckoLib model (geo/item/matadora_spellbook.geo.json). */
public class MatadoraSpellbookRenderer extends GeoItemRenderer<MatadoraSpellbookItem> {
    public MatadoraSpellbookRenderer() {
        super(new DefaultedItemGeoModel<>(new class_2960("matadora", "matadora_spellbook")));
    }
}
