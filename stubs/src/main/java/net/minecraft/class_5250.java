// Stand-in for Minecraft 1.20.1 MutableText (class_5250): a literal or translatable text with formatting.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class class_5250 implements class_2561 {
    private static final Pattern ARG_FORMAT = Pattern.compile("%(?:(\\d+)\\$)?([A-Za-z%]|$)");

    private final String literal;
    private final String key;
    private final Object[] args;
    private final List<class_124> formatting = new ArrayList<>();

    private class_5250(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    /** Internal. */
    public static class_5250 ofLiteral(String string) {
        return new class_5250(Objects.requireNonNull(string), null, new Object[0]);
    }

    /** Internal. */
    public static class_5250 ofTranslatable(String key, Object[] args) {
        return new class_5250(null, Objects.requireNonNull(key), args == null ? new Object[0] : args.clone());
    }

    /** formatted: adds a formatting to this text and returns it. */
    public class_5250 method_27692(class_124 format) {
        formatting.add(format);
        return this;
    }

    @Override
    public class_5250 method_27661() {
        class_5250 copy = new class_5250(literal, key, args.clone());
        copy.formatting.addAll(formatting);
        return copy;
    }

    @Override
    public String getString() {
        if (key == null) {
            return literal;
        }
        return format(class_2477.getInstance().get(key), args);
    }

    /** Internal: the translation key, or null for a literal text. */
    public String getTranslationKey() {
        return key;
    }

    /** Fills %s and %1$s with the arguments (texts read through getString()); %% is a percent sign. */
    static String format(String pattern, Object[] args) {
        StringBuilder out = new StringBuilder();
        Matcher m = ARG_FORMAT.matcher(pattern);
        int next = 0;
        int last = 0;
        while (m.find()) {
            out.append(pattern, last, m.start());
            last = m.end();
            String type = m.group(2);
            if ("%".equals(type)) {
                out.append('%');
            } else if ("s".equals(type)) {
                int index = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
                // An index outside the arguments keeps its placeholder as written while the rest
                // is filled; the game instead shows the whole translation string unfilled.
                if (index >= 0 && index < args.length) {
                    Object arg = args[index];
                    out.append(arg instanceof class_2561 text ? text.getString() : String.valueOf(arg));
                } else {
                    out.append(m.group());
                }
            } else {
                // Other types, or a lone % at the end, also stay as written here; the game treats
                // them as an error with that same fallback.
                out.append(m.group());
            }
        }
        out.append(pattern.substring(last));
        return out.toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_5250 t && Objects.equals(literal, t.literal) && Objects.equals(key, t.key)
                && Arrays.equals(args, t.args) && formatting.equals(t.formatting);
    }

    @Override
    public int hashCode() {
        return Objects.hash(literal, key, Arrays.hashCode(args), formatting);
    }

    @Override
    public String toString() {
        return key == null ? "literal{" + literal + "}" : "translation{key='" + key + "', args=" + Arrays.toString(args) + "}";
    }
}
