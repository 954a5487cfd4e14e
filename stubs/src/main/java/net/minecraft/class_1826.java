// Stand-in for Minecraft 1.20.1 SpawnEggItem (class_1826): spawns its entity where it is used on a block.
package net.minecraft;

public class class_1826 extends class_1792 {
    private final class_1299<? extends class_1308> type;

    public class_1826(class_1299<? extends class_1308> type, int primaryColor, int secondaryColor, class_1792.class_1793 settings) {
        super(settings);
        this.type = type;
    }

    /** useOnBlock: on the server, spawns the entity on the clicked side and uses up the egg (not in creative). */
    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.getWorld();
        if (!(world instanceof class_3218 serverWorld)) {
            return class_1269.field_5812;
        }
        class_2338 pos = context.method_8037();
        if (!world.method_8320(pos).method_26215()) {
            pos = pos.method_10093(context.getSide());
        }
        class_1297 entity = type.method_5883(serverWorld);
        if (entity == null) {
            return class_1269.field_5814;
        }
        entity.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, 0.0F, 0.0F);
        if (entity instanceof class_1308 mob) {
            mob.method_5943(serverWorld, serverWorld.method_8404(pos), class_3730.field_16467, null, null);
        }
        serverWorld.method_8649(entity);
        class_1657 player = context.method_8036();
        if (player == null || !player.method_31549().field_7477) {
            context.method_8041().method_7934(1);
        }
        return class_1269.field_21466;
    }
}
