/*
 * Container screen for MatadoraTableScreenHandler. The background pass centers a 194x210 panel
 * with nine input slot frames around a center point, a result frame, L-shaped lines from each
 * input to the center, and glows that pulse on a two-second cycle. The foreground pass adds the
 * title and labels. method_25394 layers the background, the superclass drawing and the method_2380
 * call.
 */
package com.quavelia.matadora.client;

import com.quavelia.matadora.screen.MatadoraTableScreenHandler;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_465;

public class MatadoraTableScreen extends class_465<MatadoraTableScreenHandler> {
    /**
     * Slot offsets from the panel corner, in three rows of three. drawSigilLinks adds 8 to each
     * offset to reach the middle of the 16-pixel frame.
     */
    private static final int[][] INPUT_SLOT_POSITIONS = new int[][] {
            {26, 18}, {71, 10}, {116, 18},
            {18, 48}, {71, 48}, {124, 48},
            {26, 78}, {71, 86}, {116, 78}
    };
    private static final int RESULT_X = 160;
    private static final int RESULT_Y = 48;

    public MatadoraTableScreen(MatadoraTableScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        // Width and height used by the centering math below; field_25270 becomes 210 - 102 = 108.
        this.field_2792 = 194;
        this.field_2779 = 210;
        this.field_25270 = this.field_2779 - 102;
        this.field_25267 = 24;
        this.field_25268 = 8;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // Set after the superclass init, so this 18, not the 24 from the constructor, is the value
        // in effect when the title is drawn.
        this.field_25267 = 18;
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        int x = (this.field_22789 - this.field_2792) / 2;
        int y = (this.field_22790 - this.field_2779) / 2;
        // Sine of the time within a 2000 ms cycle, scaled so pulse runs from 0.10 to 1.00.
        float pulse = 0.55F + 0.45F * (float)Math.sin((System.currentTimeMillis() % 2000L) / 2000.0D * Math.PI * 2.0D);

        drawPanel(context, x, y, this.field_2792, this.field_2779, 0xFF120B16, 0xFF372041, 0xFF8BEAFF);
        drawPanel(context, x + 7, y + 7, this.field_2792 - 14, 100, 0xFF22142B, 0xFF59406B, 0xFFDAF7FF);
        drawPanel(context, x + 10, y + 110, this.field_2792 - 20, 90, 0xFF170F1F, 0xFF483453, 0xFF8BEAFF);

        drawSigilLinks(context, x, y);
        drawRitualHalo(context, x + 97, y + 48, pulse);

        for (int[] slotPos : INPUT_SLOT_POSITIONS) {
            drawArcaneSlot(context, x + slotPos[0], y + slotPos[1], false);
        }

        drawArcaneSlot(context, x + RESULT_X, y + RESULT_Y, true);

        // With pulse in 0.10..1.00, core alpha spans 147..210 and ring alpha spans 77..140. Each
        // alpha is shifted into the top byte and combined with a fixed color.
        int coreAlpha = class_3532.method_15340((int)(140.0F + pulse * 70.0F), 0, 255);
        int ringAlpha = class_3532.method_15340((int)(70.0F + pulse * 70.0F), 0, 255);
        context.method_25294(x + 92, y + 32, x + 102, y + 64, (coreAlpha << 24) | 0x8BEAFF);
        context.method_25294(x + 81, y + 43, x + 113, y + 53, (coreAlpha << 24) | 0x8BEAFF);
        context.method_25294(x + 86, y + 37, x + 108, y + 59, (ringAlpha << 24) | 0x562A75);

        context.method_51433(this.field_22793, "...", x + 89, y + 28, 0xFFDDBBFF, false);
        context.method_51433(this.field_22793, "...", x + 89, y + 58, 0xFF8BEAFF, false);
    }

