/*
 * Registers client receivers that copy mana, magic and flash packets into ClientManaData,
 * ClientMagicData and ManaHud, zeroes both data holders on disconnect, and sends skill and
 * keybound-spell requests to the server.
 */
package com.quavelia.matadora.client;

import com.quavelia.matadora.network.MatadoraNetworking;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_2540;

public final class MatadoraClientNetworking {
    private MatadoraClientNetworking() {}

    public static void register() {
        // Clearing runs on the client thread, and the zeroed maximum and cap hide both HUD panels
        // until the next sync arrives.
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> client.execute(() -> {
            ClientManaData.clear();
            ClientMagicData.clear();
        }));

        // Fields are read from the buffer before the receiver returns; only storing them is
        // deferred to the client thread through client.execute.
        ClientPlayNetworking.registerGlobalReceiver(MatadoraNetworking.MANA_SYNC, (client, handler, buf, responseSender) -> {
            int mana = buf.readInt();
            int maxMana = buf.readInt();
            client.execute(() -> ClientManaData.set(mana, maxMana));
        });

        ClientPlayNetworking.registerGlobalReceiver(MatadoraNetworking.MAGIC_SYNC, (client, handler, buf, responseSender) -> {
            // Read order has to match what the sender writes: level, mastery progress, mastery
            // cap, fire, lightning, eclipse, wind, then the shared cap.
            int level = buf.readInt();
            int masteryProgress = buf.readInt();
            int masteryCap = buf.readInt();
            int fire = buf.readInt();
            int lightning = buf.readInt();
            int eclipse = buf.readInt();
            int wind = buf.readInt();
            int cap = buf.readInt();
            client.execute(() -> ClientMagicData.set(level, masteryProgress, masteryCap, fire, lightning, eclipse, wind, cap));
        });

        ClientPlayNetworking.registerGlobalReceiver(MatadoraNetworking.MATADORA_FLASH, (client, handler, buf, responseSender) -> {
            float intensity = buf.readFloat();
            client.execute(() -> ManaHud.triggerFlash(intensity));
        });
    }

    public static void sendMatadoraSkill(int skill) {
        class_2540 buf = PacketByteBufs.create();
        // Written with method_10804, the same call sendKeyboundSpell uses for its index, so the
        // server must read both values with the matching call.
        buf.method_10804(skill);
        ClientPlayNetworking.send(MatadoraNetworking.MATADORA_SKILL, buf);
    }

    public static void sendKeyboundSpell(int keyIndex, boolean alternate) {
        class_2540 buf = PacketByteBufs.create();
        buf.method_10804(keyIndex);
        buf.writeBoolean(alternate);
        ClientPlayNetworking.send(MatadoraNetworking.KEYBOUND_SPELL, buf);
    }
}
