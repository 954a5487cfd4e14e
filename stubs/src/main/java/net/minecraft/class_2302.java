// Stand-in for Minecraft 1.20.1 CropBlock (class_2302): a crop with an age that stands on farmland.
package net.minecraft;

public class class_2302 extends class_2248 {
    /** Internal: AGE (0 to 7). */
    public static final class_2758 AGE = class_2741.AGE_7;

    public class_2302(class_4970.class_2251 settings) {
        super(settings);
        withProperties(AGE);
    }

    /** getSeedsItem: the stand-in's wheat has no seeds item. */
    protected class_1935 method_9832() {
        return class_1802.field_8162;
    }

    /** Crops need farmland below. */
    @Override
    public boolean canPlaceAt(class_1937 world, class_2338 pos) {
        return world.method_8320(pos.method_10074()).method_27852(class_2246.FARMLAND);
    }
}
