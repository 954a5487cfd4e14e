// Stand-in for Minecraft 1.20.1 ServerWorld (class_3218): the overworld of the stand-in server.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class class_3218 extends class_1937 implements class_5281 {
    private class_26 stateManager = new class_26(new class_2487());

    public class_3218() {
        super(false);
    }

    public class_26 method_17983() {
        return stateManager;
    }

    /** Internal: saves the persistent states to NBT and reads them back, as a restart would. */
    public void reloadPersistentState() {
        stateManager = new class_26(stateManager.save());
    }

    /** Particles are not shown in the stand-in. */
    public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count,
            double deltaX, double deltaY, double deltaZ, double speed) {
        return 0;
    }

    public List<class_3222> method_18456() {
        List<class_3222> players = new ArrayList<>();
        for (class_1297 entity : getEntityList()) {
            if (entity instanceof class_3222 player && !player.method_31481()) {
                players.add(player);
            }
        }
        return players;
    }

    public List<class_3222> method_18766(Predicate<? super class_3222> predicate) {
        List<class_3222> players = new ArrayList<>();
        for (class_3222 player : method_18456()) {
            if (predicate.test(player)) {
                players.add(player);
            }
        }
        return players;
    }

    /**
     * Internal: players start tracking the entities within the entity type's track range (horizontal
     * distance, in blocks) and stop tracking those that left it.
     */
    public void updateTracking() {
        List<class_3222> players = method_18456();
        for (class_1297 entity : new ArrayList<>(getEntityList())) {
            double range = entity.method_5864().getTrackRange();
            for (class_3222 player : players) {
                if (player == entity) {
                    continue;
                }
                double dx = player.method_23317() - entity.method_23317();
                double dz = player.method_23321() - entity.method_23321();
                boolean inRange = !entity.method_31481() && dx * dx + dz * dz <= range * range;
                boolean tracking = entity.getTrackingPlayers().contains(player);
                if (inRange && !tracking) {
                    entity.getTrackingPlayers().add(player);
                    entity.method_5837(player);
                } else if (!inRange && tracking) {
                    entity.getTrackingPlayers().remove(player);
                    entity.method_5742(player);
                }
            }
        }
    }

    /** Internal: takes a leaving player out of the world; entities it tracked stop being tracked by it. */
    public void removePlayer(class_3222 player) {
        for (class_1297 entity : getEntityList()) {
            if (entity.getTrackingPlayers().remove(player)) {
                entity.method_5742(player);
            }
        }
        getEntityList().remove(player);
    }
}
