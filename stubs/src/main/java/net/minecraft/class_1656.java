// Stand-in for Minecraft 1.20.1 PlayerAbilities (class_1656): only what the Matadora mod calls.
package net.minecraft;

public class class_1656 {
    public boolean field_7477;
}
