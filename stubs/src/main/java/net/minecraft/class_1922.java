// Stand-in for Minecraft 1.20.1 BlockView (class_1922): block states, block entities and the block raycast.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public interface class_1922 {
    class_2680 method_8320(class_2338 pos);

    @Nullable
    class_2586 method_8321(class_2338 pos);

    /**
     * Steps through the blocks along the segment; the first block the context stops at gives a hit with
     * its position, the side the segment entered by, and the entry point. Otherwise a miss at the end.
     */
    default class_3965 method_17742(class_3959 context) {
        class_243 from = context.method_17750();
        class_243 to = context.method_17747();
        double[] start = {from.field_1352, from.field_1351, from.field_1350};
        double[] delta = {to.field_1352 - from.field_1352, to.field_1351 - from.field_1351, to.field_1350 - from.field_1350};
        int[] block = {(int) Math.floor(start[0]), (int) Math.floor(start[1]), (int) Math.floor(start[2])};
        int[] step = new int[3];
        double[] next = new double[3];
        double[] across = new double[3];
        for (int axis = 0; axis < 3; axis++) {
            step[axis] = delta[axis] > 0 ? 1 : delta[axis] < 0 ? -1 : 0;
            across[axis] = step[axis] == 0 ? Double.POSITIVE_INFINITY : 1.0 / Math.abs(delta[axis]);
            if (step[axis] > 0) {
                next[axis] = (block[axis] + 1 - start[axis]) / delta[axis];
            } else if (step[axis] < 0) {
                next[axis] = (start[axis] - block[axis]) / -delta[axis];
            } else {
                next[axis] = Double.POSITIVE_INFINITY;
            }
        }
        double t = 0.0;
        int enteredAxis = -1;
        while (true) {
            class_2338 pos = new class_2338(block[0], block[1], block[2]);
            // Minecraft tests each block's outline and fluid shapes and reports the point and side
            // where the segment meets that shape; this stub reports where the segment enters the
            // whole block cell the context accepts, so a partial block is hit at its cell's face.
            if (context.hits(method_8320(pos), this, pos)) {
                class_243 point = new class_243(start[0] + delta[0] * t, start[1] + delta[1] * t, start[2] + delta[2] * t);
                if (enteredAxis < 0) {
                    return new class_3965(point, facing(-delta[0], -delta[1], -delta[2]), pos, true);
                }
                int[] offset = new int[3];
                offset[enteredAxis] = -step[enteredAxis];
                return new class_3965(point, direction(offset[0], offset[1], offset[2]), pos, false);
            }
            int axis = next[0] < next[1] ? (next[0] < next[2] ? 0 : 2) : (next[1] < next[2] ? 1 : 2);
            t = next[axis];
            if (t > 1.0) {
                break;
            }
            block[axis] += step[axis];
            next[axis] += across[axis];
            enteredAxis = axis;
        }
        return class_3965.method_17778(to, facing(-delta[0], -delta[1], -delta[2]),
            new class_2338((int) Math.floor(to.field_1352), (int) Math.floor(to.field_1351), (int) Math.floor(to.field_1350)));
    }

    /** Internal: the direction with these unit offsets. */
    static class_2350 direction(int x, int y, int z) {
        for (class_2350 direction : class_2350.values()) {
            if (direction.getOffsetX() == x && direction.getOffsetY() == y && direction.getOffsetZ() == z) {
                return direction;
            }
        }
        throw new IllegalArgumentException("No direction " + x + " " + y + " " + z);
    }

    /** Internal: the direction closest to the vector (its largest component). */
    static class_2350 facing(double x, double y, double z) {
        double ax = Math.abs(x);
        double ay = Math.abs(y);
        double az = Math.abs(z);
        if (ax >= ay && ax >= az) {
            return direction(x >= 0 ? 1 : -1, 0, 0);
        }
        if (ay >= az) {
            return direction(0, y >= 0 ? 1 : -1, 0);
        }
        return direction(0, 0, z >= 0 ? 1 : -1);
    }
}
