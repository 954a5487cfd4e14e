/*
 * Draws a centered panel showing the player's magic progress as reported by ClientMagicData. It
 * has a mastery level with a bar and a next-unlock message, four school cards, a six-node unlock
 * track and a rotating emblem. Each frame, method_25394 works out the panel corner from the
 * current width and height fields and passes absolute coordinates to the private helpers, which
 * keep no state between frames. drawBar and drawWrappedText are shared by the mastery block, the
 * cards and the track.
 */
package com.quavelia.matadora.client;

import com.quavelia.matadora.mana.MagicProgressionManager;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_437;
import net.minecraft.class_5481;
import net.minecraft.class_7833;

public class MatadoraGrimoireScreen extends class_437 {
    /**
     * Every position in the render method is an offset from the corner derived from these, e.g. a
     * 1000x600 area gives left (1000-338)/2 = 331 and top (600-212)/2 = 194.
     */
    private static final int PANEL_WIDTH = 338;
    private static final int PANEL_HEIGHT = 212;

    public MatadoraGrimoireScreen() {
        super(class_2561.method_43471("screen.matadora.grimoire.title"));
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Background and superclass drawing come first so the panel drawn below lands on top of
        // them.
        this.method_25420(context);
        super.method_25394(context, mouseX, mouseY, delta);

        int left = (this.field_22789 - PANEL_WIDTH) / 2;
        int top = (this.field_22790 - PANEL_HEIGHT) / 2;
        int right = left + PANEL_WIDTH;
        int bottom = top + PANEL_HEIGHT;

        // Layers in order: a body filled with the two colors, an outer outline, and an inner
        // outline inset 4 pixels on each side.
        context.method_25296(left, top, right, bottom, 0xF01A0E26, 0xF0281738);
        context.method_49601(left, top, PANEL_WIDTH, PANEL_HEIGHT, 0xFFB58BFF);
        context.method_49601(left + 4, top + 4, PANEL_WIDTH - 8, PANEL_HEIGHT - 8, 0xAA7B53B5);

        context.method_49601(left + 226, top + 40, 96, 138, 0x886E5C8A);
        context.method_49601(left + 12, top + 40, 204, 78, 0x665F4A7A);

        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, top + 10, 0xF2D7FF);
        context.method_27534(this.field_22793, class_2561.method_43471("screen.matadora.grimoire.subtitle"),
                this.field_22789 / 2, top + 24, 0x8FE7FF);

        int level = ClientMagicData.getLevel();
        int masteryProgress = ClientMagicData.getMasteryProgress();
        // Clamped to at least 1 so drawBar never divides by zero and the text never shows a cap of
        // 0. Progress is not clamped, so over-cap values are shown as they are while the bar stays
        // full.
        int masteryCap = Math.max(1, ClientMagicData.getMasteryCap());

        context.method_51439(this.field_22793,
                class_2561.method_43469("screen.matadora.grimoire.mastery", level),
                left + 18, top + 48, 0xFFFFFF, false);
        drawBar(context, left + 18, top + 64, 188, 12, masteryProgress, masteryCap, 0xFF79E3FF, 0x33273349);
        context.method_51439(this.field_22793,
                class_2561.method_43470(masteryProgress + " / " + masteryCap).method_27692(class_124.field_1080),
                left + 18, top + 80, 0xCFC8DD, false);
        context.method_51439(this.field_22793,
                class_2561.method_43471("screen.matadora.grimoire.next_unlock"),
                left + 18, top + 96, 0xFFC8F4, false);
        drawWrappedText(context, nextUnlock(level), left + 18, top + 108, 196, 0xD8D2E6);

        // The four cards are 46 wide and start 50 pixels apart (offsets 18, 68, 118 and 168),
        // leaving 4-pixel gaps. All four share the single cap from getProgressCap.
        drawSchoolCard(context, left + 18, top + 136, 46, 52,
                class_2561.method_43471("magic_school.matadora.fire"),
                0xFFE87B49, ClientMagicData.getFireProgress(), ClientMagicData.getProgressCap());
        drawSchoolCard(context, left + 68, top + 136, 46, 52,
                class_2561.method_43471("magic_school.matadora.lightning"),
                0xFF73D5FF, ClientMagicData.getLightningProgress(), ClientMagicData.getProgressCap());
        drawSchoolCard(context, left + 118, top + 136, 46, 52,
                class_2561.method_43471("magic_school.matadora.eclipse"),
                0xFFC57CFF, ClientMagicData.getEclipseProgress(), ClientMagicData.getProgressCap());
        drawSchoolCard(context, left + 168, top + 136, 46, 52,
                class_2561.method_43471("magic_school.matadora.wind"),
                0xFF7CFFB0, ClientMagicData.getWindProgress(), ClientMagicData.getProgressCap());

