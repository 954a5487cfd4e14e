/*
 * Lets an item cast spells from bound keys and report whether one fired.
 */
package com.quavelia.matadora.item;

import net.minecraft.class_1268;
import net.minecraft.class_3222;

public interface KeyboardSpellCaster {
   boolean castKeyboundSpell(class_3222 player, class_1268 hand, int keyIndex, boolean alternate);
}
