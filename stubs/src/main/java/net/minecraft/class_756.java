// Stand-in for Minecraft 1.20.1 BuiltinModelItemRenderer (class_756): the base of GeckoLib's item renderer.
package net.minecraft;

public class class_756 {
    public class_756() {
    }
}
