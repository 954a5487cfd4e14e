// Stand-in for Minecraft 1.20.1 Screen (class_437): title, size, text renderer, init and render.
package net.minecraft;

public abstract class class_437 {
    /** title */
    protected final class_2561 field_22785;
    /** width */
    public int field_22789;
    /** height */
    public int field_22790;
    /** textRenderer */
    protected class_327 field_22793;

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    /** init: called by init(client, width, height) once the size is known. */
    protected void method_25426() {
    }

    /** init(client, width, height) */
    public final void method_25423(class_310 client, int width, int height) {
        this.field_22793 = client.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        method_25426();
    }

    /** render: a bare screen draws nothing. */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
    }

    /** renderBackground: a translucent dark gradient over the whole screen. */
    public void method_25420(class_332 context) {
        context.method_25296(0, 0, field_22789, field_22790, 0xC0101010, 0xD0101010);
    }

    /** shouldPause */
    public boolean method_25421() {
        return true;
    }
}
