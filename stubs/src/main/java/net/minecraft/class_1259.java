// Stand-in for Minecraft 1.20.1 BossBar (class_1259): a named bar with a fill percent.
package net.minecraft;

import java.util.UUID;

public abstract class class_1259 {
    private float percent = 1.0F;

    public class_1259(UUID uuid, class_2561 name, class_1260 color, class_1261 style) {
    }

    public void method_5413(class_2561 name) {
    }

    public float method_5412() {
        return percent;
    }

    public void method_5408(float percent) {
        this.percent = percent;
    }

    public enum class_1260 {
        field_5783
    }

    public enum class_1261 {
        field_5795
    }
}
