// Stand-in for Minecraft 1.20.1 ClientPlayNetworkHandler (class_634): the client's side of the connection.
package net.minecraft;

public class class_634 {
    private final class_310 client;

    /** Internal: the connection of this client. */
    public class_634(class_310 client) {
        this.client = client;
    }

    /** Internal: the client this connection belongs to. */
    public class_310 getClient() {
        return client;
    }
}
