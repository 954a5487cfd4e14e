// Stand-in for GeckoLib 4 GeoEntityRenderer: an entity renderer drawing a GeckoLib model (here: checks its resources and runs its controllers).
package software.bernie.geckolib.renderer;

import net.minecraft.class_1297;
import net.minecraft.class_5617;
import net.minecraft.class_897;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;

public class GeoEntityRenderer<T extends class_1297 & GeoAnimatable> extends class_897<T> {
    protected final GeoModel<T> model;
    protected T animatable;

    public GeoEntityRenderer(class_5617.class_5618 renderManager, GeoModel<T> model) {
        super(renderManager);
        this.model = model;
    }

    /** Internal: throws IllegalStateException when the model, texture or animation resource is missing. */
    public void checkResources() {
        model.checkResources(animatable);
    }
}
