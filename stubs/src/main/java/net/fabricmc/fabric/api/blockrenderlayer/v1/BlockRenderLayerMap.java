// Stand-in for Fabric API BlockRenderLayerMap: which render layer a block is drawn in (kept in a map).
package net.fabricmc.fabric.api.blockrenderlayer.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1921;
import net.minecraft.class_2248;

public interface BlockRenderLayerMap {
    BlockRenderLayerMap INSTANCE = new Impl();

    void putBlock(class_2248 block, class_1921 renderLayer);

    /** Internal: the layer set for the block, or null (the solid default). */
    class_1921 getBlockLayer(class_2248 block);

    /** Internal: the map behind INSTANCE. */
    final class Impl implements BlockRenderLayerMap {
        private final Map<class_2248, class_1921> blockLayers = new HashMap<>();

        private Impl() {
        }

        @Override
        public void putBlock(class_2248 block, class_1921 renderLayer) {
            if (block == null || renderLayer == null) {
                throw new IllegalArgumentException("Request to map null block or render layer");
            }
            blockLayers.put(block, renderLayer);
        }

        @Override
        public class_1921 getBlockLayer(class_2248 block) {
            return blockLayers.get(block);
        }
    }
}
