// Stand-in for Trinkets TrinketsApi: trinket components of entities, with slots and tags from the class path.
package dev.emi.trinkets.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.Predicate;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class TrinketsApi {
    private static final String ENTITIES_DIR = "data/trinkets/entities/";
    /**
     * Components live in this weak map, keyed by entity and built on first lookup. Trinkets
     * instead attaches its component to each entity through Cardinal Components API.
     */
    private static final Map<class_1309, TrinketComponent> COMPONENTS = new WeakHashMap<>();
    private static final Map<String, Set<String>> TAGS = new LinkedHashMap<>();
    private static Map<String, Set<String>> entitySlots;

    public static Optional<TrinketComponent> getTrinketComponent(class_1309 entity) {
        if (entity == null) {
            return Optional.empty();
        }
        List<String> slotIds = getSlotIds(entity);
        if (slotIds.isEmpty()) {
            return Optional.empty();
        }
        synchronized (COMPONENTS) {
            return Optional.of(COMPONENTS.computeIfAbsent(entity, e -> new EntityComponent(e, slotIds)));
        }
    }

    // Internal: the slots ("group/name") enabled for this entity by data/trinkets/entities/*.json, in file order.
    public static List<String> getSlotIds(class_1309 entity) {
        Set<String> slots = new LinkedHashSet<>();
        for (Map.Entry<String, Set<String>> entry : loadEntitySlots().entrySet()) {
            if (matchesEntity(entry.getKey(), entity)) {
                slots.addAll(entry.getValue());
            }
        }
        return new ArrayList<>(slots);
    }

    // Internal: whether stack may go into that index of that slot: listed in the slot's item tag
    // (or trinkets:all), then the item's own canEquip.
    public static boolean canInsert(class_1799 stack, SlotReference ref, class_1309 entity) {
        if (stack == null || stack.method_7960()) {
            return false;
        }
        SlotType type = ref.inventory().getSlotType();
        class_2960 id = class_7923.field_41178.getId(stack.method_7909());
        String itemId = String.valueOf(id);
        // Only a fixed tag test runs here, and it reads tag files from the class path rather than
        // the game's loaded tags. Trinkets runs the slot's validator predicates, of which the tag
        // test is only the default.
        if (!tag(type.getId()).contains(itemId) && !tag("all").contains(itemId)) {
            return false;
        }
        if (stack.method_7909() instanceof TrinketItem trinket) {
            return trinket.canEquip(stack, ref, entity);
        }
        return true;
    }

    // Internal: puts stack (this very object) into the first free index of slot "group/name".
    // False when the entity has no such slot, the slot is full, or the stack is refused.
    public static boolean equip(class_1309 entity, String slotId, class_1799 stack) {
        TrinketInventory inventory = getInventory(entity, slotId);
        if (inventory == null) {
            return false;
        }
        for (int i = 0; i < inventory.size(); i++) {
            if (inventory.getStack(i).method_7960()) {
                SlotReference ref = new SlotReference(inventory);
                if (!canInsert(stack, ref, entity)) {
                    return false;
                }
                inventory.setStack(i, stack);
                return true;
            }
        }
        return false;
    }

    // Internal: the inventory of slot "group/name" of this entity, or null.
    public static TrinketInventory getInventory(class_1309 entity, String slotId) {
        int slash = slotId.indexOf('/');
        if (slash < 0) {
            return null;
        }
        Optional<TrinketComponent> component = getTrinketComponent(entity);
        if (component.isEmpty()) {
            return null;
        }
        Map<String, TrinketInventory> group = component.get().getInventory().get(slotId.substring(0, slash));
        return group == null ? null : group.get(slotId.substring(slash + 1));
    }

    // An entity id of the entities file ("player", "minecraft:zombie", ...) against the entity's type.
    private static boolean matchesEntity(String entityId, class_1309 entity) {
        String id = entityId.contains(":") ? entityId : "minecraft:" + entityId;
        if (id.equals("minecraft:player")) {
            return entity instanceof class_1657;
        }
        return id.equals(String.valueOf(class_7923.field_41177.getId(entity.method_5864())));
    }

    /**
     * Entity slots are read from the class path once and then kept for the life of the class.
     * Trinkets reloads them from data packs on every resource reload.
     */
    private static synchronized Map<String, Set<String>> loadEntitySlots() {
        if (entitySlots != null) {
            return entitySlots;
        }
        Map<String, Set<String>> result = new LinkedHashMap<>();
        for (String path : listJson(ENTITIES_DIR)) {
            for (JsonObject json : readAll(path)) {
                boolean replace = json.has("replace") && json.get("replace").getAsBoolean();
                List<String> slots = new ArrayList<>();
                for (JsonElement slot : array(json, "slots")) {
                    slots.add(slot.getAsString());
                }
                for (JsonElement entity : array(json, "entities")) {
                    Set<String> set = result.computeIfAbsent(entity.getAsString(), k -> new LinkedHashSet<>());
                    if (replace) {
                        set.clear();
                    }
                    set.addAll(slots);
                }
            }
        }
        entitySlots = result;
        return result;
    }

    /**
     * Only amount is read from slot files, taking the largest value across all copies and
     * defaulting to 1. Trinkets slot files also carry fields such as validator predicates and drop
     * rules, which this stub never reads.
     */
    private static int slotAmount(String slotId) {
        int amount = 1;
        for (JsonObject json : readAll("data/trinkets/slots/" + slotId + ".json")) {
            if (json.has("amount")) {
                amount = Math.max(amount, json.get("amount").getAsInt());
            }
        }
        return amount;
    }

    // The item ids of item tag trinkets:<path> (and the tags it includes).
    private static Set<String> tag(String path) {
        synchronized (TAGS) {
            Set<String> cached = TAGS.get(path);
            if (cached == null) {
                cached = readItemTag("trinkets", path, new HashSet<>());
                TAGS.put(path, cached);
            }
            return cached;
        }
    }

    private static Set<String> readItemTag(String namespace, String path, Set<String> seen) {
        Set<String> ids = new LinkedHashSet<>();
        if (!seen.add(namespace + ":" + path)) {
            return ids;
        }
        for (JsonObject json : readAll("data/" + namespace + "/tags/items/" + path + ".json")) {
            if (json.has("replace") && json.get("replace").getAsBoolean()) {
                ids.clear();
            }
            for (JsonElement value : array(json, "values")) {
                // An object entry counts by its id alone, and its required flag is never read. In
                // Minecraft, an entry marked as not required is dropped when its item does not
                // exist.
                String id = value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString();
                if (id.startsWith("#")) {
                    String ref = id.substring(1);
                    int colon = ref.indexOf(':');
                    String ns = colon < 0 ? "minecraft" : ref.substring(0, colon);
                    ids.addAll(readItemTag(ns, ref.substring(colon + 1), seen));
                } else {
                    ids.add(id.contains(":") ? id : "minecraft:" + id);
                }
            }
        }
        return ids;
    }

    private static JsonArray array(JsonObject json, String key) {
        return json.has(key) && json.get(key).isJsonArray() ? json.getAsJsonArray(key) : new JsonArray();
    }

    private static ClassLoader loader() {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        return loader != null ? loader : TrinketsApi.class.getClassLoader();
    }

    // Every copy of one resource on the class path, parsed as JSON objects.
    private static List<JsonObject> readAll(String path) {
        List<JsonObject> result = new ArrayList<>();
        try {
            Enumeration<URL> urls = loader().getResources(path);
            while (urls.hasMoreElements()) {
                try (InputStream in = urls.nextElement().openStream();
                        Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    JsonElement element = JsonParser.parseReader(reader);
                    if (element.isJsonObject()) {
                        result.add(element.getAsJsonObject());
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + path, e);
        }
        return result;
    }

    // The paths of the .json files directly in a class path folder, in every class path root, sorted.
    private static List<String> listJson(String dir) {
        Set<String> paths = new LinkedHashSet<>();
        try {
            Enumeration<URL> urls = loader().getResources(dir);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if ("file".equals(url.getProtocol())) {
                    File[] files = new File(url.toURI()).listFiles();
                    if (files != null) {
                        for (File file : files) {
                            if (file.isFile() && file.getName().endsWith(".json")) {
                                paths.add(dir + file.getName());
                            }
                        }
                    }
                } else if ("jar".equals(url.getProtocol())) {
                    URLConnection connection = url.openConnection();
                    if (connection instanceof JarURLConnection jarConnection) {
                        jarConnection.setUseCaches(false);
                        try (JarFile jar = jarConnection.getJarFile()) {
                            Enumeration<JarEntry> entries = jar.entries();
                            while (entries.hasMoreElements()) {
                                String name = entries.nextElement().getName();
                                String rest = name.startsWith(dir) ? name.substring(dir.length()) : "";
                                if (rest.endsWith(".json") && !rest.contains("/")) {
                                    paths.add(name);
                                }
                            }
                        }
                    }
                }
            }
        } catch (IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException("Cannot list " + dir, e);
        }
        List<String> sorted = new ArrayList<>(paths);
        Collections.sort(sorted);
        return sorted;
    }

    private static final class EntityComponent implements TrinketComponent {
        private final Map<String, Map<String, TrinketInventory>> inventory = new LinkedHashMap<>();

        EntityComponent(class_1309 entity, List<String> slotIds) {
            for (String slotId : slotIds) {
                int slash = slotId.indexOf('/');
                if (slash < 0) {
                    continue;
                }
                String group = slotId.substring(0, slash);
                String name = slotId.substring(slash + 1);
                SlotType type = new SlotType(group, name, slotAmount(slotId));
                inventory.computeIfAbsent(group, g -> new LinkedHashMap<>()).put(name, new TrinketInventory(type, this));
            }
        }

        @Override
        public Map<String, Map<String, TrinketInventory>> getInventory() {
            return inventory;
        }

        @Override
        public boolean isEquipped(Predicate<class_1799> predicate) {
            for (Map<String, TrinketInventory> group : inventory.values()) {
                for (TrinketInventory slot : group.values()) {
                    for (int i = 0; i < slot.size(); i++) {
                        class_1799 stack = slot.getStack(i);
                        if (!stack.method_7960() && predicate.test(stack)) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
    }
}
