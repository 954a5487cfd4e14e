// Stand-in for Fabric API ClientPlayNetworking: client receivers, and packets sent to the integrated server.
package net.fabricmc.fabric.api.client.networking.v1;

import io.netty.buffer.Unpooled;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_634;
import net.minecraft.server.MinecraftServer;

public final class ClientPlayNetworking {
    private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new ConcurrentHashMap<>();
    private static final List<SentPacket> SENT = Collections.synchronizedList(new ArrayList<>());

    public static boolean registerGlobalReceiver(class_2960 channelName, PlayChannelHandler channelHandler) {
        return RECEIVERS.putIfAbsent(channelName, channelHandler) == null;
    }

    // Sends to the integrated server: its receiver of the channel gets a copy of the bytes, with the server
    // player whose UUID is the client player's.
    public static void send(class_2960 channelName, class_2540 buf) {
        byte[] bytes = PacketByteBufs.toBytes(buf);
        SENT.add(new SentPacket(channelName, bytes));
        class_310 client = class_310.method_1551();
        if (client == null || client.field_1724 == null) {
            return;
        }
        MinecraftServer server = client.method_1576();
        if (server == null) {
            return;
        }
        class_3222 player = server.method_3760().method_14602(client.field_1724.method_5667());
        if (player == null) {
            return;
        }
        ServerPlayNetworking.deliver(server, player, channelName, new class_2540(Unpooled.wrappedBuffer(bytes)));
    }

    // Internal: hands a packet from the server to the client receiver of the channel, if it has one.
    public static void deliver(class_310 client, class_2960 channelName, class_2540 buf) {
        PlayChannelHandler handler = RECEIVERS.get(channelName);
        if (handler != null) {
            handler.receive(client, client.getNetworkHandler(), buf, null);
        }
    }

    // Internal: every packet the client sent to the server, oldest first.
    public static List<SentPacket> sentPackets() {
        synchronized (SENT) {
            return new ArrayList<>(SENT);
        }
    }

    // Internal: forgets the packets sent so far.
    public static void clearSentPackets() {
        SENT.clear();
    }

    // Internal: one packet sent from the client to the server.
    public record SentPacket(class_2960 channel, byte[] bytes) {
        public class_2540 buf() {
            return new class_2540(Unpooled.wrappedBuffer(bytes));
        }
    }

    @FunctionalInterface
    public interface PlayChannelHandler {
        void receive(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender);
    }
}
