// Stand-in for Minecraft 1.20.1 PacketByteBuf (class_2540): a netty ByteBuf with Minecraft's VarInt.
package net.minecraft;

import io.netty.buffer.ByteBuf;

public class class_2540 {
    private final ByteBuf parent;

    public class_2540(ByteBuf parent) {
        this.parent = parent;
    }

    /** Internal: the netty buffer holding the bytes. */
    public ByteBuf unwrap() {
        return parent;
    }

    /** writeVarInt: 7 bits a byte, low bits first, high bit set while more bytes follow. */
    public class_2540 method_10804(int value) {
        while ((value & ~0x7F) != 0) {
            parent.writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        parent.writeByte(value);
        return this;
    }

    /** readVarInt. */
    public int method_10816() {
        int value = 0;
        int shift = 0;
        byte b;
        do {
            b = parent.readByte();
            value |= (b & 0x7F) << shift;
            shift += 7;
            if (shift > 35) {
                throw new RuntimeException("VarInt too big");
            }
        } while ((b & 0x80) != 0);
        return value;
    }

    public ByteBuf writeInt(int value) {
        return parent.writeInt(value);
    }

    public int readInt() {
        return parent.readInt();
    }

    public ByteBuf writeBoolean(boolean value) {
        return parent.writeBoolean(value);
    }

    public boolean readBoolean() {
        return parent.readBoolean();
    }

    public ByteBuf writeFloat(float value) {
        return parent.writeFloat(value);
    }

    public float readFloat() {
        return parent.readFloat();
    }
}
