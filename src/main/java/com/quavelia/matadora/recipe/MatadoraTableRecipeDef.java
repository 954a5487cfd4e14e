/*
 * Holds one table recipe as an output stack and exactly nine input stacks laid out as a 3x3 grid.
 */
package com.quavelia.matadora.recipe;

import net.minecraft.class_1799;

public record MatadoraTableRecipeDef(class_1799 output, class_1799[] inputs) {
    public MatadoraTableRecipeDef {
        // Every instance stores a fresh nine-slot array, and inputs past the ninth are dropped;
        // twelve inputs keep only the first nine.
        inputs = normalize(inputs);
    }

    public static MatadoraTableRecipeDef of(class_1799 output, class_1799... inputs) {
        return new MatadoraTableRecipeDef(output, inputs);
    }

    // Pads the inputs to a 3x3 grid, filling missing slots with empty stacks.
    private static class_1799[] normalize(class_1799[] inputs) {
        class_1799[] normalized = new class_1799[9];
        for (int i = 0; i < normalized.length; i++) {
            if (inputs == null || i >= inputs.length || inputs[i] == null) {
                normalized[i] = class_1799.field_8037;
            } else {
                normalized[i] = inputs[i];
            }
        }
        return normalized;
    }
}
