// Stand-in for Minecraft 1.20.1 Registries (class_7923): the registries the Matadora mod registers into.
package net.minecraft;

public final class class_7923 {
    public static final class_7922<class_1792> field_41178 = new class_2370<>(class_7924.field_41197, new class_2960("air"));
    public static final class_7922<class_2248> field_41175 = new class_2370<>(class_7924.field_41254, new class_2960("air"));
    public static final class_7922<class_1299<?>> field_41177 = new class_2370<>(class_7924.ENTITY_TYPE, new class_2960("pig"));
    public static final class_2378<class_3031<?>> field_41144 = new class_2370<>(class_7924.FEATURE, null);
    public static final class_2378<class_3917<?>> field_41187 = new class_2370<>(class_7924.SCREEN_HANDLER, null);
    public static final class_2378<class_1761> field_44687 = new class_2370<>(class_7924.ITEM_GROUP, null);

    private static boolean bootstrapped;

    /** Internal: makes sure the vanilla blocks and items are registered (called before every registry lookup). */
    public static synchronized void bootstrap() {
        if (bootstrapped) {
            return;
        }
        bootstrapped = true;
        class_2246.bootstrap();
        class_1802.bootstrap();
    }
}
