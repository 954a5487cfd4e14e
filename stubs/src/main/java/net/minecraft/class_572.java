// Stand-in for Minecraft 1.20.1 BipedEntityModel (class_572): the base of GeckoLib's armor renderer.
package net.minecraft;

public class class_572<T extends class_1309> {
    public class_572() {
    }
}
