// Stand-in for Minecraft 1.20.1 FlowerBlock (class_2356): a flower with its suspicious-stew effect, standing on soil.
package net.minecraft;

public class class_2356 extends class_2248 {
    public class_2356(class_1291 effect, int duration, class_4970.class_2251 settings) {
        super(settings);
    }

    /** Plants need dirt, grass, moss or farmland below. */
    @Override
    public boolean canPlaceAt(class_1937 world, class_2338 pos) {
        class_2680 floor = world.method_8320(pos.method_10074());
        return floor.method_27852(class_2246.DIRT) || floor.method_27852(class_2246.GRASS_BLOCK)
                || floor.method_27852(class_2246.FARMLAND) || floor.method_27852(class_2246.field_28681);
    }
}
