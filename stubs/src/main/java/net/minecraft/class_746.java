// Stand-in for Minecraft 1.20.1 ClientPlayerEntity (class_746): the player as the client sees it.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_746 extends class_1657 {
    public class_746(class_1937 world, GameProfile profile) {
        super(world, profile);
    }
}
