// Stand-in for Minecraft 1.20.1 EntityRenderer (class_897): the base of the renderers the mod registers.
package net.minecraft;

public abstract class class_897<T extends class_1297> {
    protected class_897(class_5617.class_5618 context) {
    }
}
