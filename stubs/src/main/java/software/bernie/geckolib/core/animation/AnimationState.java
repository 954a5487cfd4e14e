// Stand-in for GeckoLib 4 AnimationState: what a controller's handler sees, and the animation it sets.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationState<T extends GeoAnimatable> {
    private final boolean isMoving;
    private AnimationController<T> controller;

    public AnimationState(T animatable, float limbSwing, float limbSwingAmount, float partialTick, boolean isMoving) {
        this.isMoving = isMoving;
    }

    /** Internal: a state for an animatable that is moving or standing still. */
    public AnimationState(T animatable, boolean isMoving) {
        this(animatable, 0.0f, isMoving ? 1.0f : 0.0f, 0.0f, isMoving);
    }

    public boolean isMoving() {
        return isMoving;
    }

    public AnimationState<T> withController(AnimationController<T> controller) {
        this.controller = controller;
        return this;
    }

    public void setAnimation(RawAnimation animation) {
        if (controller != null) {
            controller.setAnimation(animation);
        }
    }

    public PlayState setAndContinue(RawAnimation animation) {
        setAnimation(animation);
        return PlayState.CONTINUE;
    }
}