    @Override
    protected void method_2388(class_332 context, int mouseX, int mouseY) {
        context.method_51439(this.field_22793, this.field_22785, this.field_25267, this.field_25268, 0xFFF6E7B0, false);
        context.method_51439(this.field_22793, this.field_29347, 17, this.field_25270, 0xFFB7D7E7, false);
        context.method_51433(this.field_22793, "focus", 142, 18, 0xFFDAF7FF, false);
        context.method_51433(this.field_22793, "weave", 141, 31, 0xFFB18CFF, false);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        this.method_25420(context);
        super.method_25394(context, mouseX, mouseY, delta);
        // Called after the superclass draw so its output lands on top.
        this.method_2380(context, mouseX, mouseY);
    }

    private static void drawPanel(class_332 context, int x, int y, int width, int height, int fill, int border, int accent) {
        context.method_25294(x, y, x + width, y + height, fill);
        context.method_25294(x, y, x + width, y + 2, border);
        context.method_25294(x, y + height - 2, x + width, y + height, border);
        context.method_25294(x, y, x + 2, y + height, border);
        context.method_25294(x + width - 2, y, x + width, y + height, border);
        context.method_25294(x + 4, y + 4, x + width - 4, y + 5, accent);
    }

    private void drawSigilLinks(class_332 context, int x, int y) {
        int centerX = x + 97;
        int centerY = y + 57;

        // Each input gets a horizontal line at the center's row and a vertical line at the slot's
        // column, forming an L. The +1 makes each line one pixel thick and includes the far end.
        // Slot {26, 18} has its center at (34, 26), giving a horizontal line from 34 to 97 at row
        // 57 and a vertical one at column 34 from 26 to 57.
        for (int[] slotPos : INPUT_SLOT_POSITIONS) {
            int slotCenterX = x + slotPos[0] + 8;
            int slotCenterY = y + slotPos[1] + 8;

            int minX = Math.min(centerX, slotCenterX);
            int maxX = Math.max(centerX, slotCenterX);
            int minY = Math.min(centerY, slotCenterY);
            int maxY = Math.max(centerY, slotCenterY);

            context.method_25294(minX, centerY, maxX + 1, centerY + 1, 0x553D86A8);
            context.method_25294(slotCenterX, minY, slotCenterX + 1, maxY + 1, 0x553D86A8);
        }
    }

    private void drawArcaneSlot(class_332 context, int x, int y, boolean result) {
        int outer = result ? 0xFFC8A8FF : 0xFF8BEAFF;
        int inner = result ? 0xFF331A3E : 0xFF1A1324;
        int glow = result ? 0x55EAD7FF : 0x3346C7D9;

        // Layers from the outside in: a 3-pixel glow margin, a 1-pixel border, the 16x16 interior,
        // then a 1-pixel inner ring inset 2 pixels.
        context.method_25294(x - 3, y - 3, x + 19, y + 19, glow);
        context.method_25294(x - 1, y - 1, x + 17, y + 17, outer);
        context.method_25294(x, y, x + 16, y + 16, inner);
        context.method_25294(x + 2, y + 2, x + 14, y + 3, outer);
        context.method_25294(x + 2, y + 13, x + 14, y + 14, outer);
        context.method_25294(x + 2, y + 2, x + 3, y + 14, outer);
        context.method_25294(x + 13, y + 2, x + 14, y + 14, outer);
    }

    private void drawRitualHalo(class_332 context, int centerX, int centerY, float pulse) {
        // Glow alpha spans 47..110 over the pulse range.
        int glow = class_3532.method_15340((int)(40.0F + pulse * 70.0F), 0, 255);
        context.method_25294(centerX - 22, centerY - 1, centerX + 22, centerY + 1, (glow << 24) | 0x78CFFF);
        context.method_25294(centerX - 1, centerY - 22, centerX + 1, centerY + 22, (glow << 24) | 0xC78BFF);
        context.method_49601(centerX - 12, centerY - 12, 24, 24, 0xAA9CEBFF);
        context.method_49601(centerX - 18, centerY - 18, 36, 36, 0x66774E9F);
    }
}
