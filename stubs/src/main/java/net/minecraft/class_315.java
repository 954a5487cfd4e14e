// Stand-in for Minecraft 1.20.1 GameOptions (class_315): the sneak key and the hidden-HUD flag.
package net.minecraft;

public class class_315 {
    /** sneakKey (left shift) */
    public final class_304 field_1832 = new class_304("key.sneak", class_3675.class_307.field_1668, 340, "key.categories.movement");
    /** hudHidden (F1) */
    public boolean field_1842;
}
