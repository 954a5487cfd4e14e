// Stand-in for Minecraft 1.20.1 ClampedModelPredicateProvider (class_6395): a number an item model reads.
package net.minecraft;

@FunctionalInterface
public interface class_6395 {
    float unclampedCall(class_1799 stack, class_638 world, class_1309 entity, int seed);
}
