// Stand-in for Minecraft 1.20.1 EquipmentSlot (class_1304): hands and armor slots.
package net.minecraft;

public enum class_1304 {
    field_6173(false, 0),
    field_6171(false, 1),
    field_6166(true, 0),
    field_6172(true, 1),
    field_6174(true, 2),
    field_6169(true, 3);

    private final int entityId;

    class_1304(boolean armor, int entityId) {
        this.entityId = entityId;
    }

    /** getEntitySlotId: feet 0, legs 1, chest 2, head 3; main hand 0, off hand 1. */
    public int method_5927() {
        return entityId;
    }
}
