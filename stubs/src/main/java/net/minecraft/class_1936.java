// Stand-in for Minecraft 1.20.1 WorldAccess (class_1936): what features and spawn rules use of a world.
package net.minecraft;

public interface class_1936 extends class_1922 {
    boolean method_8652(class_2338 pos, class_2680 state, int flags);

    class_2338 method_8598(class_2902.class_2903 heightmap, class_2338 pos);
}
