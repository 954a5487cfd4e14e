// Stand-in for Minecraft 1.20.1 ItemUsageContext (class_1838): an item used on a block.
package net.minecraft;

public class class_1838 {
    private final class_1937 world;
    private final class_1657 player;
    private final class_1799 stack;
    private final class_3965 hit;

    public class_1838(class_1657 player, class_1268 hand, class_3965 hit) {
        this(player.method_37908(), player, hand, player.method_5998(hand), hit);
    }

    /** Internal (the real one is protected). */
    public class_1838(class_1937 world, class_1657 player, class_1268 hand, class_1799 stack, class_3965 hit) {
        this.world = world;
        this.player = player;
        this.stack = stack;
        this.hit = hit;
    }

    /** getPlayer. */
    public class_1657 method_8036() {
        return player;
    }

    /** getBlockPos. */
    public class_2338 method_8037() {
        return hit.method_17777();
    }

    /** getStack. */
    public class_1799 method_8041() {
        return stack;
    }

    /** Internal. */
    public class_1937 getWorld() {
        return world;
    }

    /** Internal: the clicked face. */
    public class_2350 getSide() {
        return hit.method_17780();
    }
}
