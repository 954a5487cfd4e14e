// Stand-in for Minecraft 1.20.1 PersistentState (class_18): only what the Matadora mod calls.
package net.minecraft;

public abstract class class_18 {
    public abstract class_2487 method_75(class_2487 nbt);

    public void method_80() {
    }
}
