// Stand-in for Minecraft 1.20.1 NbtCompound (class_2487): named NBT values, as the Matadora mod and the stand-ins use them.
package net.minecraft;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Every primitive is held in the one generic Value class, where the game has a class per type.
 * Typed accessors exist only for int, long, UUID, compound and list.
 */
public class class_2487 implements class_2520 {
    private final Map<String, class_2520> entries = new LinkedHashMap<>();

    public class_2487() {
    }

    @Override
    public byte getType() {
        return COMPOUND_TYPE;
    }

    /** put: returns the previous element under that key, or null. */
    public class_2520 method_10566(String key, class_2520 element) {
        if (element == null) {
            throw new NullPointerException("Invalid null NBT value with key " + key);
        }
        return entries.put(key, element);
    }

    public void method_10569(String key, int value) {
        entries.put(key, new Value(INT_TYPE, value));
    }

    public int method_10550(String key) {
        return number(key).intValue();
    }

    public void method_10544(String key, long value) {
        entries.put(key, new Value(LONG_TYPE, value));
    }

    public long method_10537(String key) {
        return number(key).longValue();
    }

    public void method_25927(String key, UUID uuid) {
        long most = uuid.getMostSignificantBits();
        long least = uuid.getLeastSignificantBits();
        int[] ints = {(int) (most >> 32), (int) most, (int) (least >> 32), (int) least};
        entries.put(key, new Value(INT_ARRAY_TYPE, ints));
    }

    public UUID method_25926(String key) {
        class_2520 e = entries.get(key);
        if (!(e instanceof Value v) || v.type != INT_ARRAY_TYPE || ((int[]) v.value).length != 4) {
            throw new IllegalArgumentException("Expected UUID-Array to be of length 4, but found " + e);
        }
        int[] a = (int[]) v.value;
        return new UUID((long) a[0] << 32 | (a[1] & 0xFFFFFFFFL), (long) a[2] << 32 | (a[3] & 0xFFFFFFFFL));
    }

    /** getCompound: a new empty compound when missing. */
    public class_2487 method_10562(String key) {
        return entries.get(key) instanceof class_2487 c ? c : new class_2487();
    }

    /** getList: the list under key when its elements have the given type, else a new empty list. */
    public class_2499 method_10554(String key, int type) {
        if (entries.get(key) instanceof class_2499 list && (list.isEmpty() || list.method_10601() == type)) {
            return list;
        }
        return new class_2499();
    }

    /** contains(key). */
    public boolean method_10545(String key) {
        return entries.containsKey(key);
    }

    /** isEmpty. */
    public boolean method_33133() {
        return entries.isEmpty();
    }

    /** copy (deep). */
    public class_2487 method_10553() {
        return copy();
    }

    @Override
    public class_2487 copy() {
        class_2487 out = new class_2487();
        for (Map.Entry<String, class_2520> e : entries.entrySet()) {
            out.entries.put(e.getKey(), e.getValue().copy());
        }
        return out;
    }

    private Number number(String key) {
        return entries.get(key) instanceof Value v && v.value instanceof Number n ? n : 0;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof class_2487 other && entries.equals(other.entries));
    }

    @Override
    public int hashCode() {
        return entries.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, class_2520> e : entries.entrySet()) {
            if (sb.length() > 1) {
                sb.append(',');
            }
            // Keys are printed bare, while the game's writer puts quotes around a key that holds
            // characters outside its plain set.
            sb.append(e.getKey()).append(':').append(e.getValue());
        }
        return sb.append('}').toString();
    }

    /** Internal: a primitive NBT value (byte, int, long, float, double, string or int array). */
    public static final class Value implements class_2520 {
        private final byte type;
        private final Object value;

        public Value(byte type, Object value) {
            this.type = type;
            this.value = value;
        }

        @Override
        public byte getType() {
            return type;
        }

        @Override
        public Value copy() {
            return new Value(type, value instanceof int[] a ? a.clone() : value);
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Value v) || v.type != type) {
                return false;
            }
            return value instanceof int[] a ? Arrays.equals(a, (int[]) v.value) : value.equals(v.value);
        }

        @Override
        public int hashCode() {
            return value instanceof int[] a ? Arrays.hashCode(a) : value.hashCode();
        }

        @Override
        public String toString() {
            return switch (type) {
                case BYTE_TYPE -> value + "b";
                case LONG_TYPE -> value + "L";
                case FLOAT_TYPE -> value + "f";
                case DOUBLE_TYPE -> value + "d";
                // The text goes inside quotes without escaping, while the game escapes quotes and
                // backslashes.
                case STRING_TYPE -> "\"" + value + "\"";
                case INT_ARRAY_TYPE -> "[I;" + Arrays.toString((int[]) value).replaceAll("[\\[\\] ]", "") + "]";
                default -> String.valueOf(value);
            };
        }
    }
}
