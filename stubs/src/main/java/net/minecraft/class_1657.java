// Stand-in for Minecraft 1.20.1 PlayerEntity (class_1657): only what the Matadora mod calls.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;

import org.jetbrains.annotations.Nullable;

public abstract class class_1657 extends class_1309 {
    public final class_1661 field_7514 = new class_1661(this);
    @Nullable
    public class_1703 field_7512;
    private final class_1656 abilities = new class_1656();
    private final GameProfile profile;
    private final List<class_2561> messages = new ArrayList<>();
    private int syncId;

    public class_1657(class_1937 world, GameProfile profile) {
        super(class_1299.field_6097, world);
        this.profile = profile;
        method_5826(profile.getId());
    }

    public static class_5132.class_5133 method_26956() {
        return class_1309.method_26827()
            .method_26868(class_5134.field_23721, 1.0)
            .method_26868(class_5134.field_23719, 0.1);
    }

    public GameProfile method_7334() {
        return profile;
    }

    public class_1656 method_31549() {
        return abilities;
    }

    /** isBlockBreakingRestricted: adventure and spectator players may not break blocks (no CanDestroy tags here). */
    public boolean method_21701(class_1937 world, class_2338 pos, class_1934 gameMode) {
        return gameMode == class_1934.field_9216 || gameMode == class_1934.field_9219;
    }

    /** The custom name, else the profile's name. */
    @Override
    public class_2561 method_5476() {
        return method_5797() != null ? method_5797() : class_2561.method_43470(profile.getName());
    }

    @Override
    public float method_5751() {
        return 1.62F;
    }

    /** Players stay in the world when they die. */
    @Override
    protected void method_6108() {
        field_6213++;
    }

    // ---- hands and armor live in the inventory ----

    @Override
    public class_1799 method_6118(class_1304 slot) {
        if (slot == class_1304.field_6173) {
            return field_7514.field_7547.get(field_7514.field_7545);
        }
        if (slot == class_1304.field_6171) {
            return field_7514.field_7544.get(0);
        }
        return field_7514.field_7548.get(slot.method_5927());
    }

    @Override
    public void method_5673(class_1304 slot, class_1799 stack) {
        if (slot == class_1304.field_6173) {
            field_7514.field_7547.set(field_7514.field_7545, stack);
        } else if (slot == class_1304.field_6171) {
            field_7514.field_7544.set(0, stack);
        } else {
            field_7514.field_7548.set(slot.method_5927(), stack);
        }
    }

    // ---- messages ----

    public void method_7353(class_2561 message, boolean overlay) {
        // Only records the message and ignores overlay; in Minecraft, PlayerEntity does nothing
        // here and the server player sends it.
        messages.add(message);
    }

    /** Internal: every message sent to this player, oldest first. */
    public List<class_2561> getMessages() {
        return messages;
    }

    // ---- screens ----

    /** Opens the factory's screen handler as the current one (closing the previous). */
    public OptionalInt method_17355(@Nullable class_3908 factory) {
        if (factory == null) {
            return OptionalInt.empty();
        }
        if (field_7512 != null) {
            method_7346();
        }
        syncId = syncId % 100 + 1;
        class_1703 handler = factory.createMenu(syncId, field_7514, this);
        if (handler == null) {
            return OptionalInt.empty();
        }
        field_7512 = handler;
        return OptionalInt.of(syncId);
    }

    public void method_7346() {
        if (field_7512 != null) {
            // Leaves no handler open; Minecraft falls back to the player's own inventory handler
            // instead of null.
            field_7512.method_7595(this);
            field_7512 = null;
        }
    }
}
