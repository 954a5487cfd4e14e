/*
 * Runs the mod's common setup when the loader calls onInitialize. It initializes GeckoLib,
 * registers the content classes, hooks up the mana, staff, armor-bonus and world-generation
 * systems, and then logs a message.
 */
package com.quavelia.matadora;

import com.quavelia.matadora.item.ArmorSetBonuses;
import com.quavelia.matadora.item.MatadoraStaffItem;
import com.quavelia.matadora.mana.ManaManager;
import com.quavelia.matadora.network.MatadoraNetworking;
import com.quavelia.matadora.world.MatadoraFeatures;
import com.quavelia.matadora.world.MatadoraWorldGen;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import software.bernie.geckolib.GeckoLib;

/** Common initialization for the whole mod. */
public class MatadoraMod implements ModInitializer {

    public static final String MOD_ID = "matadora";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        GeckoLib.initialize();

        // Blocks and entities are registered before items because item fields read
        // MatadoraBlocks.MANA_CROP and MatadoraEntities types.
        MatadoraBlocks.register();
        MatadoraEntities.register();
        MatadoraFeatures.register();
        MatadoraItems.register();
        MatadoraItemGroups.register();
        MatadoraScreenHandlers.register();
        MatadoraNetworking.register();

        // These calls come after all content registration in this method.
        ManaManager.register();
        MatadoraStaffItem.register();
        ArmorSetBonuses.register();
        MatadoraWorldGen.register();

        LOGGER.info("Matadora has awakened.");
    }
}
