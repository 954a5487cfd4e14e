/*
 * Draws a mana panel near the bottom center of the screen and, when magic data has a positive cap,
 * a mastery panel placed 26 pixels higher, on each HUD render event. Values come from
 * ClientManaData and ClientMagicData. The mana bar eases toward the real mana using displayedMana
 * and lastFrameTimeNanos, which are reset whenever the panel is hidden so its next appearance
 * snaps rather than slides. Mana at or below 18% of the maximum tints the border, rune and number,
 * and a full-screen flash set by triggerFlash fades a step on each drawn frame.
 */
package com.quavelia.matadora.client;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;

public final class ManaHud {
    private static final int MASTERY_WIDTH = 110;
    private static final int MASTERY_HEIGHT = 30;
    private static final int PANEL_WIDTH = 110;
    private static final int PANEL_HEIGHT = 18;
    private static final int BAR_WIDTH = 76;
    private static final int BAR_HEIGHT = 6;

    private static final int SHADOW_COLOR = 0x44000000;
    private static final int PANEL_COLOR = 0xD0152F41;
    private static final int PANEL_BORDER = 0xFF65EFFF;
    private static final int PANEL_ACCENT = 0xFF2A7286;
    private static final int BAR_BG = 0xAA08131C;
    private static final int BAR_FILL = 0xFF39D8E8;
    private static final int BAR_SHINE = 0x88CFFFFF;
    private static final int FIRE_FILL = 0xFFFF8A3B;
    private static final int LIGHTNING_FILL = 0xFFF0E96B;
    private static final int ECLIPSE_FILL = 0xFF9C78FF;
    private static final int WIND_FILL = 0xFF74F0C8;
    private static final int TEXT_COLOR = 0xFFD8FCFF;
    private static final int LOW_MANA_COLOR = 0xFFFF9AA2;

    /**
     * Negative means no eased value yet; the next frame then starts directly at the real mana.
     */
    private static float displayedMana = -1.0f;
    /**
     * Stays between 0 and 1; a full flash of 1.0 loses 0.06 per drawn frame and is drawn for 17
     * frames before falling below 0.01.
     */
    private static float flashStrength = 0.0f;
    /**
     * System.nanoTime of the last easing step, or -1 when easing must restart.
     */
    private static long lastFrameTimeNanos = -1L;

    private ManaHud() {}

    /**
     * Only the draw context is passed on; easing measures time with System.nanoTime instead of the
     * tick delta.
     */
    public static void register() {
        HudRenderCallback.EVENT.register((drawContext, tickDelta) -> render(drawContext));
    }

    private static void render(class_332 drawContext) {
        class_310 client = class_310.method_1551();
        // Without a player, or while field_1842 of the options is set, nothing is drawn and easing
        // is reset.
        if (client.field_1724 == null || client.field_1690.field_1842) {
            displayedMana = -1.0f;
            lastFrameTimeNanos = -1L;
            return;
        }

        int maxMana = ClientManaData.getMaxMana();
        // A maximum of zero, as before the first sync or after disconnect, hides both panels,
        // since mastery is drawn only from below this check.
        if (maxMana <= 0) {
            displayedMana = -1.0f;
            lastFrameTimeNanos = -1L;
            return;
        }

        int mana = ClientManaData.getMana();
        int width = client.method_22683().method_4486();
        int height = client.method_22683().method_4502();
        float shownMana = updateDisplayedMana(mana, maxMana);
        // shownRatio uses the eased value for the bar length, while ratio uses the real mana so
        // the low-mana warning reacts at once.
        float shownRatio = class_3532.method_15363(shownMana / maxMana, 0.0f, 1.0f);
        float ratio = class_3532.method_15363(mana / (float) maxMana, 0.0f, 1.0f);
        // On a 480x270 scaled screen the panel starts at x 144, y 217, and the bar at x 170, y
        // 227.
        int x = width / 2 - 96;
        int y = height - 53;
        int barX = x + 26;
        int barY = y + 10;

        renderMastery(drawContext, client, x, y - 26);

        drawContext.method_25294(x - 2, y - 2, x + PANEL_WIDTH + 2, y + PANEL_HEIGHT + 2, SHADOW_COLOR);
        // At or below 18%, such as 18 of 100 mana, the border pulses toward red and the rune
        // switches to red tones.
        drawFrame(drawContext, x, y, PANEL_WIDTH, PANEL_HEIGHT, PANEL_COLOR, ratio <= 0.18f ? pulsingBorder() : PANEL_BORDER, PANEL_ACCENT);
        drawManaRune(drawContext, x + 7, y + 3, ratio <= 0.18f);

        drawContext.method_25294(barX, barY, barX + BAR_WIDTH, barY + BAR_HEIGHT, BAR_BG);
        // Eased ratio times 76 pixels, rounded and clamped: 50 of 120 gives 0.4167 × 76 = 31.67,
        // so 32 pixels are filled.
        int filled = Math.max(0, Math.min(BAR_WIDTH, Math.round(shownRatio * BAR_WIDTH)));
        if (filled > 0) {
            drawContext.method_25294(barX, barY, barX + filled, barY + BAR_HEIGHT, BAR_FILL);
            drawContext.method_25294(barX, barY, barX + filled, barY + 1, BAR_SHINE);
        }

        class_2561 label = class_2561.method_43471("hud.matadora.mana");
        class_2561 value = class_2561.method_43470(mana + "/" + maxMana);
        drawContext.method_27535(client.field_1772, label, barX, y + 2, TEXT_COLOR);
        // The value is right-aligned 5 pixels inside the panel edge by subtracting its measured
        // width from that edge.
        drawContext.method_27535(client.field_1772, value, x + PANEL_WIDTH - 5 - client.field_1772.method_27525(value), y + 2, ratio <= 0.18f ? LOW_MANA_COLOR : TEXT_COLOR);

        if (flashStrength > 0.01f) {
            // Strength maps to an alpha of at most 180 over a fixed warm color: strength 1.0 gives
            // 180, 0.5 gives 90.
            int alpha = Math.min(180, Math.max(0, Math.round(flashStrength * 180.0f)));
            drawContext.method_25294(0, 0, width, height, (alpha << 24) | 0xFFF4DA);
            // The fade happens per drawn frame rather than per second, so it runs faster at higher
            // frame rates.
            flashStrength = Math.max(0.0f, flashStrength - 0.06f);
        }
    }

