// Stand-in for Minecraft 1.20.1 LootableContainerBlockEntity (class_2621): keeps its loot table id.
package net.minecraft;

public class class_2621 extends class_2586 {
    private class_2960 lootTable;

    public class_2621(class_2338 pos, class_2680 state) {
        super(pos, state);
    }

    public void method_11285(class_2960 id, long seed) {
        this.lootTable = id;
    }

    public class_2960 getLootTable() {
        return lootTable;
    }
}
