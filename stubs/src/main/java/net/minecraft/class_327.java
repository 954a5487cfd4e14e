// Stand-in for Minecraft 1.20.1 TextRenderer (class_327): fixed 6 px glyphs, 9 px lines, word wrapping.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_327 {
    /** Internal: advance of every glyph, spacing included. */
    public static final int CHAR_WIDTH = 6;

    /** getWidth(StringVisitable) */
    public int method_27525(class_5348 text) {
        return width(plain(text));
    }

    /** wrapLines: splits on words so that each line fits in the width (a word wider than that is cut). */
    public List<class_5481> method_1728(class_5348 text, int width) {
        List<class_5481> lines = new ArrayList<>();
        for (String line : wrap(plain(text), width)) {
            lines.add(ordered(line));
        }
        return lines;
    }

    /** Internal: width of a plain string. */
    public int width(String text) {
        // The game measures each glyph from the font and skips formatting codes; here every code
        // point is 6 px, so "Hi" is 12.
        return text == null ? 0 : text.codePointCount(0, text.length()) * CHAR_WIDTH;
    }

    /** Internal: the plain lines wrapLines would give. */
    public List<String> wrap(String text, int width) {
        int maxChars = Math.max(1, width / CHAR_WIDTH);
        List<String> lines = new ArrayList<>();
        for (String paragraph : text.split("\n", -1)) {
            StringBuilder line = new StringBuilder();
            for (String word : paragraph.split(" +")) {
                if (word.isEmpty()) {
                    continue;
                }
                while (word.length() > maxChars) {
                    if (line.length() > 0) {
                        lines.add(line.toString());
                        line.setLength(0);
                    }
                    lines.add(word.substring(0, maxChars));
                    word = word.substring(maxChars);
                }
                if (line.length() == 0) {
                    line.append(word);
                } else if (line.length() + 1 + word.length() <= maxChars) {
                    line.append(' ').append(word);
                } else {
                    lines.add(line.toString());
                    line.setLength(0);
                    line.append(word);
                }
            }
            lines.add(line.toString());
        }
        return lines;
    }

    /** Internal: the characters of a text. */
    public static String plain(class_5348 text) {
        return text == null ? "" : text.getString();
    }

    /** Internal: the characters of an ordered text. */
    public static String plain(class_5481 text) {
        return text == null ? "" : text.getString();
    }

    /** Internal: an ordered text holding a plain line. */
    public static class_5481 ordered(String line) {
        return class_5481.of(line);
    }
}
