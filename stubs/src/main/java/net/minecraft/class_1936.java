// Stand-in for Minecraft 1.20.1 WorldAccess (class_1936): what features and spawn rules use of a world.
package net.minecraft;

import java.util.List;
import java.util.function.Predicate;

import org.jetbrains.annotations.Nullable;

public interface class_1936 extends class_1922 {
    boolean method_8652(class_2338 pos, class_2680 state, int flags);

    boolean method_8651(class_2338 pos, boolean drop, @Nullable class_1297 breakingEntity);

    boolean method_8649(class_1297 entity);

    class_2338 method_8598(class_2902.class_2903 heightmap, class_2338 pos);

    boolean method_8608();

    <T extends class_1297> List<T> method_8390(Class<T> entityClass, class_238 box, Predicate<? super T> predicate);

    void method_8396(@Nullable class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch);

    void method_8406(class_2394 parameters, double x, double y, double z, double velocityX, double velocityY, double velocityZ);

    class_1266 method_8404(class_2338 pos);
}
