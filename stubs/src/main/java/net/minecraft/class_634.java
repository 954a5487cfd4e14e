// Stand-in for Minecraft 1.20.1 ClientPlayNetworkHandler (class_634): the client's side of the connection.
package net.minecraft;

public class class_634 {
    /** Internal: the connection of this client. */
    public class_634(class_310 client) {
    }
}
