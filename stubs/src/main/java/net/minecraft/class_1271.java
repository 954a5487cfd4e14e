// Stand-in for Minecraft 1.20.1 TypedActionResult (class_1271): an ActionResult with a value (the stack in hand).
package net.minecraft;

public class class_1271<T> {
    private final class_1269 result;
    private final T value;

    public class_1271(class_1269 result, T value) {
        this.result = result;
        this.value = value;
    }

    /** success. */
    public static <T> class_1271<T> method_22427(T value) {
        return new class_1271<>(class_1269.field_5812, value);
    }

    /** consume. */
    public static <T> class_1271<T> method_22428(T value) {
        return new class_1271<>(class_1269.field_21466, value);
    }

    /** pass. */
    public static <T> class_1271<T> method_22430(T value) {
        return new class_1271<>(class_1269.field_5811, value);
    }

    /** fail. */
    public static <T> class_1271<T> method_22431(T value) {
        return new class_1271<>(class_1269.field_5814, value);
    }

    /** success(value, swingHand): SUCCESS when swinging, else CONSUME. */
    public static <T> class_1271<T> method_29237(T value, boolean swingHand) {
        return swingHand ? method_22427(value) : method_22428(value);
    }

    /** Internal. */
    public class_1269 getResult() {
        return result;
    }

    /** Internal. */
    public T getValue() {
        return value;
    }

    @Override
    public String toString() {
        return result + "(" + value + ")";
    }
}
