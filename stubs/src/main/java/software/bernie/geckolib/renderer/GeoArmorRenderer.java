// Stand-in for GeckoLib 4 GeoArmorRenderer: a biped armor model drawn from a GeckoLib model (here: keeps what it is prepared for and checks its resources).
package software.bernie.geckolib.renderer;

import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_572;
import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.model.GeoModel;

public class GeoArmorRenderer<T extends class_1792 & GeoItem> extends class_572<class_1309> {
    protected final GeoModel<T> model;
    protected T animatable;
    protected class_1799 currentStack;

    public GeoArmorRenderer(GeoModel<T> model) {
        this.model = model;
    }

    /** Called before each render with the wearer, the worn stack, its slot and the vanilla model. */
    @SuppressWarnings("unchecked")
    public void prepForRender(class_1297 entity, class_1799 stack, class_1304 slot, class_572<?> baseModel) {
        if (entity == null || slot == null || baseModel == null) {
            return;
        }
        this.currentStack = stack;
        this.animatable = (T) stack.method_7909();
    }

    public class_1799 getCurrentStack() {
        return currentStack;
    }

    /** Internal: throws IllegalStateException when the model, texture or animation resource is missing. */
    public void checkResources() {
        model.checkResources(animatable);
    }
}
