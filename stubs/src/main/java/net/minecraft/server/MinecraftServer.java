// Stand-in for Minecraft 1.20.1 MinecraftServer: one overworld, a player manager and the tick loop.
package net.minecraft.server;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;

public class MinecraftServer {
    private final class_3218 overworld;
    private final class_3324 playerManager;
    private int ticks;

    public MinecraftServer() {
        this.overworld = new class_3218();
        this.playerManager = new class_3324(this);
    }

    public class_3218 method_30002() {
        return overworld;
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public int method_3780() {
        return ticks;
    }

    /** Runs the task now (the stand-in has a single thread). */
    public void execute(Runnable task) {
        task.run();
    }

    /**
     * Internal: one server tick: the tick counter and world time advance, entities tick, removed ones
     * leave, players' tracking is updated, then END_SERVER_TICK runs.
     */
    public void tick() {
        ticks++;
        overworld.setTime(overworld.method_8510() + 1);
        overworld.tickEntities();
        overworld.updateTracking();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    /** Internal: the player joins: it enters the player list and the world, then JOIN runs. */
    public void addPlayer(class_3222 player) {
        playerManager.add(player);
        overworld.method_8649(player);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.field_13987, null, this);
    }

    /** Internal: the player leaves: DISCONNECT runs, then it leaves the player list and the world. */
    public void removePlayer(class_3222 player) {
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(player.field_13987, this);
        playerManager.remove(player);
        overworld.removePlayer(player);
    }
}
