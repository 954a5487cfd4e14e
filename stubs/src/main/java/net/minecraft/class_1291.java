// Stand-in for Minecraft 1.20.1 StatusEffect (class_1291): a kind of status effect, known by its id.
package net.minecraft;

public class class_1291 {
    private final class_2960 id;

    /** Internal. */
    public class_1291(class_2960 id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
