/*
 * Builds a small tower. After the surface lookup and method_26216 check, it lays a 5 by 5 base
 * with a distinct rim, clears five layers above every base cell and raises four corner columns. It
 * then stacks blocks over the center and around it, with a loot container two layers up. The order
 * of steps matters because each later write lands in the cleared space; running the pillar or
 * center placements before the clearing loop would erase them.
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

public class StormTowerFeature extends class_3031<class_3111> {
    private static final class_2960 LOOT_TABLE = new class_2960("matadora", "chests/storm_tower");

    public StormTowerFeature(Codec<class_3111> configCodec) {
        super(configCodec);
    }

    @Override
    public boolean method_13151(class_5821<class_3111> context) {
        class_5281 world = context.method_33652();
        class_2338 origin = world.method_8598(class_2902.class_2903.field_13194, context.method_33655()).method_10074();
        if (!world.method_8320(origin).method_26216(world, origin)) {
            return false;
        }

        for (int x = -2; x <= 2; ++x) {
            for (int z = -2; z <= 2; ++z) {
                class_2338 floor = origin.method_10069(x, 0, z);
                // Taking the larger of |x| and |z| equal to 2 marks the same 16-cell rim as
                // testing either one; for example (2,0) and (-2,2) take field_28896, and the inner
                // 9 cells take field_28892.
                class_2680 base = Math.max(Math.abs(x), Math.abs(z)) == 2
                        ? class_2246.field_28896.method_9564()
                        : class_2246.field_28892.method_9564();
                world.method_8652(floor, base, 3);
                // Clears y+1 through y+5 over each of the 25 base cells, 125 writes in all, making
                // room for the pillars and the center stack.
                for (int y = 1; y <= 5; ++y) {
                    world.method_8652(floor.method_10086(y), class_2246.field_10124.method_9564(), 3);
                }
            }
        }

        // Five layers at each of the four corner rim cells, giving 20 placePillar calls that
        // overwrite the cleared cells.
        for (int y = 1; y <= 5; ++y) {
            placePillar(world, origin.method_10069(-2, y, -2));
            placePillar(world, origin.method_10069(2, y, -2));
            placePillar(world, origin.method_10069(-2, y, 2));
            placePillar(world, origin.method_10069(2, y, 2));
        }

        // Six above the origin: one layer past the tops of the pillars and of the cleared space.
        world.method_8652(origin.method_10086(6), class_2246.field_27171.method_9564(), 3);
        // The center stack has field_22423 on the first layer and the container on the second, so
        // the container rests on it.
        world.method_8652(origin.method_10084(), class_2246.field_22423.method_9564(), 3);
        world.method_8652(origin.method_10086(2), class_2246.field_10034.method_9564()
                .method_11657(class_2741.field_12481, class_2350.field_11035), 3);
        // The loot table is set only when the block entity read back is a class_2595.
        if (world.method_8321(origin.method_10086(2)) instanceof class_2595 container) {
            container.method_11285(LOOT_TABLE, context.method_33654().method_43055());
        }
        // The four cells beside the center on the first layer: two get field_22110, and two get
        // field_27099 with field_27220 at 4 and field_12548 true.
        world.method_8652(origin.method_10095().method_10084(), class_2246.field_22110.method_9564(), 3);
        world.method_8652(origin.method_10072().method_10084(), class_2246.field_22110.method_9564(), 3);
        world.method_8652(origin.method_10078().method_10084(), class_2246.field_27099.method_9564()
                .method_11657(class_2741.field_27220, 4)
                .method_11657(class_2741.field_12548, true), 3);
        world.method_8652(origin.method_10067().method_10084(), class_2246.field_27099.method_9564()
                .method_11657(class_2741.field_27220, 4)
                .method_11657(class_2741.field_12548, true), 3);
        return true;
    }

    /**
     * Single place for the corner column state; every pillar cell gets the same field_28891
     * default state.
     */
    private static void placePillar(class_5281 world, class_2338 pos) {
        world.method_8652(pos, class_2246.field_28891.method_9564(), 3);
    }
}
