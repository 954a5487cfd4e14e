/*
 * Registers the screen handler type for the matadora table, built from
 * MatadoraTableScreenHandler's constructor, under the id matadora:matadora_table.
 */
package com.quavelia.matadora;

import com.quavelia.matadora.screen.MatadoraTableScreenHandler;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3917;
import net.minecraft.class_7701;
import net.minecraft.class_7923;

/** Screen handler types. */
public final class MatadoraScreenHandlers {

    public static final class_3917<MatadoraTableScreenHandler> MATADORA_TABLE = class_2378.method_10230(
            class_7923.field_41187,
            new class_2960(MatadoraMod.MOD_ID, "matadora_table"),
            new class_3917<>(MatadoraTableScreenHandler::new, class_7701.field_40182));

    private MatadoraScreenHandlers() {}

    /**
     * Empty; calling it loads the class, so the static field above gets registered.
     */
    public static void register() {}
}
