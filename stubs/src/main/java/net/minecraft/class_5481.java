// Stand-in for Minecraft 1.20.1 OrderedText (class_5481): a line of text ready to draw.
package net.minecraft;

/** Internal shape: the stand-in keeps only the characters (no per-character style). */
public interface class_5481 {
    /** Internal: the characters of this text. */
    String getString();

    /** Internal: an OrderedText over a string. */
    static class_5481 of(String string) {
        return new class_5481() {
            @Override
            public String getString() {
                return string;
            }

            @Override
            public String toString() {
                return string;
            }
        };
    }
}
