// Stand-in for GeckoLib 4 AnimationController: a named handler that picks the animation to play.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoAnimatable> {
    private final T animatable;
    private final String name;
    private final int transitionLength;
    private final AnimationStateHandler<T> stateHandler;
    private RawAnimation currentRawAnimation;

    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> animationHandler) {
        this.animatable = animatable;
        this.name = name;
        this.transitionLength = transitionTickTime;
        this.stateHandler = animationHandler;
    }

    public AnimationController(T animatable, AnimationStateHandler<T> animationHandler) {
        this(animatable, "base_controller", 0, animationHandler);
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

    /** Internal. */
    public T getAnimatable() {
        return animatable;
    }

    /** Internal: ticks to blend between animations. */
    public int getTransitionLength() {
        return transitionLength;
    }

    /** Picks the animation from the state each frame. */
    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }
}
