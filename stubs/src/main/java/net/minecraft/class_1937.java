// Stand-in for Minecraft 1.20.1 World (class_1937): blocks in a map, block entities, entities and time.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

import org.jetbrains.annotations.Nullable;

public abstract class class_1937 implements class_1936 {
    public static final int BOTTOM_Y = -64;
    public static final int TOP_Y = 320;

    public final boolean field_9236;
    private final Map<Key, class_2680> blocks = new HashMap<>();
    private final Map<Key, class_2586> blockEntities = new HashMap<>();
    private final List<class_1297> entities = new ArrayList<>();
    private final Random random = new Random();
    private final class_8109 damageSources = new class_8109();
    private long time;

    protected class_1937(boolean isClient) {
        this.field_9236 = isClient;
    }

    private record Key(int x, int y, int z) {
        static Key of(class_2338 pos) {
            return new Key(pos.method_10263(), pos.method_10264(), pos.method_10260());
        }
    }

    public boolean method_8608() {
        return field_9236;
    }

    /** Internal: the damage sources of this world. */
    public class_8109 getDamageSources() {
        return damageSources;
    }

    // ---- time ----

    public long method_8510() {
        return time;
    }

    /** Internal. */
    public void setTime(long time) {
        this.time = time;
    }

    // ---- blocks ----

    @Override
    public class_2680 method_8320(class_2338 pos) {
        class_2680 state = blocks.get(Key.of(pos));
        return state != null ? state : class_2246.field_10124.method_9564();
    }

    /** Sets the state; a block entity is made for a block entity provider and dropped when the block goes. */
    @Override
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        // Flags are ignored in this stub; Minecraft uses them for neighbor updates and client
        // sync.
        Key key = Key.of(pos);
        class_2680 old = method_8320(pos);
        if (old.equals(state)) {
            return false;
        }
        if (state.method_26215()) {
            blocks.remove(key);
        } else {
            blocks.put(key, state);
        }
        boolean sameBlock = old.method_26204() == state.method_26204();
        if (!sameBlock || !blockEntities.containsKey(key)) {
            blockEntities.remove(key);
            if (state.method_26204() instanceof class_2343 provider) {
                class_2586 blockEntity = provider.method_10123(new class_2338(key.x(), key.y(), key.z()), state);
                if (blockEntity != null) {
                    blockEntities.put(key, blockEntity);
                }
            }
        }
        return true;
    }

    @Nullable
    @Override
    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(Key.of(pos));
    }

    /** Sets the block to air; with drop, a stack of each item its loot table blocks/&lt;path&gt; gives lies there. */
    public boolean method_8651(class_2338 pos, boolean drop, @Nullable class_1297 breakingEntity) {
        class_2680 state = method_8320(pos);
        if (state.method_26215()) {
            return false;
        }
        if (drop && !field_9236) {
            class_2960 id = class_7923.field_41175.getId(state.method_26204());
            for (class_1799 stack : class_52.roll(new class_2960(id.getNamespace(), "blocks/" + id.getPath()), random)) {
                method_8649(new class_1542(this, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, stack));
            }
        }
        return method_8652(pos, class_2246.field_10124.method_9564(), 3);
    }

    /** canPlayerModifyAt: inside the default world border; an integrated server protects no spawn. */
    public boolean method_8505(class_1657 player, class_2338 pos) {
        return Math.abs(pos.method_10263()) < 29999984 && Math.abs(pos.method_10260()) < 29999984;
    }

    /** The position above the highest block of the column that counts for the heightmap. */
    @Override
    public class_2338 method_8598(class_2902.class_2903 heightmap, class_2338 pos) {
        int x = pos.method_10263();
        int z = pos.method_10260();
        for (int y = TOP_Y - 1; y >= BOTTOM_Y; y--) {
            class_2680 state = blocks.get(new Key(x, y, z));
            if (state != null) {
                class_2338 at = new class_2338(x, y, z);
                if (heightmap.test(state, this, at)) {
                    return new class_2338(x, y + 1, z);
                }
            }
        }
        return new class_2338(x, BOTTOM_Y, z);
    }

    // ---- entities ----

    /** Internal: the entities of this world (players included), in spawn order. */
    public List<class_1297> getEntityList() {
        return entities;
    }

    public boolean method_8649(class_1297 entity) {
        if (entity.method_31481() || entities.contains(entity)) {
            return false;
        }
        entities.add(entity);
        return true;
    }

    public <T extends class_1297> List<T> method_8390(Class<T> entityClass, class_238 box, Predicate<? super T> predicate) {
        double[] bounds = class_1675.bounds(box);
        List<T> found = new ArrayList<>();
        for (class_1297 entity : new ArrayList<>(entities)) {
            if (!entity.method_31481() && entityClass.isInstance(entity)) {
                T typed = entityClass.cast(entity);
                if (class_1675.intersects(class_1675.bounds(entity.method_5829()), bounds) && predicate.test(typed)) {
                    found.add(typed);
                }
            }
        }
        return found;
    }

    /** Internal: the entities other than {@code except} whose box meets the box and that match. */
    public List<class_1297> getOtherEntities(@Nullable class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
        return method_8390(class_1297.class, box, entity -> entity != except && predicate.test(entity));
    }

    /** Internal: ticks every entity present, then drops the removed ones (their trackers stop tracking). */
    public void tickEntities() {
        for (class_1297 entity : new ArrayList<>(entities)) {
            if (!entity.method_31481()) {
                entity.method_5773();
            }
        }
        dropRemovedEntities();
    }

    /** Internal: takes removed entities out of the world. */
    public void dropRemovedEntities() {
        for (class_1297 entity : new ArrayList<>(entities)) {
            if (entity.method_31481()) {
                for (class_3222 player : new ArrayList<>(entity.getTrackingPlayers())) {
                    entity.getTrackingPlayers().remove(player);
                    entity.method_5742(player);
                }
                entities.remove(entity);
            }
        }
    }

    // ---- presentation: nothing happens ----

    public void method_8396(@Nullable class_1657 except, class_2338 pos, class_3414 sound, class_3419 category,
            float volume, float pitch) {
    }

    public void method_8406(class_2394 parameters, double x, double y, double z, double velocityX, double velocityY,
            double velocityZ) {
    }

    public class_1266 method_8404(class_2338 pos) {
        // Always 1.5 in this stub; Minecraft derives local difficulty from the difficulty, world
        // time, the chunk's inhabited time and the moon phase.
        return new class_1266(1.5F);
    }

    /** Explosions do nothing in the stand-in. */
    public class_1927 method_8537(@Nullable class_1297 entity, double x, double y, double z, float power,
            boolean createFire, class_7867 sourceType) {
        return new class_1927(this, entity, x, y, z, power);
    }

    public enum class_7867 {
        field_40890
    }
}
