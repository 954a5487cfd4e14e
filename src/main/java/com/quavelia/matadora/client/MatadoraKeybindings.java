/*
 * Registers four spell keys and, at the end of each client tick, turns their queued presses into
 * keybound spell sends with slot indices 0 to 3. Presses are sent only while field_1724 is
 * present, field_1755 is null and either checked stack holds a KeyboardSpellCaster item; otherwise
 * they are drained.
 */
package com.quavelia.matadora.client;

import com.quavelia.matadora.item.KeyboardSpellCaster;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_1799;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

public final class MatadoraKeybindings {
    private static final String CATEGORY = "category.matadora.skills";

    /**
     * These run during class initialization, which happens on the first call to register(), so the
     * keys exist before the tick handler is hooked.
     */
    private static final class_304 SPELL_KEY_Z = register("key.matadora.spell_z", GLFW.GLFW_KEY_Z);
    private static final class_304 SPELL_KEY_X = register("key.matadora.spell_x", GLFW.GLFW_KEY_X);
    private static final class_304 SPELL_KEY_C = register("key.matadora.spell_c", GLFW.GLFW_KEY_C);
    private static final class_304 SPELL_KEY_V = register("key.matadora.spell_v", GLFW.GLFW_KEY_V);

    private MatadoraKeybindings() {
    }

    public static void register() {
        ClientTickEvents.END_CLIENT_TICK.register(MatadoraKeybindings::tickClient);
    }

    private static class_304 register(String translationKey, int defaultKey) {
        return KeyBindingHelper.registerKeyBinding(new class_304(
                translationKey,
                class_3675.class_307.field_1668,
                defaultKey,
                CATEGORY));
    }

    private static void tickClient(class_310 client) {
        if (client.field_1724 == null || client.field_1755 != null) {
            drainPressedKeys();
            return;
        }

        if (!holdsKeyboardSpellItem(client)) {
            drainPressedKeys();
            return;
        }

        // Read once per tick and applied to every spell sent in this tick.
        boolean reverse = client.field_1690.field_1832.method_1434();
        // Each loop pass consumes one queued press, so several presses within one tick send
        // several spells.
        while (SPELL_KEY_Z.method_1436()) {
            MatadoraClientNetworking.sendKeyboundSpell(0, reverse);
        }
        while (SPELL_KEY_X.method_1436()) {
            MatadoraClientNetworking.sendKeyboundSpell(1, reverse);
        }
        while (SPELL_KEY_C.method_1436()) {
            MatadoraClientNetworking.sendKeyboundSpell(2, reverse);
        }
        while (SPELL_KEY_V.method_1436()) {
            MatadoraClientNetworking.sendKeyboundSpell(3, reverse);
        }
    }

    private static boolean holdsKeyboardSpellItem(class_310 client) {
        // True when either stack holds a KeyboardSpellCaster item; only reached after field_1724
        // was checked to be non-null.
        return isKeyboardSpellItem(client.field_1724.method_6047())
                || isKeyboardSpellItem(client.field_1724.method_6079());
    }

    private static boolean isKeyboardSpellItem(class_1799 stack) {
        return stack.method_7909() instanceof KeyboardSpellCaster;
    }

    // Discards presses made while spells cannot be cast so they don't fire later.
    private static void drainPressedKeys() {
        while (SPELL_KEY_Z.method_1436()) {
        }
        while (SPELL_KEY_X.method_1436()) {
        }
        while (SPELL_KEY_C.method_1436()) {
        }
        while (SPELL_KEY_V.method_1436()) {
        }
    }
}
