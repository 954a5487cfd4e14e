// Stand-in for Trinkets SlotReference: the trinket slot inventory an item is in.
package dev.emi.trinkets.api;

public record SlotReference(TrinketInventory inventory) {
}
