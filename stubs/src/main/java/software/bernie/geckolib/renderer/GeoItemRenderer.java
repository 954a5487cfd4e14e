// Stand-in for GeckoLib 4 GeoItemRenderer: an item renderer drawing a GeckoLib model (here: checks its resources).
package software.bernie.geckolib.renderer;

import net.minecraft.class_1792;
import net.minecraft.class_756;
import net.minecraft.class_7923;
import software.bernie.geckolib.animatable.client.RenderProvider;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;

public class GeoItemRenderer<T extends class_1792 & GeoAnimatable> extends class_756 {
    protected final GeoModel<T> model;
    protected T animatable;

    public GeoItemRenderer(GeoModel<T> model) {
        this.model = model;
    }

    /**
     * Internal: throws IllegalStateException when the model, texture or animation resource is missing, or when an
     * item drawn by this renderer has an item model that the game would not draw through it.
     */
    public void checkResources() {
        model.checkResources(animatable);
        for (class_1792 item : class_7923.field_41178) {
            if (RenderProvider.of(item).getCustomRenderer() == this) {
                GeoModel.checkItemModel(class_7923.field_41178.getId(item));
            }
        }
    }
}
