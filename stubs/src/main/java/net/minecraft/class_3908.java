// Stand-in for Minecraft 1.20.1 NamedScreenHandlerFactory (class_3908): a screen handler factory with a title.
package net.minecraft;

public interface class_3908 extends class_3914 {
    class_2561 method_5476();
}
