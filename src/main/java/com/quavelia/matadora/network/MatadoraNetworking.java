/*
 * Handles the mod's server-side packet traffic: it registers receivers for two client cast
 * requests and builds outgoing packets for mana, magic progress and a flash effect. Each cast
 * request is read off the buffer and then replayed on the server thread. There,
 * isAllowedCastRequest checks the index range and a per-player tick cooldown before a cast is
 * tried in one hand and, failing that, the other. Both receivers share the cooldown map, so a
 * skill request and a keybound request in the same tick compete for one slot. Nothing is received
 * until register has been called.
 */
package com.quavelia.matadora.network;

import com.quavelia.matadora.MatadoraMod;
import com.quavelia.matadora.item.KeyboardSpellCaster;
import com.quavelia.matadora.item.MatadoraStaffItem;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public final class MatadoraNetworking {
    /**
     * Inclusive upper bound, so skill indices 0 through 3 are accepted.
     */
    private static final int MAX_MATADORA_SKILL = 3;
    /**
     * Inclusive upper bound, so key indices 0 through 3 are accepted.
     */
    private static final int MAX_KEYBOUND_INDEX = 3;
    /**
     * Gap between accepted cast packets: a cast accepted at tick 100 blocks further requests until
     * tick 102.
     */
    private static final int PACKET_CAST_COOLDOWN_TICKS = 2;
    public static final class_2960 MANA_SYNC = new class_2960("matadora", "mana_sync");
    public static final class_2960 MAGIC_SYNC = new class_2960("matadora", "magic_sync");
    public static final class_2960 MATADORA_FLASH = new class_2960("matadora", "matadora_flash");
    public static final class_2960 MATADORA_SKILL = new class_2960("matadora", "matadora_skill");
    public static final class_2960 KEYBOUND_SPELL = new class_2960("matadora", "keybound_spell");
    // Server tick at which each player may next send a cast packet.
    private static final Map<UUID, Long> nextAllowedCastTick = new HashMap<>();

    private MatadoraNetworking() {
    }

    public static void register() {
        // Dropping the entry on disconnect stops the cooldown map from holding one entry for every
        // player who ever joined.
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> nextAllowedCastTick.remove(handler.method_32311().method_5667()));
        ServerPlayNetworking.registerGlobalReceiver(MATADORA_SKILL, (server, player, handler, buf, responseSender) -> {
            // The index is read here, before execute, so the deferred task holds only a plain
            // value and not the packet buffer.
            int skill = buf.method_10816();
            server.execute(() -> {
                if (!isAllowedCastRequest(player, skill, MAX_MATADORA_SKILL)) {
                    return;
                }
                triggerMatadoraSkill(player, skill);
            });
        });
        ServerPlayNetworking.registerGlobalReceiver(KEYBOUND_SPELL, (server, player, handler, buf, responseSender) -> {
            // Fields are read in packet order: key index first, then the alternate flag.
            int keyIndex = buf.method_10816();
            boolean alternate = buf.readBoolean();
            server.execute(() -> {
                if (!isAllowedCastRequest(player, keyIndex, MAX_KEYBOUND_INDEX)) {
                    return;
                }
                triggerKeyboundSpell(player, keyIndex, alternate);
            });
        });
    }

    /**
     * Mana and max mana go out as two ints, and the receiving side has to read them in this order.
     */
    public static void sendMana(class_3222 player, int mana, int maxMana) {
        class_2540 buf = PacketByteBufs.create();
        buf.writeInt(mana);
        buf.writeInt(maxMana);
        ServerPlayNetworking.send(player, MANA_SYNC, buf);
    }

    /**
     * Eight ints in fixed order: level, mastery progress and cap, the four element progress
     * values, then one shared progress cap.
     */
    public static void sendMagic(class_3222 player, int level, int masteryProgress, int masteryCap,
            int fireProgress, int lightningProgress, int eclipseProgress, int windProgress, int progressCap) {
        class_2540 buf = PacketByteBufs.create();
        buf.writeInt(level);
        buf.writeInt(masteryProgress);
        buf.writeInt(masteryCap);
        buf.writeInt(fireProgress);
        buf.writeInt(lightningProgress);
        buf.writeInt(eclipseProgress);
        buf.writeInt(windProgress);
        buf.writeInt(progressCap);
        ServerPlayNetworking.send(player, MAGIC_SYNC, buf);
    }

    public static void sendFlash(class_3222 player, float intensity) {
        class_2540 buf = PacketByteBufs.create();
        buf.writeFloat(intensity);
        ServerPlayNetworking.send(player, MATADORA_FLASH, buf);
    }

    private static void triggerMatadoraSkill(class_3222 player, int skill) {
        // The second hand is tried only when the first call returns false.
        if (MatadoraStaffItem.tryCastSkill(player, class_1268.field_5808, skill)) {
            return;
        }
        MatadoraStaffItem.tryCastSkill(player, class_1268.field_5810, skill);
    }

    private static void triggerKeyboundSpell(class_3222 player, int keyIndex, boolean alternate) {
        if (tryCastHeldSpell(player, class_1268.field_5808, keyIndex, alternate)) {
            return;
        }
        tryCastHeldSpell(player, class_1268.field_5810, keyIndex, alternate);
    }

    private static boolean tryCastHeldSpell(class_3222 player, class_1268 hand, int keyIndex, boolean alternate) {
        class_1799 stack = player.method_5998(hand);
        // A held item that is not a KeyboardSpellCaster counts as a failure for this hand, which
        // lets the caller fall back to the other hand.
        if (stack.method_7909() instanceof KeyboardSpellCaster caster) {
            return caster.castKeyboundSpell(player, hand, keyIndex, alternate);
        }
        return false;
    }

    private static boolean isAllowedCastRequest(class_3222 player, int requestedIndex, int maxIndex) {
        // Out-of-range indices are logged and refused without touching the cooldown. For example,
        // index 4 against a maximum of 3 is rejected here.
        if (requestedIndex < 0 || requestedIndex > maxIndex) {
            MatadoraMod.LOGGER.warn("Rejected invalid spell packet {} from {}", requestedIndex, player.method_7334().getName());
            return false;
        }
        // Without a server there is no tick to compare against, so the request is refused.
        if (player.method_5682() == null) {
            return false;
        }
        long now = player.method_5682().method_3780();
        UUID playerId = player.method_5667();
        // Players with no entry default to 0, so their first in-range request is not held back by
        // the cooldown.
        long allowedAt = nextAllowedCastTick.getOrDefault(playerId, 0L);
        if (now < allowedAt) {
            return false;
        }
        // Only accepted requests move the window forward: a request rejected at tick 101 leaves
        // the next allowed tick at 102.
        nextAllowedCastTick.put(playerId, now + PACKET_CAST_COOLDOWN_TICKS);
        return true;
    }
}
