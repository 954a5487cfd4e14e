/*
 * Registers a renderer factory for each of the eight entity types listed here; the four bolt and
 * blade projectiles share class_953, and the avatar uses MatadoraAvatarRenderer.
 */
package com.quavelia.matadora.client;

import com.quavelia.matadora.MatadoraEntities;
import com.quavelia.matadora.client.renderer.MatadoraAvatarRenderer;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_3886;
import net.minecraft.class_946;
import net.minecraft.class_953;
import net.minecraft.class_960;

public final class MatadoraEntityRenderers {
    private MatadoraEntityRenderers() {}

    public static void register() {
        // The three mob types each get a different renderer class.
        EntityRendererRegistry.register(MatadoraEntities.STORM_CULTIST, class_946::new);
        EntityRendererRegistry.register(MatadoraEntities.ECLIPSE_KNIGHT, class_3886::new);
        EntityRendererRegistry.register(MatadoraEntities.MANA_WISP, class_960::new);
        EntityRendererRegistry.register(MatadoraEntities.MATADORA_AVATAR, MatadoraAvatarRenderer::new);
        EntityRendererRegistry.register(MatadoraEntities.FIRE_BOLT, class_953::new);
        EntityRendererRegistry.register(MatadoraEntities.STORM_BOLT, class_953::new);
        EntityRendererRegistry.register(MatadoraEntities.VOID_BOLT, class_953::new);
        EntityRendererRegistry.register(MatadoraEntities.WIND_BLADE, class_953::new);
    }
}
