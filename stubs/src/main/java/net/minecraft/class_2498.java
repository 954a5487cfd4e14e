// Stand-in for Minecraft 1.20.1 BlockSoundGroup (class_2498): a block's sounds (ids only).
package net.minecraft;

public class class_2498 {
    /** Internal: STONE, the default. */
    public static final class_2498 STONE = of("stone");
    /** GRASS. */
    public static final class_2498 field_11535 = of("grass");
    /** WOOD. */
    public static final class_2498 field_11547 = of("wood");
    /** CROP. */
    public static final class_2498 field_17580 = of("crop");
    /** AMETHYST_BLOCK. */
    public static final class_2498 field_27197 = of("amethyst_block");

    private final class_3414 breakSound;

    /** Internal. */
    public class_2498(class_3414 breakSound, class_3414 placeSound) {
        // The place sound is dropped, while the game's group holds volume, pitch and five sounds.
        this.breakSound = breakSound;
    }

    private static class_2498 of(String name) {
        return new class_2498(class_3414.method_47908(new class_2960("minecraft", "block." + name + ".break")),
                class_3414.method_47908(new class_2960("minecraft", "block." + name + ".place")));
    }

    /** getBreakSound. */
    public class_3414 method_10595() {
        return breakSound;
    }
}
