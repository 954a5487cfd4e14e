// Stand-in for Minecraft 1.20.1 DefaultFeatureConfig (class_3111): the empty feature config.
package net.minecraft;

import com.mojang.serialization.Codec;

public class class_3111 {
    public static final class_3111 field_13603 = new class_3111();
    public static final Codec<class_3111> field_24893 = Codec.unit(() -> field_13603);
}
