// Stand-in for Minecraft 1.20.1 Feature (class_3031): a world generation feature.
package net.minecraft;

import com.mojang.serialization.Codec;

public abstract class class_3031<FC> {
    /**
     * The codec is dropped here; the game's Feature keeps it for codec().
     */
    public class_3031(Codec<FC> configCodec) {
    }

    public abstract boolean method_13151(class_5821<FC> context);
}
