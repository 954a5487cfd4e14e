// Stand-in for Minecraft 1.20.1 ThrownEntity (class_1682): flies by its velocity and hits what its step crosses.
package net.minecraft;

public abstract class class_1682 extends class_1676 {
    protected class_1682(class_1299<? extends class_1682> type, class_1937 world) {
        super(type, world);
    }

    protected class_1682(class_1299<? extends class_1682> type, double x, double y, double z, class_1937 world) {
        this(type, world);
        method_5814(x, y, z);
    }

    protected class_1682(class_1299<? extends class_1682> type, class_1309 owner, class_1937 world) {
        this(type, owner.method_23317(), owner.method_23320() - 0.1, owner.method_23321(), world);
        method_7432(owner);
    }

    /** One step: hit what lies between here and here + velocity, then move, slow down and fall. */
    @Override
    public void method_5773() {
        super.method_5773();
        class_239 hit = class_1675.getCollision(this, this::method_26958);
        if (hit.method_17783() != class_239.class_240.field_1333) {
            method_7488(hit);
        }
        class_243 v = method_18798();
        double nx = method_23317() + v.field_1352;
        double ny = method_23318() + v.field_1351;
        double nz = method_23321() + v.field_1350;
        v = v.method_1021(0.99);
        if (!method_5740()) {
            v = v.method_1031(0.0, -method_7490(), 0.0);
        }
        method_18799(v);
        method_5814(nx, ny, nz);
    }

    protected float method_7490() {
        return 0.03F;
    }
}
