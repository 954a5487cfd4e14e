/*
 * A crop block that keeps its base class's behaviour except for one overridden hook, which returns
 * the mod's mana seeds item.
 */
package com.quavelia.matadora.block;

import com.quavelia.matadora.MatadoraItems;

import net.minecraft.class_1935;
import net.minecraft.class_2302;
import net.minecraft.class_4970;

/** Mana crop, planted from mana seeds. */
public class ManaCropBlock extends class_2302 {
    public ManaCropBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected class_1935 method_9832() {
        return MatadoraItems.MANA_SEEDS;
    }
}
