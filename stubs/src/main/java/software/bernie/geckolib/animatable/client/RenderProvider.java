// Stand-in for GeckoLib 4 RenderProvider: hands out an item's GeckoLib renderers.
package software.bernie.geckolib.animatable.client;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_572;
import net.minecraft.class_756;
import software.bernie.geckolib.animatable.GeoItem;

public interface RenderProvider {
    RenderProvider DEFAULT = new RenderProvider() {
    };

    /** The provider an item made through GeoItem.makeRenderer, or DEFAULT. */
    static RenderProvider of(class_1792 item) {
        if (item instanceof GeoItem geoItem && geoItem.getRenderProvider().get() instanceof RenderProvider provider) {
            return provider;
        }
        return DEFAULT;
    }

    /** The item renderer; the stand-in has no vanilla one, so null by default. */
    default class_756 getCustomRenderer() {
        return null;
    }

    default class_572<class_1309> getHumanoidArmorModel(class_1309 livingEntity, class_1799 itemStack,
            class_1304 equipmentSlot, class_572<class_1309> original) {
        return original;
    }
}
