// Stand-in for Minecraft 1.20.1 EntityRendererFactory (class_5617): makes an entity renderer from a context.
package net.minecraft;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
    class_897<T> create(class_5617.class_5618 context);

    /** EntityRendererFactory.Context: what a renderer is built with (nothing the stand-in needs). */
    class class_5618 {
        /** Internal: the host creates one per renderer it builds. */
        public class_5618() {
        }
    }
}
