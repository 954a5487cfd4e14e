// Stand-in for Minecraft 1.20.1 VexEntityRenderer (class_960): the vanilla vex renderer the mod reuses.
package net.minecraft;

public class class_960 extends class_897<class_1634> {
    public class_960(class_5617.class_5618 context) {
        super(context);
    }
}
