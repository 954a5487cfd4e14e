/*
 * Builds a round platform. After the surface lookup and method_26216 check, it walks a 7 by 7
 * grid, picks a floor block from three distance bands around the center, and clears the layer
 * above every grid cell. It then fills that cleared layer with a center block whose field_23187 is
 * 4, a container holding LOOT_TABLE two steps out, and three more blocks at the other two-step
 * offsets.
 */
package com.quavelia.matadora.world.feature;

import com.mojang.serialization.Codec;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2595;
import net.minecraft.class_2741;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3031;
import net.minecraft.class_3111;
import net.minecraft.class_5281;
import net.minecraft.class_5821;

public class VoidRiftFeature extends class_3031<class_3111> {
    private static final class_2960 LOOT_TABLE = new class_2960("matadora", "chests/void_rift");

    public VoidRiftFeature(Codec<class_3111> configCodec) {
        super(configCodec);
    }

    @Override
    public boolean method_13151(class_5821<class_3111> context) {
        class_5281 world = context.method_33652();
        class_2338 origin = world.method_8598(class_2902.class_2903.field_13194, context.method_33655()).method_10074();
        if (!world.method_8320(origin).method_26216(world, origin)) {
            return false;
        }

        // Round platform of three rings around the center
        for (int x = -3; x <= 3; ++x) {
            for (int z = -3; z <= 3; ++z) {
                // Squared distances run from 0 to 18, so the int sum is exact.
                double distance = Math.sqrt(x * x + z * z);
                class_2338 base = origin.method_10069(x, 0, z);

                // Below 1.2 covers the center and its four neighbors (5 cells). From 1.2 to under
                // 2.4 covers squared distances 2, 4 and 5 (16 cells), and from 2.4 to under 3.2
                // covers 8, 9 and 10 (16 cells). The 12 corner cells with squared distance 13 or
                // more, such as (3,2), keep their floor.
                if (distance < 1.2) {
                    // center
                    world.method_8652(base, class_2246.field_10540.method_9564(), 3);
                } else if (distance < 2.4) {
                    // inner ring
                    world.method_8652(base, class_2246.field_22423.method_9564(), 3);
                } else if (distance < 3.2) {
                    // outer ring
                    world.method_8652(base, class_2246.field_23869.method_9564(), 3);
                }

                // Unlike the floor writes, this runs for all 49 cells, so the corners outside 3.2
                // are cleared too.
                world.method_8652(base.method_10084(), class_2246.field_10124.method_9564(), 3);
            }
        }

        // Central structure
        world.method_8652(origin.method_10084(), class_2246.field_23152.method_9564().method_11657(class_2741.field_23187, 4), 3);
        // Comes after the loop, so the clearing write does not wipe out the container.
        world.method_8652(origin.method_10076(2).method_10084(), class_2246.field_10034.method_9564()
                .method_11657(class_2741.field_12481, class_2350.field_11035), 3);
        // The loot table is skipped when the block entity read back is not a class_2595.
        if (world.method_8321(origin.method_10076(2).method_10084()) instanceof class_2595 container) {
            container.method_11285(LOOT_TABLE, context.method_33654().method_43055());
        }

        // Two of the remaining two-step offsets get field_22089, and the last gets field_22092.
        world.method_8652(origin.method_10089(2).method_10084(), class_2246.field_22089.method_9564(), 3);
        world.method_8652(origin.method_10088(2).method_10084(), class_2246.field_22089.method_9564(), 3);
        world.method_8652(origin.method_10077(2).method_10084(), class_2246.field_22092.method_9564(), 3);
        // Returns true once every write has been issued; the results of the method_8652 calls are
        // not checked.
        return true;
    }
}
