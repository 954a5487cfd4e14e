// Stand-in for Minecraft 1.20.1 ServerPlayerEntity (class_3222): only what the Matadora mod calls.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final MinecraftServer field_13995;
    public class_3244 field_13987;
    public final class_3225 field_13974 = new class_3225();

    public class_3222(MinecraftServer server, class_3218 world, GameProfile profile) {
        super(world, profile);
        this.field_13995 = server;
        this.field_13987 = new class_3244(server, this);
    }

    public class_3218 method_51469() {
        return (class_3218) method_37908();
    }

    public MinecraftServer method_5682() {
        return field_13995;
    }

    /** changeGameMode: true when the mode changed. */
    public boolean method_7336(class_1934 gameMode) {
        // Only stores the mode; Minecraft also informs the client and updates abilities when the
        // mode changes.
        boolean changed = field_13974.gameMode != gameMode;
        field_13974.gameMode = gameMode;
        return changed;
    }
}
