// Stand-in for Minecraft 1.20.1 KeyBinding (class_304): a key with a held flag and a queue of presses.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_304 {
    private static final Map<String, class_304> BY_TRANSLATION_KEY = new LinkedHashMap<>();

    private final String translationKey;
    private final class_3675.class_307 type;
    private final int code;
    private final String category;
    private boolean pressed;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.translationKey = translationKey;
        this.type = type;
        this.code = code;
        this.category = category;
        BY_TRANSLATION_KEY.put(translationKey, this);
    }

    /** isPressed: the key is held down. */
    public boolean method_1434() {
        return pressed;
    }

    /** wasPressed: takes one queued press. */
    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }

    /** Internal: the key goes down (one press queued, held). */
    public void press() {
        timesPressed++;
        pressed = true;
    }

    /** Internal: the key comes up. */
    public void release() {
        pressed = false;
    }

    /** Internal: press and release at once. */
    public void tap() {
        press();
        release();
    }

    public String getTranslationKey() {
        return translationKey;
    }

    public String getCategory() {
        return category;
    }

    public class_3675.class_307 getType() {
        return type;
    }

    /** Internal: the key code (GLFW) bound by default. */
    public int getCode() {
        return code;
    }

    /** Internal: presses queued and not yet taken. */
    public int getTimesPressed() {
        return timesPressed;
    }

    /** Internal: the binding created with this translation key, or null. */
    public static class_304 byTranslationKey(String translationKey) {
        return BY_TRANSLATION_KEY.get(translationKey);
    }
}
