// Stand-in for Minecraft 1.20.1 ChestBlockEntity (class_2595): a lootable container.
package net.minecraft;

public class class_2595 extends class_2621 {
    public class_2595(class_2338 pos, class_2680 state) {
        super(pos, state);
    }
}
