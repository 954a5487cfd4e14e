// Stand-in for Minecraft 1.20.1 NbtCompound (class_2487): named NBT values, as the Matadora mod and the stand-ins use them.
package net.minecraft;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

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

    /** get. */
    public class_2520 method_10580(String key) {
        return entries.get(key);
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

    /** putFloat. */
    public void method_10548(String key, float value) {
        entries.put(key, new Value(FLOAT_TYPE, value));
    }

    /** getFloat. */
    public float method_10583(String key) {
        return number(key).floatValue();
    }

    /** putDouble. */
    public void method_10549(String key, double value) {
        entries.put(key, new Value(DOUBLE_TYPE, value));
    }

    /** getDouble. */
    public double method_10574(String key) {
        return number(key).doubleValue();
    }

    /** putString. */
    public void method_10582(String key, String value) {
        entries.put(key, new Value(STRING_TYPE, Objects.requireNonNull(value)));
    }

    /** getString: "" when missing. */
    public String method_10558(String key) {
        class_2520 e = entries.get(key);
        return e instanceof Value v && v.type == STRING_TYPE ? (String) v.value : "";
    }

    /** putBoolean (a byte, as in Minecraft). */
    public void method_10556(String key, boolean value) {
        entries.put(key, new Value(BYTE_TYPE, (byte) (value ? 1 : 0)));
    }

    /** getBoolean. */
    public boolean method_10577(String key) {
        return number(key).byteValue() != 0;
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

    /** containsUuid. */
    public boolean method_25928(String key) {
        return entries.get(key) instanceof Value v && v.type == INT_ARRAY_TYPE && ((int[]) v.value).length == 4;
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

    /** contains(key, type); type 99 means any number. */
    public boolean method_10573(String key, int type) {
        class_2520 e = entries.get(key);
        if (e == null) {
            return false;
        }
        byte t = e.getType();
        return t == type || (type == 99 && t >= BYTE_TYPE && t <= DOUBLE_TYPE);
    }

    /** remove. */
    public void method_10551(String key) {
        entries.remove(key);
    }

    /** getKeys. */
    public Set<String> method_10541() {
        return Collections.unmodifiableSet(entries.keySet());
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

    // Plain-named helpers for the stand-ins (same as the intermediary ones above).

    public void putString(String key, String value) {
        method_10582(key, value);
    }

    public String getString(String key) {
        return method_10558(key);
    }

    public void putBoolean(String key, boolean value) {
        method_10556(key, value);
    }

    public boolean getBoolean(String key) {
        return method_10577(key);
    }

    public boolean contains(String key) {
        return method_10545(key);
    }

    public class_2487 getCompound(String key) {
        return method_10562(key);
    }

    public int getInt(String key) {
        return method_10550(key);
    }

    public void putInt(String key, int value) {
        method_10569(key, value);
    }

    public boolean isEmpty() {
        return entries.isEmpty();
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

        public Object getValue() {
            return value instanceof int[] a ? a.clone() : value;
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
                case STRING_TYPE -> "\"" + value + "\"";
                case INT_ARRAY_TYPE -> "[I;" + Arrays.toString((int[]) value).replaceAll("[\\[\\] ]", "") + "]";
                default -> String.valueOf(value);
            };
        }
    }
}
