// Stand-in for GeckoLib 4 GeoEntityRenderer: an entity renderer drawing a GeckoLib model (here: checks its resources and runs its controllers).
package software.bernie.geckolib.renderer;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1297;
import net.minecraft.class_5617;
import net.minecraft.class_897;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;

public class GeoEntityRenderer<T extends class_1297 & GeoAnimatable> extends class_897<T> {
    protected final GeoModel<T> model;
    protected T animatable;

    public GeoEntityRenderer(class_5617.class_5618 renderManager, GeoModel<T> model) {
        super(renderManager);
        this.model = model;
    }

    public GeoModel<T> getGeoModel() {
        return model;
    }

    public T getAnimatable() {
        return animatable;
    }

    /** Internal: throws IllegalStateException when the model, texture or animation resource is missing. */
    public void checkResources() {
        model.checkResources(animatable);
    }

    /**
     * Internal: one frame for the entity: checks the resources, runs every controller with the entity moving or
     * not, checks that each animation set exists in the animation file, and returns the names that play.
     */
    public List<String> render(T entity, boolean moving) {
        this.animatable = entity;
        checkResources();
        Set<String> known = model.getAnimationNames(entity);
        AnimatableManager<T> manager = entity.getAnimatableInstanceCache().getManagerForId(System.identityHashCode(entity));
        List<String> playing = new ArrayList<>();
        for (AnimationController<T> controller : manager.getAnimationControllers().values()) {
            controller.runHandler(new AnimationState<>(entity, moving));
            RawAnimation animation = controller.getCurrentRawAnimation();
            if (animation == null) {
                continue;
            }
            for (String name : animation.getAnimationNames()) {
                if (!known.contains(name)) {
                    throw new IllegalStateException("Animation '" + name + "' set by controller '" + controller.getName()
                            + "' is not in " + GeoModel.location(model.getAnimationResource(entity)));
                }
                playing.add(name);
            }
        }
        return playing;
    }
}
