// Stand-in for Minecraft 1.20.1 DrawContext (class_332): paints fills, gradients, borders and text into a BufferedImage.
package net.minecraft;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;

public class class_332 {
    private static final Font FONT = new Font(Font.MONOSPACED, Font.PLAIN, 9);

    private final BufferedImage image;
    private final Graphics2D graphics;
    private final class_4587 matrices = new class_4587();
    private final List<TextDraw> texts = new ArrayList<>();
    private final List<ItemDraw> items = new ArrayList<>();
    private boolean fontBroken;

    /** Internal: one string drawn, where and in which color (ARGB). */
    public record TextDraw(String text, int x, int y, int color) {
    }

    /** Internal: one item drawn, at its top left corner on the image. */
    public record ItemDraw(class_1792 item, int x, int y) {
    }

    /** Internal: a context painting into a new transparent image of the given size. */
    public class_332(int width, int height) {
        this.image = new BufferedImage(Math.max(1, width), Math.max(1, height), BufferedImage.TYPE_INT_ARGB);
        this.graphics = image.createGraphics();
        graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
        graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
        graphics.setComposite(AlphaComposite.SrcOver);
    }

    /** getMatrices */
    public class_4587 method_51448() {
        return matrices;
    }

    /** fill: the rectangle between the corners, alpha-blended. */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        int left = Math.min(x1, x2);
        int top = Math.min(y1, y2);
        int right = Math.max(x1, x2);
        int bottom = Math.max(y1, y2);
        if (right == left || bottom == top || (color >>> 24) == 0) {
            return;
        }
        applyMatrix();
        graphics.setPaint(new Color(color, true));
        graphics.fillRect(left, top, right - left, bottom - top);
    }

    /** fillGradient: vertical gradient from colorStart (top) to colorEnd (bottom). */
    public void method_25296(int startX, int startY, int endX, int endY, int colorStart, int colorEnd) {
        int left = Math.min(startX, endX);
        int top = Math.min(startY, endY);
        int right = Math.max(startX, endX);
        int bottom = Math.max(startY, endY);
        if (right == left || bottom == top) {
            return;
        }
        applyMatrix();
        graphics.setPaint(new GradientPaint(0, top, new Color(colorStart, true), 0, bottom, new Color(colorEnd, true)));
        graphics.fillRect(left, top, right - left, bottom - top);
    }

    /** drawBorder: a one pixel outline of the rectangle. */
    public void method_49601(int x, int y, int width, int height, int color) {
        method_25294(x, y, x + width, y + 1, color);
        method_25294(x, y + height - 1, x + width, y + height, color);
        method_25294(x, y + 1, x + 1, y + height - 1, color);
        method_25294(x + width - 1, y + 1, x + width, y + height - 1, color);
    }

    /** drawCenteredTextWithShadow */
    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        String string = class_327.plain(text);
        drawString(textRenderer, string, centerX - textRenderer.width(string) / 2, y, color, true);
    }

    /** drawTextWithShadow */
    public int method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
        return drawString(textRenderer, class_327.plain(text), x, y, color, true);
    }

    /** drawText(OrderedText) */
    public int method_51430(class_327 textRenderer, class_5481 text, int x, int y, int color, boolean shadow) {
        return drawString(textRenderer, class_327.plain(text), x, y, color, shadow);
    }

    /** drawText(String) */
    public int method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        // A null string is drawn as an empty one and the call returns x (x + 1 with shadow),
        // whereas the game's drawText returns 0 for null without drawing.
        return drawString(textRenderer, text == null ? "" : text, x, y, color, shadow);
    }

    /** drawText(Text) */
    public int method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        return drawString(textRenderer, class_327.plain(text), x, y, color, shadow);
    }

    /** Internal: drawItem, as a flat square in its 16x16 cell colored from the item's id (the stand-in has no item models). */
    public void drawItem(class_1799 stack, int x, int y) {
        int[] shown = shown(x, y);
        items.add(new ItemDraw(stack.method_7909(), shown[0], shown[1]));
        class_2960 id = class_7923.field_41178.getId(stack.method_7909());
        method_25294(x + 2, y + 2, x + 14, y + 14, 0xFF000000 | ((id == null ? 0 : id.toString().hashCode()) & 0xFFFFFF));
    }

    /** Internal: every item drawn, in order. */
    public List<ItemDraw> drawnItems() {
        return new ArrayList<>(items);
    }

    /** Internal: the image painted so far. */
    public BufferedImage getImage() {
        return image;
    }

    /** Internal: every string drawn, in order. */
    public List<String> drawnTexts() {
        List<String> strings = new ArrayList<>();
        for (TextDraw draw : texts) {
            strings.add(draw.text());
        }
        return strings;
    }

    /** Internal: ARGB of one pixel of the image (0 outside it). */
    public int pixel(int x, int y) {
        if (x < 0 || y < 0 || x >= image.getWidth() || y >= image.getHeight()) {
            return 0;
        }
        return image.getRGB(x, y);
    }

    /** Internal: releases the painter; the image stays readable. */
    public void dispose() {
        graphics.dispose();
    }

    private int drawString(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        if ((color & 0xFC000000) == 0) {
            color |= 0xFF000000;
        }
        int[] shown = shown(x, y);
        texts.add(new TextDraw(text, shown[0], shown[1], color));
        if (shadow) {
            int shadowColor = (color & 0xFF000000) | ((color & 0xFCFCFC) >> 2);
            paintGlyphs(text, x + 1, y + 1, shadowColor);
        }
        paintGlyphs(text, x, y, color);
        int width = textRenderer == null ? text.length() * class_327.CHAR_WIDTH : textRenderer.width(text);
        return x + width + (shadow ? 1 : 0);
    }

    private void paintGlyphs(String text, int x, int y, int color) {
        applyMatrix();
        graphics.setPaint(new Color(color, true));
        int cursor = x;
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            i += Character.charCount(codePoint);
            if (!Character.isWhitespace(codePoint)) {
                paintGlyph(codePoint, cursor, y);
            }
            // Every code point moves the cursor by the same CHAR_WIDTH, so text here is
            // monospaced, whereas the game's text renderer advances by each glyph's own width.
            cursor += class_327.CHAR_WIDTH;
        }
    }

    private void paintGlyph(int codePoint, int x, int y) {
        if (!fontBroken) {
            try {
                graphics.setFont(FONT);
                graphics.drawString(new String(Character.toChars(codePoint)), x, y + 7);
                return;
            } catch (Throwable noFonts) {
                fontBroken = true;
            }
        }
        graphics.fillRect(x, y + 1, 5, 1);
        graphics.fillRect(x, y + 7, 5, 1);
        graphics.fillRect(x, y + 1, 1, 7);
        graphics.fillRect(x + 4, y + 1, 1, 7);
    }

    // Where a point given under the current matrices lies on the image.
    private int[] shown(int x, int y) {
        Matrix4f matrix = matrices.getPositionMatrix();
        return new int[] {Math.round(matrix.m00() * x + matrix.m10() * y + matrix.m30()),
                Math.round(matrix.m01() * x + matrix.m11() * y + matrix.m31())};
    }

    private void applyMatrix() {
        Matrix4f m = matrices.getPositionMatrix();
        // Only the x and y terms of the position matrix reach the image, so a z translation, which
        // the game uses to layer GUI drawing, changes nothing here and a later draw always covers
        // an earlier one.
        graphics.setTransform(new AffineTransform(m.m00(), m.m01(), m.m10(), m.m11(), m.m30(), m.m31()));
    }
}
