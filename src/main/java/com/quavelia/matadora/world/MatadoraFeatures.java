/*
 * Creates four world generation features, each with the class_3111.field_24893 configuration, and
 * registers them in class_7923.field_41144 under matadora ids. The registration runs in the static
 * initializers, the first time the class is loaded.
 */
package com.quavelia.matadora.world;

import com.quavelia.matadora.world.feature.ManaShrineFeature;
import com.quavelia.matadora.world.feature.RitualGardenFeature;
import com.quavelia.matadora.world.feature.StormTowerFeature;
import com.quavelia.matadora.world.feature.VoidRiftFeature;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3031;
import net.minecraft.class_3111;
import net.minecraft.class_7923;

public final class MatadoraFeatures {
    public static final class_3031<class_3111> MANA_SHRINE = class_2378.method_10230(
            class_7923.field_41144,
            new class_2960("matadora", "mana_shrine"),
            new ManaShrineFeature(class_3111.field_24893)
    );

    public static final class_3031<class_3111> RITUAL_GARDEN = class_2378.method_10230(
            class_7923.field_41144,
            new class_2960("matadora", "ritual_garden"),
            new RitualGardenFeature(class_3111.field_24893)
    );

    public static final class_3031<class_3111> STORM_TOWER = class_2378.method_10230(
            class_7923.field_41144,
            new class_2960("matadora", "storm_tower"),
            new StormTowerFeature(class_3111.field_24893)
    );

    public static final class_3031<class_3111> VOID_RIFT = class_2378.method_10230(
            class_7923.field_41144,
            new class_2960("matadora", "void_rift"),
            new VoidRiftFeature(class_3111.field_24893)
    );

    /**
     * Holds only static members, so no instances are made.
     */
    private MatadoraFeatures() {
    }

    /**
     * Has no body; calling it loads the class, which runs the four static registrations above.
     */
    public static void register() {
    }
}
