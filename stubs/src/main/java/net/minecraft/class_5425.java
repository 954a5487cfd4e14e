// Stand-in for Minecraft 1.20.1 ServerWorldAccess (class_5425): a world access on the server.
package net.minecraft;

public interface class_5425 extends class_1936 {
}
