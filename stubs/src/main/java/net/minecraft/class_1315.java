// Stand-in for Minecraft 1.20.1 EntityData (class_1315): data shared by mobs spawned together.
package net.minecraft;

public interface class_1315 {
}
