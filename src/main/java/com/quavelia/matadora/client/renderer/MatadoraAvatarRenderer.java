/*
 * Draws the avatar entity through GeckoLib. Its defaulted model, built from the id
 * matadora:matadora_avatar, also expects textures/entity/matadora_avatar.png and
 * animations/entity/matadora_avatar.animation.json, so those files must exist under that id.
 */
package com.quavelia.matadora.client.renderer;

import com.quavelia.matadora.entity.MatadoraAvatarEntity;

import net.minecraft.class_2960;
import net.minecraft.class_5617;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/** Draws the Matadora avatar from its GeckoLib model (geo/entity/matadora_avatar.geo.json). */
public class MatadoraAvatarRenderer extends GeoEntityRenderer<MatadoraAvatarEntity> {
    public MatadoraAvatarRenderer(class_5617.class_5618 context) {
        super(context, new DefaultedEntityGeoModel<>(new class_2960("matadora", "matadora_avatar")));
    }
}
