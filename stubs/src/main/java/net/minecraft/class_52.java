// Stand-in for Minecraft 1.20.1 LootTable (class_52): rolls a table from data/<namespace>/loot_tables/<path>.json on the
// class path, with only what the mod's tables use: pools, rolls, weighted item entries and set_count, no conditions.
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class class_52 {
    private class_52() {
    }

    /** Internal: the stacks that one roll of the table gives; none when there is no such table. */
    public static List<class_1799> roll(class_2960 id, Random random) {
        List<class_1799> stacks = new ArrayList<>();
        String path = "data/" + id.getNamespace() + "/loot_tables/" + id.getPath() + ".json";
        InputStream in = class_52.class.getClassLoader().getResourceAsStream(path);
        if (in == null) {
            return stacks;
        }
        JsonObject table;
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            table = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + path, e);
        }
        for (JsonElement element : table.getAsJsonArray("pools")) {
            JsonObject pool = element.getAsJsonObject();
            JsonArray entries = pool.getAsJsonArray("entries");
            int totalWeight = 0;
            for (JsonElement entry : entries) {
                totalWeight += weight(entry.getAsJsonObject());
            }
            for (int rolls = number(pool.get("rolls"), random); rolls > 0; rolls--) {
                int pick = random.nextInt(totalWeight);
                for (JsonElement entry : entries) {
                    pick -= weight(entry.getAsJsonObject());
                    if (pick < 0) {
                        stacks.add(stack(entry.getAsJsonObject(), random));
                        break;
                    }
                }
            }
        }
        return stacks;
    }

    private static int weight(JsonObject entry) {
        return entry.has("weight") ? entry.get("weight").getAsInt() : 1;
    }

    // An item entry's stack: one of the item, or the count that a set_count function gives.
    private static class_1799 stack(JsonObject entry, Random random) {
        int count = 1;
        if (entry.has("functions")) {
            for (JsonElement function : entry.getAsJsonArray("functions")) {
                if ("minecraft:set_count".equals(function.getAsJsonObject().get("function").getAsString())) {
                    count = number(function.getAsJsonObject().get("count"), random);
                }
            }
        }
        return new class_1799(class_7923.field_41178.method_10223(new class_2960(entry.get("name").getAsString())), count);
    }

    // A number: a constant, or {"type": "minecraft:uniform", "min", "max"}, which gives a whole number from min to max.
    private static int number(JsonElement value, Random random) {
        if (value.isJsonPrimitive()) {
            return (int) value.getAsFloat();
        }
        int min = (int) Math.floor(value.getAsJsonObject().get("min").getAsFloat());
        int max = (int) Math.floor(value.getAsJsonObject().get("max").getAsFloat());
        return min + random.nextInt(max - min + 1);
    }
}
