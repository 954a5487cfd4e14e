// Stand-in for Minecraft 1.20.1 StringVisitable (class_5348): something that reads as a string.
package net.minecraft;

public interface class_5348 {
    String getString();
}
