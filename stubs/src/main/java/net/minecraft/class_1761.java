// Stand-in for Minecraft 1.20.1 ItemGroup (class_1761): a creative tab with a name, an icon and its entries.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_1761 {
    private final class_2561 displayName;
    private final class_7914 entryCollector;

    /**
     * The icon supplier is dropped; Minecraft's item group keeps it to show the tab's icon.
     */
    protected class_1761(class_2561 displayName, Supplier<class_1799> iconSupplier, class_7914 entryCollector) {
        this.displayName = displayName;
        this.entryCollector = entryCollector;
    }

    /** Internal. */
    public class_2561 getDisplayName() {
        return displayName;
    }

    /** Internal: runs the entry collector and returns the stacks it added, in order. */
    public List<class_1799> getDisplayStacks() {
        List<class_1799> stacks = new ArrayList<>();
        if (entryCollector != null) {
            entryCollector.accept(new class_8128(class_7701.field_40182, false), stacks::add);
        }
        return stacks;
    }

    /** ItemGroup$Builder. */
    public static class class_7913 {
        private class_2561 displayName = class_2561.method_43473();
        private Supplier<class_1799> icon = () -> class_1799.field_8037;
        private class_7914 entries = (context, e) -> { };

        /**
         * Minecraft's builder takes a row and a column; this one takes neither.
         */
        public class_7913() {
        }

        public class_7913 method_47321(class_2561 displayName) {
            this.displayName = displayName;
            return this;
        }

        public class_7913 method_47320(Supplier<class_1799> icon) {
            this.icon = icon;
            return this;
        }

        public class_7913 method_47317(class_7914 entries) {
            this.entries = entries;
            return this;
        }

        public class_1761 method_47324() {
            return new class_1761(displayName, icon, entries);
        }
    }

    /** ItemGroup$EntryCollector. */
    @FunctionalInterface
    public interface class_7914 {
        void accept(class_8128 displayContext, class_7704 entries);
    }

    /** ItemGroup$Entries. */
    @FunctionalInterface
    public interface class_7704 {
        /** add(ItemStack). */
        void method_45420(class_1799 stack);

        /** add(ItemConvertible). */
        default void method_45421(class_1935 item) {
            method_45420(new class_1799(item));
        }
    }

    /** ItemGroup$DisplayContext. */
    public static class class_8128 {
        /**
         * Both arguments are ignored; Minecraft's display context keeps them.
         */
        public class_8128(class_7699 enabledFeatures, boolean hasPermissions) {
        }
    }
}
