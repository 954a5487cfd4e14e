// Stand-in for Minecraft 1.20.1 LightningEntity (class_1538): strikes once (5 damage, fire) and goes away.
package net.minecraft;

/**
 * Burns and damages nearby living entities once, then vanishes; unlike Minecraft, it lights no
 * blocks and spares non-living entities.
 */
public class class_1538 extends class_1297 {
    private boolean struck;

    public class_1538(class_1299<? extends class_1538> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (!struck && !method_37908().field_9236) {
            struck = true;
            class_238 box = new class_238(method_23317() - 3.0, method_23318() - 3.0, method_23321() - 3.0,
                method_23317() + 3.0, method_23318() + 9.0, method_23321() + 3.0);
            for (class_1297 entity : method_37908().getOtherEntities(this, box, class_1297::method_5805)) {
                if (entity instanceof class_1309) {
                    entity.method_5639(8);
                    entity.method_5643(method_48923().lightningBolt(), 5.0F);
                }
            }
        }
        if (field_6012 > 2) {
            method_31472();
        }
    }
}