    /**
     * Draws the level, one mastery bar against masteryCap and four element bars each measured
     * against the shared progressCap.
     */
    private static void renderMastery(class_332 drawContext, class_310 client, int x, int y) {
        int level = ClientMagicData.getLevel();
        int progressCap = ClientMagicData.getProgressCap();
        if (progressCap <= 0) {
            return;
        }

        drawContext.method_25294(x - 2, y - 2, x + MASTERY_WIDTH + 2, y + MASTERY_HEIGHT + 2, SHADOW_COLOR);
        drawFrame(drawContext, x, y, MASTERY_WIDTH, MASTERY_HEIGHT, 0xD01A1028, 0xFFCC9BFF, 0xFF51366F);

        class_2561 title = class_2561.method_43471("hud.matadora.mastery");
        class_2561 levelText = class_2561.method_43470(String.valueOf(level));
        drawContext.method_27535(client.field_1772, title, x + 6, y + 3, TEXT_COLOR);
        drawContext.method_27535(client.field_1772, levelText, x + MASTERY_WIDTH - 8 - client.field_1772.method_27525(levelText), y + 3, 0xFFF2DAFF);

        // progressCap is already known to be positive here, so only the mastery cap needs the
        // floor of 1.
        int masteryCap = Math.max(1, ClientMagicData.getMasteryCap());
        drawMiniBar(drawContext, x + 6, y + 13, 98, ClientMagicData.getMasteryProgress(), masteryCap, 0xFFC690FF);
        // Element bars start 26 pixels apart; the last is 20 wide rather than 22 so it ends at x +
        // 104, like the 98-wide mastery bar starting at x + 6.
        drawMiniBar(drawContext, x + 6, y + 21, 22, ClientMagicData.getFireProgress(), progressCap, FIRE_FILL);
        drawMiniBar(drawContext, x + 32, y + 21, 22, ClientMagicData.getLightningProgress(), progressCap, LIGHTNING_FILL);
        drawMiniBar(drawContext, x + 58, y + 21, 22, ClientMagicData.getEclipseProgress(), progressCap, ECLIPSE_FILL);
        drawMiniBar(drawContext, x + 84, y + 21, 20, ClientMagicData.getWindProgress(), progressCap, WIND_FILL);
    }

    /**
     * Draws a 4-pixel track, then the proportional fill with a 1-pixel highlight; cap must be
     * positive, which both callers ensure. Fill is clamped, so 30 of 20 fills the whole 22-pixel
     * bar and a negative value draws nothing.
     */
    private static void drawMiniBar(class_332 drawContext, int x, int y, int width, int value, int cap, int color) {
        drawContext.method_25294(x, y, x + width, y + 4, BAR_BG);
        int filled = Math.max(0, Math.min(width, Math.round(value / (float) cap * width)));
        if (filled > 0) {
            drawContext.method_25294(x, y, x + filled, y + 4, color);
            drawContext.method_25294(x, y, x + filled, y + 1, 0x66FFFFFF);
        }
    }

