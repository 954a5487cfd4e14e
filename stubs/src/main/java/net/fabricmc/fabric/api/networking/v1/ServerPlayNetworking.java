// Stand-in for Fabric API ServerPlayNetworking: server receivers, and packets sent to the integrated client.
package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.Unpooled;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new ConcurrentHashMap<>();
    private static final List<SentPacket> SENT = Collections.synchronizedList(new ArrayList<>());

    public static boolean registerGlobalReceiver(class_2960 channelName, PlayChannelHandler channelHandler) {
        return RECEIVERS.putIfAbsent(channelName, channelHandler) == null;
    }

    // Sends to the client of that player: the client receiver of the channel gets a copy of the bytes,
    // when the integrated client's player is this player.
    public static void send(class_3222 player, class_2960 channelName, class_2540 buf) {
        byte[] bytes = PacketByteBufs.toBytes(buf);
        SENT.add(new SentPacket(player.method_5667(), channelName, bytes));
        class_310 client = class_310.method_1551();
        if (client == null || client.field_1724 == null || !player.method_5667().equals(client.field_1724.method_5667())) {
            return;
        }
        ClientPlayNetworking.deliver(client, channelName, new class_2540(Unpooled.wrappedBuffer(bytes)));
    }

    // Internal: hands a packet from the client to the server receiver of the channel, if it has one.
    public static void deliver(MinecraftServer server, class_3222 player, class_2960 channelName, class_2540 buf) {
        PlayChannelHandler handler = RECEIVERS.get(channelName);
        if (handler != null) {
            handler.receive(server, player, player.field_13987, buf, null);
        }
    }

    // Internal: every packet the server sent to a client, oldest first.
    public static List<SentPacket> sentPackets() {
        synchronized (SENT) {
            return new ArrayList<>(SENT);
        }
    }

    // Internal: forgets the packets sent so far.
    public static void clearSentPackets() {
        SENT.clear();
    }

    // Internal: one packet sent from the server to a player's client.
    public record SentPacket(UUID player, class_2960 channel, byte[] bytes) {
    }

    @FunctionalInterface
    public interface PlayChannelHandler {
        void receive(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf, PacketSender responseSender);
    }
}
