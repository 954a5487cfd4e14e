// Stand-in for Minecraft 1.20.1 SkeletonEntityRenderer (class_946): the vanilla skeleton renderer the mod reuses.
package net.minecraft;

public class class_946 extends class_897<class_1547> {
    public class_946(class_5617.class_5618 context) {
        super(context);
    }
}
