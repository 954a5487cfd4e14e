// Stand-in for Minecraft 1.20.1 TrackedDataHandler (class_2941): the kind of value tracked data holds.
package net.minecraft;

public interface class_2941<T> {
}
