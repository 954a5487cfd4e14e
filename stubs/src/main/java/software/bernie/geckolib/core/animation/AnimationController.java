// Stand-in for GeckoLib 4 AnimationController: a named handler that picks the animation to play.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoAnimatable> {
    private final String name;
    private final AnimationStateHandler<T> stateHandler;
    private RawAnimation currentRawAnimation;

    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> animationHandler) {
        this.name = name;
        this.stateHandler = animationHandler;
    }

    public String getName() {
        return name;
    }

    public void setAnimation(RawAnimation rawAnimation) {
        this.currentRawAnimation = rawAnimation;
    }

    /** Internal: runs the handler once; afterwards the current animation is what it set (null on STOP). */
    public PlayState runHandler(AnimationState<T> state) {
        currentRawAnimation = null;
        PlayState result = stateHandler.handle(state.withController(this));
        if (result == PlayState.STOP) {
            currentRawAnimation = null;
        }
        return result;
    }

    /** Internal: the animation playing after the last run, or null. */
    public RawAnimation getCurrentRawAnimation() {
        return currentRawAnimation;
    }

    /** Picks the animation from the state each frame. */
    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }
}
