/*
 * Defines a block whose menu provider, for any state, world and position, returns a factory that
 * builds a MatadoraTableScreenHandler from the sync id and player inventory and labels it with one
 * fixed title.
 */
package com.quavelia.matadora.block;

import com.quavelia.matadora.screen.MatadoraTableScreenHandler;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1937;
import net.minecraft.class_2304;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3908;
import net.minecraft.class_4970;
import net.minecraft.class_747;

public class MatadoraTableBlock extends class_2304 {
    /**
     * Built once from the container.matadora.matadora_table key and shared by every factory this
     * block returns.
     */
    private static final class_2561 TITLE = class_2561.method_43471("container.matadora.matadora_table");

    public MatadoraTableBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_3908 method_17454(class_2680 state, class_1937 world, class_2338 pos) {
        return new class_747(MatadoraTableBlock::createScreenHandler, TITLE);
    }

    private static class_1703 createScreenHandler(int syncId, class_1661 inventory, class_1657 player) {
        return new MatadoraTableScreenHandler(syncId, inventory);
    }
}