    public static void triggerFlash(float intensity) {
        // Keeps the stronger of the current and new flash, so a weak flash never cuts a strong one
        // short; input is clamped to 0..1 first.
        flashStrength = Math.max(flashStrength, class_3532.method_15363(intensity, 0.0f, 1.0f));
    }

    /**
     * Each frame closes a fraction deltaSeconds × rate of the gap to the real mana, with rate 9
     * when falling and 5.5 when rising. For example, shown 100, real 50 and a 16 ms frame give a
     * fraction of 0.144, so the shown value becomes 92.8.
     */
    private static float updateDisplayedMana(int mana, int maxMana) {
        long now = System.nanoTime();
        if (displayedMana < 0.0f || lastFrameTimeNanos < 0L) {
            displayedMana = mana;
            lastFrameTimeNanos = now;
            return displayedMana;
        }

        // Elapsed time is capped at 0.1 s, so after a long pause one step closes at most 90% of
        // the gap when falling or 55% when rising.
        float deltaSeconds = Math.min((now - lastFrameTimeNanos) / 1_000_000_000.0f, 0.1f);
        lastFrameTimeNanos = now;
        float smoothing = mana < displayedMana ? 9.0f : 5.5f;
        displayedMana += (mana - displayedMana) * Math.min(1.0f, deltaSeconds * smoothing);
        // Clamped to 0..maxMana, so a lowered maximum pulls the shown value down at once.
        displayedMana = class_3532.method_15363(displayedMana, 0.0f, maxMana);
        // Snaps once within 0.05 so the value settles exactly instead of approaching forever.
        if (Math.abs(displayedMana - mana) < 0.05f) {
            displayedMana = mana;
        }
        return displayedMana;
    }

    /**
     * Fills the rectangle, draws a 1-pixel border on all four sides, then a 1-pixel accent line
     * just inside the top border.
     */
    private static void drawFrame(class_332 drawContext, int x, int y, int width, int height, int fillColor, int borderColor, int accentColor) {
        drawContext.method_25294(x, y, x + width, y + height, fillColor);
        drawContext.method_25294(x, y, x + width, y + 1, borderColor);
        drawContext.method_25294(x, y + height - 1, x + width, y + height, borderColor);
        drawContext.method_25294(x, y, x + 1, y + height, borderColor);
        drawContext.method_25294(x + width - 1, y, x + width, y + height, borderColor);
        drawContext.method_25294(x + 1, y + 1, x + width - 1, y + 2, accentColor);
    }

    private static int pulsingBorder() {
        // Sine of time over 150 ms, shifted into 0..1, so one full pulse takes about 942 ms (2π ×
        // 150).
        float pulse = (float) ((Math.sin(System.currentTimeMillis() / 150.0) + 1.0) * 0.5);
        return lerpColor(PANEL_BORDER, 0xFFFF7D88, pulse);
    }

    private static int lerpColor(int startColor, int endColor, float progress) {
        // Alpha uses an unsigned shift so opaque colors with a top byte of 0xFF give 255 instead
        // of a negative number; the other channels are masked to 8 bits.
        int startA = startColor >>> 24;
        int startR = (startColor >> 16) & 0xFF;
        int startG = (startColor >> 8) & 0xFF;
        int startB = startColor & 0xFF;

        int endA = endColor >>> 24;
        int endR = (endColor >> 16) & 0xFF;
        int endG = (endColor >> 8) & 0xFF;
        int endB = endColor & 0xFF;

        int a = Math.round(class_3532.method_48781(progress, startA, endA));
        int r = Math.round(class_3532.method_48781(progress, startR, endR));
        int g = Math.round(class_3532.method_48781(progress, startG, endG));
        int b = Math.round(class_3532.method_48781(progress, startB, endB));
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    /**
     * Builds a small icon from filled rectangles inside an 8 by 10 area from x, y, switching to
     * red tones when lowMana is set.
     */
    private static void drawManaRune(class_332 drawContext, int x, int y, boolean lowMana) {
        int outer = lowMana ? 0xFFFF8892 : 0xFF5AEFFF;
        int inner = lowMana ? 0xFFFFD0D4 : 0xFFDEFDFF;
        drawContext.method_25294(x + 2, y, x + 6, y + 1, outer);
        drawContext.method_25294(x + 1, y + 1, x + 7, y + 3, outer);
        drawContext.method_25294(x + 2, y + 3, x + 6, y + 8, outer);
        drawContext.method_25294(x + 3, y + 8, x + 5, y + 10, outer);
        drawContext.method_25294(x + 2, y + 1, x + 5, y + 2, inner);
        drawContext.method_25294(x + 3, y + 2, x + 5, y + 5, 0x77000000);
        drawContext.method_25294(x + 3, y + 1, x + 4, y + 3, 0x66FFFFFF);
    }
}
