// Stand-in for Minecraft 1.20.1 ProjectileUtil (class_1675): entity raycasts against bounding boxes.
package net.minecraft;

import java.util.function.Predicate;

import org.jetbrains.annotations.Nullable;

public final class class_1675 {
    /**
     * The entity (other than the given one) in the box, matching the predicate, whose bounding box the
     * segment min..max crosses first, if its squared distance from min is below maxDistance.
     */
    @Nullable
    public static class_3966 method_18075(class_1297 entity, class_243 min, class_243 max, class_238 box,
            Predicate<class_1297> predicate, double maxDistance) {
        double best = maxDistance;
        class_1297 found = null;
        class_243 foundPos = null;
        for (class_1297 other : entity.method_37908().getOtherEntities(entity, box, predicate)) {
            double[] b = bounds(other.method_5829());
            class_243 hit = raycastBox(b, min, max);
            if (contains(b, min)) {
                if (best >= 0.0) {
                    found = other;
                    foundPos = hit != null ? hit : min;
                    best = 0.0;
                }
            } else if (hit != null) {
                double distance = min.method_1025(hit);
                if (distance < best || best == 0.0) {
                    found = other;
                    foundPos = hit;
                    best = distance;
                }
            }
        }
        return found == null ? null : new class_3966(found, foundPos);
    }

    /** Internal: what a moving entity's next step (its velocity) runs into: an entity first, else a block. */
    public static class_239 getCollision(class_1297 entity, Predicate<class_1297> predicate) {
        class_243 start = entity.method_19538();
        class_243 velocity = entity.method_18798();
        class_243 end = start.method_1019(velocity);
        class_1937 world = entity.method_37908();
        class_239 blockHit = world.method_17742(new class_3959(start, end, class_3959.class_3960.field_17558,
            class_3959.class_242.field_1348, entity));
        if (blockHit.method_17783() != class_239.class_240.field_1333) {
            end = blockHit.method_17784();
        }
        class_239 entityHit = getEntityCollision(world, entity, start, end,
            entity.method_5829().method_18804(velocity).method_1014(1.0), predicate);
        return entityHit != null ? entityHit : blockHit;
    }

    /** Internal: the nearest entity whose box (grown by 0.3) the segment crosses; the hit is at its position. */
    @Nullable
    public static class_3966 getEntityCollision(class_1937 world, class_1297 entity, class_243 min, class_243 max,
            class_238 box, Predicate<class_1297> predicate) {
        double best = Double.MAX_VALUE;
        class_1297 found = null;
        for (class_1297 other : world.getOtherEntities(entity, box, predicate)) {
            double[] b = bounds(other.method_5829());
            for (int i = 0; i < 3; i++) {
                b[i] -= 0.3;
                b[i + 3] += 0.3;
            }
            class_243 hit = raycastBox(b, min, max);
            if (hit != null) {
                double distance = min.method_1025(hit);
                if (distance < best) {
                    found = other;
                    best = distance;
                }
            }
        }
        return found == null ? null : new class_3966(found);
    }

    /** Internal: a box as {minX, minY, minZ, maxX, maxY, maxZ}. */
    public static double[] bounds(class_238 box) {
        return new double[] {box.minX, box.minY, box.minZ, box.maxX, box.maxY, box.maxZ};
    }

    /** Internal: whether two boxes overlap (touching faces do not count). */
    public static boolean intersects(double[] a, double[] b) {
        return a[0] < b[3] && a[3] > b[0] && a[1] < b[4] && a[4] > b[1] && a[2] < b[5] && a[5] > b[2];
    }

    /** Internal: whether the point lies strictly inside the box. */
    public static boolean contains(double[] b, class_243 p) {
        return p.field_1352 > b[0] && p.field_1352 < b[3] && p.field_1351 > b[1] && p.field_1351 < b[4]
            && p.field_1350 > b[2] && p.field_1350 < b[5];
    }

    /** Internal: where the segment from..to first enters the box, or null when it misses. */
    @Nullable
    public static class_243 raycastBox(double[] b, class_243 from, class_243 to) {
        double[] start = {from.field_1352, from.field_1351, from.field_1350};
        double[] delta = {to.field_1352 - from.field_1352, to.field_1351 - from.field_1351, to.field_1350 - from.field_1350};
        double enter = 0.0;
        double exit = 1.0;
        for (int axis = 0; axis < 3; axis++) {
            double lo = b[axis];
            double hi = b[axis + 3];
            if (Math.abs(delta[axis]) < 1.0E-12) {
                if (start[axis] < lo || start[axis] > hi) {
                    return null;
                }
                continue;
            }
            double t1 = (lo - start[axis]) / delta[axis];
            double t2 = (hi - start[axis]) / delta[axis];
            enter = Math.max(enter, Math.min(t1, t2));
            exit = Math.min(exit, Math.max(t1, t2));
            if (enter > exit) {
                return null;
            }
        }
        return new class_243(start[0] + delta[0] * enter, start[1] + delta[1] * enter, start[2] + delta[2] * enter);
    }
}
