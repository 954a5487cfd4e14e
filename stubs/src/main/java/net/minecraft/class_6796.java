// Stand-in for Minecraft 1.20.1 PlacedFeature (class_6796): only named as a registry key's type by the mod.
package net.minecraft;

public final class class_6796 {
}
