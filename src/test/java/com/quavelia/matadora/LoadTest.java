/*
 * Checks what loading the mod through Launcher registers: blocks, block items, features, entity
 * attributes, the table's screen handler, key bindings, entity renderers, the crop's block layer,
 * the stone staff's upgrade_stage predicate, the HUD callback and the creative tab's contents.
 * Each test calls Launcher.loadMods first. The attribute and HUD checks then start a Host to get a
 * live world and player.
 */
package com.quavelia.matadora;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quavelia.matadora.item.StoneStaffItem;

import java.util.List;

import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3929;
import net.minecraft.class_5134;
import net.minecraft.class_5135;
import net.minecraft.class_5250;
import net.minecraft.class_5272;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

import standin.Host;
import standin.Launcher;

/** Jobs 1, 2 and 25: the mod and its client load from fabric.mod.json; the creative tab. */
class LoadTest {
    /**
     * Builds an identifier in the matadora namespace for the registry lookups below.
     */
    private static class_2960 id(String path) {
        return new class_2960("matadora", path);
    }

    @Test
    void modRegistersEverythingFromItsManifest() {
        // loadMods must return exactly one mod id, matadora.
        assertEquals(List.of("matadora"), Launcher.loadMods());
        for (String block : List.of("mana_ore", "mana_bloom", "mana_crop", "matadora_table")) {
            assertTrue(class_7923.field_41175.containsId(id(block)), block);
        }
        // mana_ore, mana_bloom and matadora_table are checked in both the block and the item
        // registry, so each must also have a block item.
        for (String item : List.of("mana_ore", "mana_bloom", "matadora_table", "matadora_staff", "stone_staff",
                "matadora_spellbook", "mana_ring", "mana_seeds", "matadora_boots", "matadora_avatar_spawn_egg")) {
            assertTrue(class_7923.field_41178.containsId(id(item)), item);
        }
        for (String feature : List.of("mana_shrine", "ritual_garden", "storm_tower", "void_rift")) {
            assertTrue(class_7923.field_41144.containsId(id(feature)), feature);
        }
        assertTrue(class_7923.field_44687.containsId(id("matadora")));
        assertTrue(class_7923.field_41187.containsId(id("matadora_table")));
        // Each of the four entity types must have its attributes defined in class_5135.
        for (String entity : List.of("storm_cultist", "eclipse_knight", "mana_wisp", "matadora_avatar")) {
            assertTrue(class_5135.hasDefinitionFor(class_7923.field_41177.method_10223(id(entity))), entity);
        }
        Host host = Host.start();
        class_1309 avatar = host.spawn(MatadoraEntities.MATADORA_AVATAR, 3, 1, 3);
        // A spawned avatar must report 220 as its max health and 16.0 as its
        // class_5134.field_23721 attribute.
        assertEquals(220.0F, avatar.method_6063());
        assertEquals(16.0, avatar.method_26825(class_5134.field_23721));
    }

    @Test
    void clientRegistersKeysRenderersHudAndScreen() {
        Launcher.loadMods();
        for (String key : List.of("key.matadora.spell_z", "key.matadora.spell_x", "key.matadora.spell_c", "key.matadora.spell_v")) {
            assertNotNull(KeyBindingHelper.find(key), key);
        }
        for (String entity : List.of("storm_cultist", "eclipse_knight", "mana_wisp", "matadora_avatar",
                "fire_bolt", "storm_bolt", "void_bolt", "wind_blade")) {
            assertNotNull(EntityRendererRegistry.getFactory(class_7923.field_41177.method_10223(id(entity))), entity);
        }
        assertTrue(class_3929.hasProvider(MatadoraScreenHandlers.MATADORA_TABLE));
        assertEquals(class_1921.method_23581(), BlockRenderLayerMap.INSTANCE.getBlockLayer(MatadoraBlocks.MANA_CROP));
        // A stage 2 stone staff must read 2.0 from the upgrade_stage predicate, with null, null
        // and 0 for the other arguments.
        class_1799 staff = StoneStaffItem.createStageStack(MatadoraItems.STONE_STAFF, 2);
        assertEquals(2.0F, class_5272.get(MatadoraItems.STONE_STAFF, id("upgrade_stage")).unclampedCall(staff, null, null, 0));
        // The HUD callback draws once the join has synced the mana.
        assertTrue(Host.start().hudLines().contains("120/120"));
    }

    @Test
    void creativeTabListsTheModsItemsInOrder() {
        Launcher.loadMods();
        List<class_1799> stacks = MatadoraItemGroups.MATADORA_GROUP.getDisplayStacks();
        // The tab lists 47 stacks in a fixed order: the mana ore block's item first, the Matadora
        // staff at index 3 and the avatar spawn egg last at 46.
        assertEquals(47, stacks.size());
        assertEquals(MatadoraBlocks.MANA_ORE.method_8389(), stacks.get(0).method_7909());
        assertEquals(MatadoraItems.MATADORA_STAFF, stacks.get(3).method_7909());
        assertEquals(MatadoraItems.MATADORA_AVATAR_SPAWN_EGG, stacks.get(46).method_7909());
        assertEquals("itemGroup.matadora", ((class_5250) MatadoraItemGroups.MATADORA_GROUP.getDisplayName()).getTranslationKey());
    }
}
