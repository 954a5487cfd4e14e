// Stand-in for the game around the mod: an integrated server, one player and its client, acted on as a player would.
package standin;

import com.mojang.authlib.GameProfile;

import dev.emi.trinkets.api.TrinketsApi;

import java.io.IOException;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;

import javax.imageio.ImageIO;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3031;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3111;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_3730;
import net.minecraft.class_3908;
import net.minecraft.class_3929;
import net.minecraft.class_3965;
import net.minecraft.class_5819;
import net.minecraft.class_5821;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

public final class Host {
    /** The stone floor is the layer y = 0 from -FLOOR to FLOOR; the player stands on it. */
    public static final int FLOOR = 24;

    private final MinecraftServer server;
    private final class_3218 world;
    private final class_310 client;
    private final class_3222 player;
    private final class_746 clientPlayer;

    private Host() {
        server = new MinecraftServer();
        world = server.method_30002();
        for (int x = -FLOOR; x <= FLOOR; x++) {
            for (int z = -FLOOR; z <= FLOOR; z++) {
                world.method_8652(new class_2338(x, 0, z), class_2246.STONE.method_9564(), 3);
            }
        }
        client = class_310.create();
        client.setServer(server);
        client.world = new class_638();
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes("Player".getBytes()), "Player");
        player = new class_3222(server, world, profile);
        player.method_5808(0.5, 1.0, 0.5, 0.0F, 0.0F);
        clientPlayer = new class_746(client.world, profile);
        client.setPlayer(clientPlayer);
        sync();
        server.addPlayer(player);
    }

    private static Host current;

    /** Loads the mod from its manifest (once), starts a server with a flat stone floor and joins one player. */
    public static Host start() {
        Launcher.loadMods();
        if (current != null) {
            current.close();
        }
        current = new Host();
        return current;
    }

    /** The player leaves and the client disconnects, as when the game is quit. */
    public void close() {
        server.removePlayer(player);
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(client.getNetworkHandler(), client);
    }

    public class_3218 world() {
        return world;
    }

    public class_310 client() {
        return client;
    }

    public class_3222 player() {
        return player;
    }

    // ---- the player's hands, armor and state ----

    public class_1799 hold(class_1268 hand, class_1799 stack) {
        player.method_6122(hand, stack);
        sync();
        return stack;
    }

    public class_1799 wear(class_1304 slot, class_1799 stack) {
        player.method_5673(slot, stack);
        sync();
        return stack;
    }

    /** Puts an artifact in a Trinkets slot ("group/name"); false where the slot refuses it. */
    public boolean wearTrinket(String slot, class_1799 stack) {
        return TrinketsApi.equip(player, slot, stack);
    }

    public void sneak(boolean sneaking) {
        player.method_5660(sneaking);
        sync();
    }

    public void sprint(boolean sprinting) {
        player.method_5728(sprinting);
        sync();
    }

    public void creative(boolean creative) {
        player.method_31549().field_7477 = creative;
        sync();
    }

    /** Right-click with the item in a hand: its use runs on the server, then on the client. */
    public class_1271<class_1799> rightClick(class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        // Unlike the game, no item cooldown or spectator check runs first, and creative mode does
        // not restore the used stack's count.
        class_1271<class_1799> result = stack.method_7909().method_7836(world, player, hand);
        class_1799 value = result.getValue();
        if (value != stack || value.method_7960()) {
            player.method_6122(hand, value.method_7960() ? class_1799.field_8037 : value);
        }
        sync();
        // The game runs the client's use first and the server's after; here the server goes first
        // and the client's result is ignored.
        class_1799 clientStack = clientPlayer.method_5998(hand);
        clientStack.method_7909().method_7836(client.world, clientPlayer, hand);
        return result;
    }

    /** Uses the item in the main hand on a block face, as a right-click on that block does. */
    public Object useOnBlock(class_2338 pos, class_2350 side) {
        class_3965 hit = new class_3965(class_243.method_24953(pos), side, pos, false);
        // Unlike the game, the block's own use is never tried first, even when the player is not
        // sneaking.
        Object result = player.method_6047().method_7909().method_7884(new class_1838(player, class_1268.field_5808, hit));
        sync();
        return result;
    }

    /** Right-clicks a block with an empty hand; a block that opens a screen opens it on both sides. */
    public class_1703 rightClickBlock(class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        class_1703 before = player.field_7512;
        state.method_26174(world, player, class_1268.field_5808, new class_3965(class_243.method_24953(pos), class_2350.field_11036, pos, false));
        class_1703 handler = player.field_7512;
        if (handler != null && handler != before) {
            class_3908 factory = state.method_26196(world, pos);
            class_3929.open(handler.getType(), client, handler.field_7763, factory.method_5476());
        }
        sync();
        return handler;
    }

    // ---- the open screen handler ----

    public class_1703 handler() {
        return player.field_7512;
    }

    /** Places a stack into a slot of the open screen, as a click with it on the cursor does. */
    public void putInSlot(int slot, class_1799 stack) {
        // No canInsert or stack-limit check runs, unlike a real click, which refuses what the slot
        // would not take.
        handler().method_7611(slot).method_48931(stack);
        sync();
    }

    /** Takes the whole stack from a slot of the open screen into the inventory; returns what was taken. */
    public class_1799 take(int slot) {
        class_1735 target = handler().method_7611(slot);
        class_1799 taken = target.method_7671(target.method_7677().method_7947());
        target.method_7667(player, taken);
        player.field_7514.method_7394(taken.method_7972());
        sync();
        return taken;
    }

    /** Shift-click, as the game repeats quickMove while the same item keeps moving. */
    public void shiftClick(int slot) {
        class_1703 handler = handler();
        class_1799 moved = handler.method_7601(player, slot);
        while (!moved.method_7960() && handler.method_7611(slot).method_7677().method_7909() == moved.method_7909()) {
            moved = handler.method_7601(player, slot);
        }
        sync();
    }

    public void closeScreen() {
        player.method_7346();
        clientPlayer.method_7346();
        client.method_1507(null);
        sync();
    }

    // ---- keys and time ----

    /** Presses and releases a key binding (by translation key) and lets the client tick once. */
    public void pressKey(String translationKey) {
        class_304 key = KeyBindingHelper.find(translationKey);
        key.tap();
        client.tick();
        sync();
    }

    /** Holds or releases the sneak key on the client. */
    public void holdSneakKey(boolean held) {
        if (held) {
            client.field_1690.field_1832.press();
        } else {
            client.field_1690.field_1832.release();
        }
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tick();
            sync();
            client.tick();
        }
    }

    // ---- the world ----

    public void setBlock(class_2338 pos, class_2248 block) {
        world.method_8652(pos, block.method_9564(), 3);
    }

    public <T extends class_1297> T spawn(class_1299<T> type, double x, double y, double z) {
        T entity = type.method_5883(world);
        entity.method_5808(x, y, z, 0.0F, 0.0F);
        if (entity instanceof class_1308 mob) {
            mob.method_5943(world, world.method_8404(entity.method_24515()), class_3730.field_16467, null, null);
        }
        world.method_8649(entity);
        return entity;
    }

    /** Runs a registered feature at a spot, as world generation would. */
    @SuppressWarnings("unchecked")
    public boolean generate(class_2960 featureId, class_2338 origin) {
        class_3031<class_3111> feature = (class_3031<class_3111>) class_7923.field_41144.method_10223(featureId);
        return feature.method_13151(new class_5821<>(world, class_5819.create(), origin, class_3111.field_13603));
    }

    /** Saves the world's persistent state to NBT and loads it back, as a restart does. */
    public void saveAndReload() {
        world.reloadPersistentState();
    }

    // ---- what the player sees ----

    /** Draws one client frame (HUD, then the open screen). */
    public class_332 frame() {
        return client.renderFrame(0, 0);
    }

    public List<String> hudLines() {
        return frame().drawnTexts();
    }

    public void writeFrame(Path png) throws IOException {
        ImageIO.write(frame().getImage(), "png", png.toFile());
    }

    /**
     * As the game syncs the server player to its client: inventory, the open screen handler's slots in order (so the
     * result slot ends with what the server computed), abilities, pose, position, and velocity marked as modified.
     */
    private void sync() {
        class_1661 from = player.field_7514;
        class_1661 to = clientPlayer.field_7514;
        for (int i = 0; i < from.method_5439(); i++) {
            to.method_5447(i, from.method_5438(i).method_7972());
        }
        class_1703 open = player.field_7512;
        class_1703 shown = clientPlayer.field_7512;
        if (open != null && shown != null && open.field_7763 == shown.field_7763) {
            for (int i = 0; i < open.field_7761.size(); i++) {
                shown.method_7611(i).method_48931(open.method_7611(i).method_7677().method_7972());
            }
        }
        to.field_7545 = from.field_7545;
        clientPlayer.method_31549().field_7477 = player.method_31549().field_7477;
        clientPlayer.method_5660(player.method_5715());
        clientPlayer.method_5728(player.method_5624());
        // The server position always overwrites the client's; in the game the client moves its own
        // player and the server only corrects it by teleport.
        clientPlayer.method_5808(player.method_23317(), player.method_23318(), player.method_23321(), player.method_36454(), player.method_36455());
        if (player.field_6037) {
            player.field_6037 = false;
            clientPlayer.method_18799(player.method_18798());
        }
    }
}
