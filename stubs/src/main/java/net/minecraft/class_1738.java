// Stand-in for Minecraft 1.20.1 ArmorItem (class_1738): armor of a material for one equipment slot.
package net.minecraft;

public class class_1738 extends class_1792 {
    private final class_8051 type;

    public class_1738(class_1741 material, class_8051 type, class_1792.class_1793 settings) {
        super(settings.maxDamageIfAbsent(material.method_48402(type)));
        this.type = type;
    }

    /** use: wears the armor, swapping it with what was worn in that slot. */
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        class_1304 slot = type.method_48399();
        class_1799 worn = user.method_6118(slot);
        // Unlike Minecraft, there is no binding-curse check, and creative mode is not handled
        // differently.
        if (class_1799.areEqual(stack, worn)) {
            return class_1271.method_22431(stack);
        }
        class_1799 back = worn.method_7972();
        user.method_5673(slot, stack.method_7972());
        user.method_5673(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171, back);
        return class_1271.method_29237(back, world.field_9236);
    }

    /** ArmorItem$Type. */
    public enum class_8051 {
        field_41934(class_1304.field_6169, "helmet"),
        field_41935(class_1304.field_6174, "chestplate"),
        field_41936(class_1304.field_6172, "leggings"),
        field_41937(class_1304.field_6166, "boots");

        private final class_1304 slot;

        /**
         * The name is ignored here; Minecraft keeps it for getName.
         */
        class_8051(class_1304 slot, String name) {
            this.slot = slot;
        }

        /** getEquipmentSlot. */
        public class_1304 method_48399() {
            return slot;
        }
    }
}
