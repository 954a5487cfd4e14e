// Stand-in for Minecraft 1.20.1 Random (class_5819): a random source.
package net.minecraft;

public interface class_5819 {
    /** nextLong. */
    long method_43055();

    /** Internal: a new random source. */
    static class_5819 create() {
        return new java.util.Random()::nextLong;
    }
}
