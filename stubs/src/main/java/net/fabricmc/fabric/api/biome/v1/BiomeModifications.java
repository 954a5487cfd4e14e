// Stand-in for Fabric API BiomeModifications: features and spawns added to selected biomes (recorded).
package net.fabricmc.fabric.api.biome.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2893;
import net.minecraft.class_5321;
import net.minecraft.class_6796;

public final class BiomeModifications {
    private static final List<FeatureAddition> FEATURES = new ArrayList<>();
    private static final List<SpawnAddition> SPAWNS = new ArrayList<>();

    public static void addFeature(Predicate<BiomeSelectionContext> biomeSelector, class_2893.class_2895 step,
            class_5321<class_6796> placedFeatureRegistryKey) {
        FEATURES.add(new FeatureAddition(biomeSelector, step, placedFeatureRegistryKey));
    }

    public static <T extends class_1297> void addSpawn(Predicate<BiomeSelectionContext> biomeSelector, class_1311 spawnGroup,
            class_1299<T> entityType, int weight, int minGroupSize, int maxGroupSize) {
        SPAWNS.add(new SpawnAddition(biomeSelector, spawnGroup, entityType, weight, minGroupSize, maxGroupSize));
    }

    // Internal: every feature added so far, in order.
    public static List<FeatureAddition> getFeatureAdditions() {
        return new ArrayList<>(FEATURES);
    }

    // Internal: every spawn added so far, in order.
    public static List<SpawnAddition> getSpawnAdditions() {
        return new ArrayList<>(SPAWNS);
    }

    // Internal: one addFeature call.
    public record FeatureAddition(Predicate<BiomeSelectionContext> selector, class_2893.class_2895 step,
            class_5321<class_6796> placedFeature) {
    }

    // Internal: one addSpawn call.
    public record SpawnAddition(Predicate<BiomeSelectionContext> selector, class_1311 spawnGroup, class_1299<?> entityType,
            int weight, int minGroupSize, int maxGroupSize) {
    }
}
