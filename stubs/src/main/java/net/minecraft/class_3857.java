// Stand-in for Minecraft 1.20.1 ThrownItemEntity (class_3857): a thrown entity shown as an item.
package net.minecraft;

public abstract class class_3857 extends class_1682 {
    public class_3857(class_1299<? extends class_3857> type, class_1937 world) {
        super(type, world);
    }

    public class_3857(class_1299<? extends class_3857> type, double x, double y, double z, class_1937 world) {
        super(type, x, y, z, world);
    }

    public class_3857(class_1299<? extends class_3857> type, class_1309 owner, class_1937 world) {
        super(type, owner, world);
    }

    protected abstract class_1792 method_16942();

    /** The stack it shows (its default item). */
    public class_1799 method_7495() {
        return new class_1799(method_16942());
    }
}
