// Stand-in for Minecraft 1.20.1 Rarity (class_1814): an item's rarity and its name color.
package net.minecraft;

public enum class_1814 {
    field_8907(class_124.field_1054),
    field_8903(class_124.field_1075),
    field_8904(class_124.field_1076);

    class_1814(class_124 formatting) {
    }
}
