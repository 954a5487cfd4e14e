// Stand-in for Minecraft 1.20.1 Item (class_1792): only what the Matadora mod calls.
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class class_1792 implements class_1935 {
    /** BLOCK_ITEMS: the item of each block (filled by block items). */
    public static final Map<class_2248, class_1792> field_8003 = new HashMap<>();

    private final int maxCount;
    private final int maxDamage;

    public class_1792(class_1793 settings) {
        this.maxCount = settings.maxCount;
        this.maxDamage = settings.maxDamage;
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    /** use: by default passes with the stack in hand. */
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1271.method_22430(user.method_5998(hand));
    }

    /** useOnBlock: by default passes. */
    public class_1269 method_7884(class_1838 context) {
        return class_1269.field_5811;
    }

    /** appendTooltip: by default adds nothing. */
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
    }

    /** getDefaultStack. */
    public class_1799 method_7854() {
        return new class_1799(this);
    }

    /** hasGlint: no enchantments in the stand-in, so false. */
    public boolean method_7886(class_1799 stack) {
        return false;
    }

    /** Internal. */
    public int getMaxCount() {
        return maxCount;
    }

    /** Internal. */
    public int getMaxDamage() {
        return maxDamage;
    }

    /** Internal. */
    public boolean isDamageable() {
        return maxDamage > 0;
    }

    /** Internal: "item.<namespace>.<path>" (a block item uses its block's key). */
    public String getTranslationKey() {
        return getOrCreateTranslationKey();
    }

    /** Internal: the item's own key, "item.<namespace>.<path>". */
    protected final String getOrCreateTranslationKey() {
        class_2960 id = class_7923.field_41178.getId(this);
        return "item." + id.getNamespace() + "." + id.getPath().replace('/', '.');
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_41178.getId(this);
        return id == null ? super.toString() : id.getPath();
    }

    /** Item$Settings. */
    public static class class_1793 {
        int maxCount = 64;
        int maxDamage;

        public class_1793() {
        }

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        /** maxDamage: a damageable item stacks to 1. */
        public class_1793 method_7895(int maxDamage) {
            this.maxDamage = maxDamage;
            this.maxCount = 1;
            return this;
        }

        public class_1793 method_7894(class_1814 rarity) {
            return this;
        }

        /** Internal: maxDamage unless one was already set (armor). */
        public class_1793 maxDamageIfAbsent(int maxDamage) {
            return this.maxDamage == 0 ? method_7895(maxDamage) : this;
        }
    }
}
