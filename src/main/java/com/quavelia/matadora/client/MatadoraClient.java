/*
 * Client entry point that registers network receivers, key bindings, entity renderers and the HUD,
 * links the table's screen handler type to MatadoraTableScreen, and gives the two mana plant
 * blocks the render layer from class_1921.method_23581.
 */
package com.quavelia.matadora.client;

import com.quavelia.matadora.MatadoraBlocks;
import com.quavelia.matadora.MatadoraItems;
import com.quavelia.matadora.MatadoraScreenHandlers;
import com.quavelia.matadora.item.StoneStaffItem;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3929;
import net.minecraft.class_5272;

public class MatadoraClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        MatadoraClientNetworking.register();
        MatadoraKeybindings.register();
        MatadoraEntityRenderers.register();
        ManaHud.register();
        class_3929.method_17542(MatadoraScreenHandlers.MATADORA_TABLE, MatadoraTableScreen::new);
        BlockRenderLayerMap.INSTANCE.putBlock(MatadoraBlocks.MANA_BLOOM, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(MatadoraBlocks.MANA_CROP, class_1921.method_23581());
        // Adds a property named matadora:upgrade_stage to the stone staff whose value is the
        // stack's stage from StoneStaffItem.getStage, independent of world, entity and seed.
        class_5272.method_27879(
            MatadoraItems.STONE_STAFF,
            new class_2960("matadora", "upgrade_stage"),
            (stack, world, entity, seed) -> StoneStaffItem.getStage(stack)
        );
    }
}
