// Stand-in for Minecraft 1.20.1 KeyBinding (class_304): a key with a held flag and a queue of presses.
package net.minecraft;

public class class_304 {
    private final String translationKey;
    private boolean pressed;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.translationKey = translationKey;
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
}
