/*
 * Checks the mod against a world from Host.start(): generated structures and their loot chests,
 * the worldgen JSON that each biome feature addition names, and how the mod's seeds, ore, crop and
 * table are placed, broken and registered. Each test calls Host.start() first and reads results
 * back through host.world(). The helpers load JSON from data/matadora on the classpath and list
 * the items of the class_1542 entities in one unit box, so each drop check expects exactly that
 * list at that spot.
 */
package com.quavelia.matadora;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quavelia.matadora.item.StoneStaffItem;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.minecraft.class_1542;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2595;
import net.minecraft.class_2586;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

import standin.Host;

/** Jobs 20 and 21: the generated structures with their loot, the world gen data, and the mod's blocks. */
class WorldAndBlocksTest {
    /** Each structure feature and where it puts its chest, from the ground block under its origin. */
    private static final Map<String, class_2338> CHESTS = Map.of(
            "mana_shrine", new class_2338(0, 1, -2), "ritual_garden", new class_2338(0, 1, 0),
            "storm_tower", new class_2338(0, 2, 0), "void_rift", new class_2338(0, 1, -2));

    private static JsonObject data(String path) {
        // Resolves against data/matadora on the classpath, so
        // data("loot_tables/chests/storm_tower") reads
        // data/matadora/loot_tables/chests/storm_tower.json; a missing file fails here with the
        // path as the message.
        InputStream in = WorldAndBlocksTest.class.getClassLoader().getResourceAsStream("data/matadora/" + path + ".json");
        assertNotNull(in, path);
        return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static List<class_1792> dropsAt(Host host, class_2338 pos) {
        List<class_1792> items = new ArrayList<>();
        // The box runs from the position's coordinates to each coordinate plus one, e.g. (0,2,3)
        // gives (0,2,3)-(1,3,4), and the filter accepts every entity, so anything else lying there
        // is counted too.
        for (class_1542 drop : host.world().method_8390(class_1542.class, new class_238(pos.method_10263(), pos.method_10264(),
                pos.method_10260(), pos.method_10263() + 1, pos.method_10264() + 1, pos.method_10260() + 1), drop -> true)) {
            items.add(drop.method_6983().method_7909());
        }
        return items;
    }

    @Test
    void structuresBuildOnSolidGroundWithTheirLootChests() {
        Host host = Host.start();
        // Four features at a step of 10 land at x = -15, -5, 5 and 15 (z = 10); Map.of gives no
        // set order, so which feature gets which x can change, and no check depends on it.
        int x = -15;
        for (Map.Entry<String, class_2338> entry : CHESTS.entrySet()) {
            class_2338 ground = new class_2338(x, 0, 10);
            // The origin passed is ground.method_10086(20), not ground itself; the generate call
            // must report true.
            assertTrue(host.generate(new class_2960("matadora", entry.getKey()), ground.method_10086(20)), entry.getKey());
            // After generation the ground value must no longer be STONE.
            assertFalse(host.world().method_8320(ground).method_27852(class_2246.STONE), entry.getKey());
            class_2586 chest = host.world().method_8321(ground.method_10069(entry.getValue().method_10263(),
                    entry.getValue().method_10264(), entry.getValue().method_10260()));
            // Also fails when no class_2586 is found at the offset, since instanceof is false for
            // null.
            assertTrue(chest instanceof class_2595, entry.getKey());
            class_2960 lootTable = ((class_2595) chest).getLootTable();
            assertEquals(new class_2960("matadora", "chests/" + entry.getKey()), lootTable);
            // The loot table's path is reused to load its JSON, which must have a non-empty
            // "pools" array.
            assertTrue(data("loot_tables/" + lootTable.getPath()).get("pools").getAsJsonArray().size() > 0);
            x += 10;
        }
        class_2338 shrine = new class_2338(0, 0, -15);
        // Its result is not asserted; only the three candle spots below are checked.
        host.generate(new class_2960("matadora", "mana_shrine"), shrine.method_10086(20));
        for (class_2338 candle : new class_2338[] {shrine.method_10069(2, 1, 0), shrine.method_10069(-2, 1, 0), shrine.method_10069(0, 1, 2)}) {
            assertTrue(host.world().method_8320(candle).method_27852(class_2246.field_27099), candle.toString());
        }
        // This origin must make generate report false, and the spot at y = 1 below it must pass
        // method_26215.
        assertFalse(host.generate(new class_2960("matadora", "void_rift"), new class_2338(100, 20, 100)));
        assertTrue(host.world().method_8320(new class_2338(100, 1, 100)).method_26215());
    }

    @Test
    void everyBiomeAdditionPointsAtPlacedAndConfiguredFeaturesInTheData() {
        Host.start();
        // Exactly six additions must have been recorded.
        assertEquals(6, BiomeModifications.getFeatureAdditions().size());
        for (BiomeModifications.FeatureAddition addition : BiomeModifications.getFeatureAdditions()) {
            class_2960 key = addition.placedFeature().getValue();
            // "feature" is read as a string, so every placed feature must name its configured
            // feature by id rather than inline it.
            String configured = data("worldgen/placed_feature/" + key.getPath()).get("feature").getAsString();
            // Only the id's path is kept, so the configured feature is always looked up under
            // data/matadora whatever namespace it names.
            JsonObject feature = data("worldgen/configured_feature/" + new class_2960(configured).getPath());
            class_2960 type = new class_2960(feature.get("type").getAsString());
            // Types outside the matadora namespace pass unchecked; matadora types must be in
            // field_41144.
            assertTrue(!type.getNamespace().equals("matadora") || class_7923.field_41144.containsId(type), type.toString());
        }
    }

    @Test
    void seedsPlantTheCropAndTheBlocksDropTheirItems() {
        Host host = Host.start();
        class_2338 farmland = new class_2338(0, 0, 3);
        host.setBlock(farmland, class_2246.FARMLAND);
        class_1799 seeds = host.hold(Play.MAIN, new class_1799(MatadoraItems.MANA_SEEDS, 3));
        host.useOnBlock(farmland, class_2350.field_11036);
        assertTrue(host.world().method_8320(farmland.method_10084()).method_27852(MatadoraBlocks.MANA_CROP));
        // Planting one seed takes the held stack from 3 to 2.
        assertEquals(2, seeds.method_7947());
        class_2338 ore = new class_2338(0, 2, 3);
        host.setBlock(ore, MatadoraBlocks.MANA_ORE);
        // The staff is put at stage 1 before use; Play.use must return true and leave only the
        // ore's own item at its spot.
        StoneStaffItem.setStage(host.hold(Play.MAIN, new class_1799(MatadoraItems.STONE_STAFF)), 1);
        assertTrue(Play.use(host));
        assertEquals(List.of(MatadoraBlocks.MANA_ORE.method_8389()), dropsAt(host, ore));
        class_2338 crop = farmland.method_10084();
        // Sets the crop to AGE 7 with flag 3 before breaking it, and expects exactly one drop, the
        // seeds.
        host.world().method_8652(crop, MatadoraBlocks.MANA_CROP.method_9564().method_11657(class_2302.AGE, 7), 3);
        host.world().method_8651(crop, true, host.player());
        assertEquals(List.of(MatadoraItems.MANA_SEEDS), dropsAt(host, crop));
        class_2338 table = new class_2338(4, 1, 4);
        host.setBlock(table, MatadoraBlocks.MATADORA_TABLE);
        host.world().method_8651(table, true, host.player());
        assertEquals(List.of(MatadoraBlocks.MATADORA_TABLE.method_8389()), dropsAt(host, table));
        for (String id : new String[] {"mana_ore", "mana_bloom", "matadora_table"}) {
            class_2960 blockId = new class_2960("matadora", id);
            // The cast throws if the item under the id is not a class_1747, and its block must be
            // the one registered under the same id.
            assertEquals(class_7923.field_41175.method_10223(blockId), ((class_1747) class_7923.field_41178.method_10223(blockId)).getBlock());
        }
        // The crop has a block but no item of its own.
        assertFalse(class_7923.field_41178.containsId(new class_2960("matadora", "mana_crop")));
    }
}