        drawUnlockTrack(context, left + 238, top + 50, level);
        drawSpellFocus(context, left + 274, top + 162);
    }

    private void drawSchoolCard(class_332 context, int x, int y, int width, int height, class_2561 title, int accent, int progress, int cap) {
        context.method_25294(x, y, x + width, y + height, 0xAA120B1D);
        context.method_49601(x, y, width, height, accent);
        context.method_27534(this.field_22793, title, x + width / 2, y + 6, accent);
        // The bar is inset 7 pixels on each side, so a 46-wide card gets a 32-wide bar.
        drawBar(context, x + 7, y + 24, width - 14, 10, progress, Math.max(1, cap), accent, 0x55261C35);
        context.method_27534(this.field_22793, class_2561.method_43470(progress + "/" + Math.max(1, cap)),
                x + width / 2, y + 39, 0xE7E1F3);
    }

    private void drawBar(class_332 context, int x, int y, int width, int height, int value, int max, int fillColor, int backgroundColor) {
        context.method_25294(x, y, x + width, y + height, backgroundColor);
        // Fill width is value/max scaled to the bar width, then clamped to 0..width so negative or
        // over-cap values stay inside the frame; e.g. 30 of 120 on a 188-wide bar fills 47 pixels.
        // Float division keeps small ratios from truncating to 0 before scaling.
        int filled = class_3532.method_15340((int)((float)value / max * width), 0, width);
        if (filled > 0) {
            context.method_25294(x, y, x + filled, y + height, fillColor);
        }
        context.method_49601(x, y, width, height, 0xCCDBC4FF);
    }

    /**
     * Returns the message for the first threshold, in the listed order, that the level is still
     * below; a level at or past every threshold gets the mastered message.
     */
    private class_2561 nextUnlock(int level) {
        if (level < MagicProgressionManager.LEVEL_FIRE_ADVANCED) {
            return class_2561.method_43471("message.matadora.next_unlock.fire_advanced");
        }
        if (level < MagicProgressionManager.LEVEL_SPELLBOOK) {
            return class_2561.method_43471("message.matadora.next_unlock.spellbook");
        }
        if (level < MagicProgressionManager.LEVEL_MATADORA) {
            return class_2561.method_43471("message.matadora.next_unlock.matadora");
        }
        if (level < MagicProgressionManager.LEVEL_MATADORA_CROWN) {
            return class_2561.method_43471("message.matadora.next_unlock.crown");
        }
        if (level < MagicProgressionManager.LEVEL_MATADORA_EXPLOSION) {
            return class_2561.method_43471("message.matadora.next_unlock.explosion");
        }
        return class_2561.method_43471("message.matadora.next_unlock.mastered");
    }

    private void drawUnlockTrack(class_332 context, int x, int y, int level) {
        context.method_51439(this.field_22793, class_2561.method_43471("screen.matadora.grimoire.track"), x, y, 0xFFEBC7FF, false);
        // Six nodes sit 20 pixels apart, starting 18 below the header. Node i is lit when level >=
        // i, so level 3 lights nodes 0 to 3 and any level of 5 or more lights all six. The
        // comparison uses the raw index, not the MagicProgressionManager thresholds.
        for (int i = 0; i < 6; i++) {
            int nodeY = y + 18 + i * 20;
            int color = level >= i ? 0xFF90E5FF : 0x554A345F;
            context.method_25294(x, nodeY, x + 10, nodeY + 10, color);
            // A connector runs from a node's bottom (nodeY+10) to the next node's top (nodeY+20),
            // so only the first five nodes get one.
            if (i < 5) {
                context.method_25294(x + 4, nodeY + 10, x + 6, nodeY + 20, 0x886E5C8A);
            }
            drawWrappedText(context, unlockLabel(i), x + 18, nodeY - 1, 64, 0xFFE5DDF4);
        }
    }

    private class_2561 unlockLabel(int level) {
        return switch (level) {
            case 0 -> class_2561.method_43471("screen.matadora.grimoire.node.zero");
            case 1 -> class_2561.method_43471("screen.matadora.grimoire.node.one");
            case 2 -> class_2561.method_43471("screen.matadora.grimoire.node.two");
            case 3 -> class_2561.method_43471("screen.matadora.grimoire.node.three");
            case 4 -> class_2561.method_43471("screen.matadora.grimoire.node.four");
            // Index 5 and any other value land here.
            default -> class_2561.method_43471("screen.matadora.grimoire.node.five");
        };
    }

    private void drawSpellFocus(class_332 context, int centerX, int centerY) {
        // Current time modulo 6000 ms, mapped to 0..360 degrees, gives one turn every six seconds;
        // 1500 ms into the cycle is 90 degrees.
        float angle = (System.currentTimeMillis() % 6000L) / 6000.0F * 360.0F;
        context.method_51448().method_22903();
        // The shapes below are drawn around the origin, so the origin is first moved to the given
        // center and rotated. The matching call at the end undoes this so later drawing is not
        // rotated.
        context.method_51448().method_46416(centerX, centerY, 0.0F);
        context.method_51448().method_22907(class_7833.field_40718.rotationDegrees(angle));
        context.method_25294(-22, -1, 22, 1, 0x558BEAFF);
        context.method_25294(-1, -22, 1, 22, 0x55C88BFF);
        context.method_25294(-14, -14, 14, 14, 0x221B1330);
        context.method_49601(-12, -12, 24, 24, 0xFFD8C0FF);
        context.method_51448().method_22909();
    }

    private void drawWrappedText(class_332 context, class_2561 text, int x, int y, int maxWidth, int color) {
        // Splits the text into lines no wider than maxWidth and draws them 10 pixels apart; an
        // empty result draws nothing.
        List<class_5481> lines = this.field_22793.method_1728(text, maxWidth);
        for (int i = 0; i < lines.size(); i++) {
            context.method_51430(this.field_22793, lines.get(i), x, y + i * 10, color, false);
        }
    }
}
