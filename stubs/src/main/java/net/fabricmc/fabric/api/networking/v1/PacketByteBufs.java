// Stand-in for Fabric API PacketByteBufs: creates packet buffers backed by netty heap buffers.
package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.Unpooled;
import net.minecraft.class_2540;

public final class PacketByteBufs {
    public static class_2540 create() {
        return new class_2540(Unpooled.buffer());
    }

    // Internal: the readable bytes of buf (buf's reader index is untouched).
    public static byte[] toBytes(class_2540 buf) {
        byte[] bytes = new byte[buf.unwrap().readableBytes()];
        buf.unwrap().getBytes(buf.unwrap().readerIndex(), bytes);
        return bytes;
    }
}
