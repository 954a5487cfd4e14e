// Stand-in for Minecraft 1.20.1 PlayerManager (class_3324): the players on the server.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

public class class_3324 {
    private final List<class_3222> players = new ArrayList<>();

    /**
     * The server argument is ignored here, whereas Minecraft's player manager keeps a reference to
     * it.
     */
    public class_3324(MinecraftServer server) {
    }

    public List<class_3222> method_14571() {
        return players;
    }

    @Nullable
    public class_3222 method_14602(UUID uuid) {
        for (class_3222 player : players) {
            if (player.method_5667().equals(uuid)) {
                return player;
            }
        }
        return null;
    }

    /** Internal. */
    public void add(class_3222 player) {
        if (!players.contains(player)) {
            players.add(player);
        }
    }

    /** Internal. */
    public void remove(class_3222 player) {
        players.remove(player);
    }
}
