// Stand-in for Fabric API BiomeSelectionContext: what a biome selector is asked about one biome.
package net.fabricmc.fabric.api.biome.v1;

public interface BiomeSelectionContext {
    // Internal: whether the biome can generate in the overworld.
    boolean isInOverworld();
}
