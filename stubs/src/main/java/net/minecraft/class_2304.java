// Stand-in for Minecraft 1.20.1 CraftingTableBlock (class_2304): right-click opens the block's screen.
package net.minecraft;

public class class_2304 extends class_2248 {
    public class_2304(class_4970.class_2251 settings) {
        super(settings);
    }

    /** onUse: on the server opens the screen of createScreenHandlerFactory; CONSUME there, SUCCESS on the client. */
    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        if (world.field_9236) {
            return class_1269.field_5812;
        }
        class_3908 factory = state.method_26196(world, pos);
        if (factory != null) {
            player.method_17355(factory);
        }
        return class_1269.field_21466;
    }
}
