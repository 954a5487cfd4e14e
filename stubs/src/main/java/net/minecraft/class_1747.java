// Stand-in for Minecraft 1.20.1 BlockItem (class_1747): an item that places its block.
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
        class_1792.field_8003.put(block, this);
    }

    /** Internal. */
    public class_2248 getBlock() {
        return block;
    }

    /**
     * useOnBlock: places the block in the clicked block when that is air, else in the neighbour on the clicked
     * side, when that is air and the block may stand there; the stack shrinks unless the player is creative.
     */
    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.getWorld();
        class_2338 pos = context.method_8037();
        if (!world.method_8320(pos).method_26215()) {
            pos = pos.method_10093(context.getSide());
        }
        if (!world.method_8320(pos).method_26215() || !block.canPlaceAt(world, pos)) {
            return class_1269.field_5814;
        }
        if (!world.method_8652(pos, block.method_9564(), 3)) {
            return class_1269.field_5814;
        }
        class_1657 player = context.method_8036();
        if (player == null || !player.method_31549().field_7477) {
            context.method_8041().method_7934(1);
        }
        return class_1269.method_29236(world.field_9236);
    }

    @Override
    public String getTranslationKey() {
        return block.getTranslationKey();
    }
}
