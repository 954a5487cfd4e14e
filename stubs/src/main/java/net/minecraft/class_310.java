// Stand-in for Minecraft 1.20.1 MinecraftClient (class_310): player, world, options, screen, ticks and HUD frames.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.server.MinecraftServer;

public class class_310 {
    /** Internal: the color behind the HUD where the world would be. */
    public static final int WORLD_BACKGROUND = 0xFF4A6A8A;

    private static class_310 instance;

    /** player */
    public class_746 field_1724;
    /** currentScreen */
    public class_437 field_1755;
    /** options */
    public final class_315 field_1690 = new class_315();
    /** textRenderer */
    public final class_327 field_1772 = new class_327();
    /** Internal: the client world. */
    public class_638 world;

    private final class_1041 window = new class_1041();
    private final class_634 networkHandler = new class_634(this);
    private MinecraftServer server;

    protected class_310() {
    }

    /** Internal: creates the client and makes it the one getInstance returns. */
    public static class_310 create() {
        instance = new class_310();
        return instance;
    }

    /** getInstance */
    public static class_310 method_1551() {
        return instance;
    }

    /** setScreen: the old screen goes, the new one is initialised with the scaled window size. */
    public void method_1507(class_437 screen) {
        this.field_1755 = screen;
        if (screen != null) {
            screen.method_25423(this, window.method_4486(), window.method_4502());
        }
    }

    /** getWindow */
    public class_1041 method_22683() {
        return window;
    }

    /** getServer (the integrated server) */
    public MinecraftServer method_1576() {
        return server;
    }

    /** Internal: runs the task now (the stand-in has one thread). */
    public void execute(Runnable task) {
        task.run();
    }

    /** Internal. */
    public void setServer(MinecraftServer server) {
        this.server = server;
    }

    /** Internal. */
    public void setPlayer(class_746 player) {
        this.field_1724 = player;
    }

    /** Internal: the client's connection. */
    public class_634 getNetworkHandler() {
        return networkHandler;
    }

    /** Internal: one client tick (END_CLIENT_TICK listeners run). */
    public void tick() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /** Internal: draws one frame and returns its context (image and the strings drawn). */
    public class_332 renderFrame(int mouseX, int mouseY) {
        class_332 context = new class_332(window.method_4486(), window.method_4502());
        context.method_25294(0, 0, window.method_4486(), window.method_4502(), WORLD_BACKGROUND);
        if (!field_1690.field_1842 || field_1755 != null) {
            HudRenderCallback.EVENT.invoker().onHudRender(context, 0.0f);
        }
        if (field_1755 != null) {
            field_1755.method_25394(context, mouseX, mouseY, 0.0f);
        }
        context.dispose();
        return context;
    }
}
