/*
 * Builds a small shrine on the ground surface. It finds the surface at the context's position and
 * refuses to build unless the block there passes the method_26216 check. It then lays a 5 by 5
 * floor with a distinct rim, clears the layer above it, and places single blocks and a loot
 * container on that cleared layer. Every write goes through method_8652 with flag 3. The loot
 * table is attached only after the container's block is placed, because the block entity is read
 * back from that position.
 */
package com.quavelia.matadora.world.feature;

import com.mojang.serialization.Codec;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2595;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3031;
import net.minecraft.class_3111;
import net.minecraft.class_5281;
import net.minecraft.class_5821;

public class ManaShrineFeature extends class_3031<class_3111> {
    /**
     * Namespaced id passed to the container's method_11285 together with a value drawn from the
     * context's method_33654.
     */
    private static final class_2960 LOOT_TABLE = new class_2960("matadora", "chests/mana_shrine");

    public ManaShrineFeature(Codec<class_3111> configCodec) {
        super(configCodec);
    }

    @Override
    public boolean method_13151(class_5821<class_3111> context) {
        class_5281 world = context.method_33652();
        // Takes the heightmap position of type field_13194 at the context's position, then steps
        // once with method_10074, so the floor is written at that block's level rather than above
        // it.
        class_2338 origin = world.method_8598(class_2902.class_2903.field_13194, context.method_33655()).method_10074();
        // Returning false reports that nothing was built; no block has been written before this
        // check.
        if (!world.method_8320(origin).method_26216(world, origin)) {
            return false;
        }

        for (int x = -2; x <= 2; ++x) {
            for (int z = -2; z <= 2; ++z) {
                class_2338 current = origin.method_10069(x, 0, z);
                // Rim test: cells with |x| or |z| equal to 2 take field_29032. That gives 16 of
                // the 25 cells, and the inner 3 by 3 (9 cells) take field_27159; for example
                // (2,-1) is rim and (1,1) is inner.
                class_2680 floor = Math.abs(x) == 2 || Math.abs(z) == 2
                        ? class_2246.field_29032.method_9564()
                        : class_2246.field_27159.method_9564();
                world.method_8652(current, floor, 3);
                // Clears the layer above every floor cell, so the placements that follow are the
                // only blocks left on that layer.
                world.method_8652(current.method_10084(), class_2246.field_10124.method_9564(), 3);
            }
        }

        // Runs after the loop, so it overwrites the cleared cell above the center.
        world.method_8652(origin.method_10084(), class_2246.field_40276.method_9564(), 3);
        world.method_8652(origin.method_10076(2).method_10084(), class_2246.field_10034.method_9564()
                .method_11657(class_2741.field_12481, class_2350.field_11035), 3);
        // Reads back the block entity just placed; if it is not a class_2595, the loot table step
        // is skipped without any signal.
        if (world.method_8321(origin.method_10076(2).method_10084()) instanceof class_2595 container) {
            container.method_11285(LOOT_TABLE, context.method_33654().method_43055());
        }
        // Each of the other three two-step offsets gets field_27099 with field_27220 set, two of
        // them to 3 and the last to 2.
        world.method_8652(origin.method_10089(2).method_10084(), class_2246.field_27099.method_9564()
                .method_11657(class_2741.field_27220, 3), 3);
        world.method_8652(origin.method_10088(2).method_10084(), class_2246.field_27099.method_9564()
                .method_11657(class_2741.field_27220, 3), 3);
        world.method_8652(origin.method_10077(2).method_10084(), class_2246.field_27099.method_9564()
                .method_11657(class_2741.field_27220, 2), 3);
        return true;
    }
}
