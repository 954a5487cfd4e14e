// Stand-in for Minecraft 1.20.1 Properties (class_2741): the block state properties the Matadora mod names.
package net.minecraft;

public final class class_2741 {
    /** HORIZONTAL_FACING. */
    public static final class_2753 field_12481 = class_2753.of("facing",
            class_2350.field_11043, class_2350.field_11034, class_2350.field_11035, class_2350.field_11039);
    /** LIT. */
    public static final class_2746 field_12548 = class_2746.of("lit");
    /** CHARGES. */
    public static final class_2758 field_23187 = class_2758.of("charges", 0, 4);
    /** CANDLES. */
    public static final class_2758 field_27220 = class_2758.of("candles", 1, 4);
    /** Internal: AGE_7 (crops). */
    public static final class_2758 AGE_7 = class_2758.of("age", 0, 7);
}
