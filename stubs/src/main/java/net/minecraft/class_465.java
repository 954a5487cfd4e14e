// Stand-in for Minecraft 1.20.1 HandledScreen (class_465): a screen over a screen handler with its slots.
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 {
    /** handler */
    protected final T field_2797;
    /** backgroundWidth */
    protected int field_2792 = 176;
    /** backgroundHeight */
    protected int field_2779 = 166;
    /** titleX */
    protected int field_25267;
    /** titleY */
    protected int field_25268;
    /** playerInventoryTitleX */
    protected int field_25269;
    /** playerInventoryTitleY */
    protected int field_25270;
    /** playerInventoryTitle */
    protected final class_2561 field_29347;
    /** x: left edge of the background */
    protected int field_2776;
    /** y: top edge of the background */
    protected int field_2800;

    public class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        this.field_2797 = handler;
        this.field_25267 = 8;
        this.field_25268 = 6;
        this.field_25269 = 8;
        this.field_25270 = this.field_2779 - 94;
        this.field_29347 = class_2561.method_43471("container.inventory");
    }

    @Override
    protected void method_25426() {
        this.field_2776 = (this.field_22789 - this.field_2792) / 2;
        this.field_2800 = (this.field_22790 - this.field_2779) / 2;
    }

    /** drawBackground */
    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);

    /** drawForeground: the title and the inventory title, relative to the background's corner. */
    protected void method_2388(class_332 context, int mouseX, int mouseY) {
        context.method_51439(this.field_22793, this.field_22785, this.field_25267, this.field_25268, 0x404040, false);
        context.method_51439(this.field_22793, this.field_29347, this.field_25269, this.field_25270, 0x404040, false);
    }

    /** drawMouseoverTooltip: the stand-in draws no tooltips. */
    protected void method_2380(class_332 context, int mouseX, int mouseY) {
    }

    /** render: background, then (moved to the background's corner) the slots' items and the foreground. */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_2389(context, delta, mouseX, mouseY);
        super.method_25394(context, mouseX, mouseY, delta);
        context.method_51448().method_22903();
        context.method_51448().method_46416(this.field_2776, this.field_2800, 0.0f);
        for (class_1735 slot : this.field_2797.field_7761) {
            drawSlot(context, slot);
        }
        method_2388(context, mouseX, mouseY);
        context.method_51448().method_22909();
    }

    // The slot's item, with its count like the game draws it.
    private void drawSlot(class_332 context, class_1735 slot) {
        class_1799 stack = slot.method_7677();
        if (stack.method_7960()) {
            return;
        }
        int x = slot.field_7873;
        int y = slot.field_7872;
        context.drawItem(stack, x, y);
        if (stack.method_7947() != 1) {
            String count = String.valueOf(stack.method_7947());
            context.method_51433(this.field_22793, count, x + 19 - 2 - this.field_22793.width(count), y + 9, 0xFFFFFF, true);
        }
    }
}
