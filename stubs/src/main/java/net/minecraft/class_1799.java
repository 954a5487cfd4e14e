// Stand-in for Minecraft 1.20.1 ItemStack (class_1799): item, count, NBT and damage.
package net.minecraft;

import java.util.Objects;
import java.util.function.Consumer;

public final class class_1799 {
    /** EMPTY. */
    public static final class_1799 field_8037 = new class_1799((class_1935) null);

    private static final String DAMAGE_KEY = "Damage";

    private final class_1792 item;
    private int count;
    private class_2487 nbt;

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    /** getItem: AIR for an empty stack. */
    public class_1792 method_7909() {
        return method_7960() ? class_1802.field_8162 : item;
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public void method_7939(int count) {
        this.count = count;
    }

    public void method_7934(int amount) {
        method_7939(count - amount);
    }

    public boolean method_7960() {
        return this == field_8037 || item == null || item == class_1802.field_8162 || count <= 0;
    }

    public boolean method_31574(class_1792 other) {
        return method_7909() == other;
    }

    public class_1799 method_7972() {
        if (method_7960()) {
            return field_8037;
        }
        class_1799 copy = new class_1799(item, count);
        if (nbt != null) {
            copy.nbt = nbt.copy();
        }
        return copy;
    }

    public class_2487 method_7948() {
        if (nbt == null) {
            nbt = new class_2487();
        }
        return nbt;
    }

    public boolean method_7985() {
        return !method_7960() && nbt != null && !nbt.method_33133();
    }

    /** Internal: the damage kept in the "Damage" NBT entry, as Minecraft does. */
    public int getDamage() {
        return nbt == null ? 0 : nbt.method_10550(DAMAGE_KEY);
    }

    public void method_7974(int damage) {
        method_7948().method_10569(DAMAGE_KEY, Math.max(0, damage));
    }

    /** Internal. */
    public int getMaxDamage() {
        return method_7909().getMaxDamage();
    }

    /** Internal. */
    public boolean isDamageable() {
        return !method_7960() && method_7909().isDamageable();
    }

    /** Internal. */
    public int getMaxCount() {
        return method_7909().getMaxCount();
    }

    /**
     * damage: on the server, unless the entity is a creative player, adds amount to the damage; at max damage
     * the break callback runs, the stack shrinks by one and its damage is reset.
     */
    public <T extends class_1309> void method_7956(int amount, T entity, Consumer<T> breakCallback) {
        if (entity.method_37908().field_9236) {
            return;
        }
        if (entity instanceof class_1657 player && player.method_31549().field_7477) {
            return;
        }
        if (!isDamageable() || amount <= 0) {
            return;
        }
        int damage = getDamage() + amount;
        method_7974(damage);
        if (damage >= getMaxDamage()) {
            breakCallback.accept(entity);
            method_7934(1);
            method_7974(0);
        }
    }

    /** Internal: same item and equal NBT (so the two may stack). */
    public static boolean canCombine(class_1799 a, class_1799 b) {
        return a.method_7909() == b.method_7909() && Objects.equals(a.method_7985() ? a.nbt : null, b.method_7985() ? b.nbt : null);
    }

    /** Internal: same item, count and NBT. */
    public static boolean areEqual(class_1799 a, class_1799 b) {
        return a.method_7947() == b.method_7947() && canCombine(a, b);
    }

    @Override
    public String toString() {
        return method_7947() + " " + method_7909();
    }
}
