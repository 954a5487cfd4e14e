// Stand-in for Minecraft 1.20.1 LocalDifficulty (class_1266): the difficulty at a place.
package net.minecraft;

public class class_1266 {
    public class_1266(float localDifficulty) {
    }
}
