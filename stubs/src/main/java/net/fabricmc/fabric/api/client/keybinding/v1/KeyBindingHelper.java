// Stand-in for Fabric API KeyBindingHelper: registers the mod's key bindings (kept in a list).
package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_304;

public final class KeyBindingHelper {
    private static final List<class_304> REGISTERED = new ArrayList<>();

    public static class_304 registerKeyBinding(class_304 keyBinding) {
        for (class_304 existing : REGISTERED) {
            if (existing == keyBinding || existing.getTranslationKey().equals(keyBinding.getTranslationKey())) {
                throw new RuntimeException("Attempted to register two key bindings with equal ID: "
                        + keyBinding.getTranslationKey() + "!");
            }
        }
        REGISTERED.add(keyBinding);
        return keyBinding;
    }

    /** Internal: the registered binding with the translation key, or null. */
    public static class_304 find(String translationKey) {
        for (class_304 keyBinding : REGISTERED) {
            if (keyBinding.getTranslationKey().equals(translationKey)) {
                return keyBinding;
            }
        }
        return null;
    }
}
