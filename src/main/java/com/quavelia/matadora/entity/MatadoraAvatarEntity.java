/*
 * Runs a class_1642 subclass that casts one of three range-based spells and drives a GeckoLib
 * controller from two integers kept in field_6011. When field_9236 is clear, method_6007 fills
 * bossBar from the ratio of method_6032 to method_6063, counts ANIMATION_TICKS down and resets
 * ANIMATION_STATE, and counts ritualCooldown down. When that cooldown is zero and method_6057
 * passes for a live target, it picks a spell by squared distance. Every spell starts with
 * setAnimationState, which registerControllers reads to choose an animation. bossBar is also
 * updated from method_5837, method_5742, method_5665 and method_6078.
 */
package com.quavelia.matadora.entity;

import com.quavelia.matadora.MatadoraItems;

import java.util.List;

import net.minecraft.class_1259;
import net.minecraft.class_1266;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1642;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3213;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5819;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class MatadoraAvatarEntity extends class_1642 implements GeoEntity {
    // 0 = idle, 1 = cast, 2 = big cast; reset to 0 when ANIMATION_TICKS runs out (except state 3)
    private static final class_2940<Integer> ANIMATION_STATE = class_2945.method_12791(MatadoraAvatarEntity.class, class_2943.field_13327);
    /**
     * Holds the ticks left in the current cast. setAnimationState sets it to 22 or 16. Both keys
     * come from class_2945.method_12791 and live in field_6011 rather than in plain fields, which
     * is where registerControllers reads the state.
     */
    private static final class_2940<Integer> ANIMATION_TICKS = class_2945.method_12791(MatadoraAvatarEntity.class, class_2943.field_13327);

    private static final RawAnimation WALK = RawAnimation.begin().thenLoop("walk");
    private static final RawAnimation CAST = RawAnimation.begin().thenPlay("cast");
    private static final RawAnimation BIG_CAST = RawAnimation.begin().thenPlay("big_cast");
    /**
     * DEATH plays "deadth" once and holds its last frame. WALK loops, and CAST and BIG_CAST each
     * play once.
     */
    private static final RawAnimation DEATH = RawAnimation.begin().thenPlayAndHold("deadth");

    /**
     * A single cooldown shared by all three spells. It is set to 85, 70 or 55 depending on which
     * spell fired.
     */
    private int ritualCooldown;
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Starts with a translatable name key. method_5665 later replaces that name with the result of
     * method_5476.
     */
    private final class_3213 bossBar = new class_3213(class_2561.method_43471("entity.matadora.matadora_avatar"), class_1259.class_1260.field_5783, class_1259.class_1261.field_5795);

    public MatadoraAvatarEntity(class_1299<? extends class_1642> entityType, class_1937 world) {
        super(entityType, world);
        this.field_6194 = 80;
    }

    public static class_5132.class_5133 createAttributes() {
        return class_1642.method_26940()
            .method_26868(class_5134.field_23716, 220.0)
            .method_26868(class_5134.field_23721, 16.0)
            .method_26868(class_5134.field_23719, 0.31)
            .method_26868(class_5134.field_23724, 14.0)
            .method_26868(class_5134.field_23718, 0.9)
            .method_26868(class_5134.field_23717, 40.0);
    }

    protected boolean method_7216() {
        return false;
    }

    @Override
    protected void method_5964(class_5819 random, class_1266 localDifficulty) {
        super.method_5964(random, localDifficulty);
        this.method_5673(class_1304.field_6173, MatadoraItems.MATADORA_STAFF.method_7854());
    }

    @Override
    protected void method_5693() {
        super.method_5693();
        // Both keys are given 0 here, before method_6007 or the controller reads or writes them.
        // The controller treats 0 as no cast.
        this.field_6011.method_12784(ANIMATION_STATE, 0);
        this.field_6011.method_12784(ANIMATION_TICKS, 0);
    }

    @Override
    public void method_6007() {
        super.method_6007();
        if (!this.method_37908().field_9236) {
            // The fill is the quotient method_6032 / method_6063; for example, 110 over 220 gives
            // 0.5.
            this.bossBar.method_5408(this.method_6032() / this.method_6063());
        }

        if (!this.method_37908().field_9236) {
            int ticks = this.field_6011.method_12789(ANIMATION_TICKS);
            // A count of zero means nothing is written. Only the call that brings the count to 0
            // resets the state, so a 22-tick cast resets on the 22nd call after setAnimationState.
            if (ticks > 0) {
                ticks--;
                this.field_6011.method_12778(ANIMATION_TICKS, ticks);
                if (ticks == 0 && this.field_6011.method_12789(ANIMATION_STATE) != 3) {
                    this.field_6011.method_12778(ANIMATION_STATE, 0);
                }
            }
        }

        if (this.ritualCooldown > 0) {
            this.ritualCooldown--;
        }

        // While field_9236 is set, the method only emits a particle on every twelfth field_6012
        // value and then returns. Targeting and casting therefore run only while the flag is
        // clear, which is where the class_3218 casts below are used.
        if (this.method_37908().field_9236) {
            if (this.field_6012 % 12 == 0) {
                this.method_37908().method_8406(class_2398.field_28479, this.method_23317(), this.method_23323(1.4), this.method_23321(), 0.0, 0.01, 0.0);
            }
            return;
        }

        class_1309 target = this.method_5968();
        // A missing target, or one that fails method_5805, ends the call without changing
        // ritualCooldown, so the next valid target can be hit as soon as the cooldown is zero.
        if (target == null || !target.method_5805()) {
            return;
        }

        // Spell choice by range: close (< 8 blocks), mid (< 14 blocks), far
        if (this.ritualCooldown == 0 && this.method_6057(target)) {
            double distanceSq = this.method_5858(target);
            // The comparisons use squared distances: a target 10 blocks away (100) gets
            // castStormHex, and one 15 blocks away (225) gets castVoidVolley.
            if (distanceSq < 64.0) {
                castSolarCollapse((class_3218) this.method_37908(), target);
                this.ritualCooldown = 85;
            } else if (distanceSq < 196.0) {
                castStormHex((class_3218) this.method_37908(), target);
                this.ritualCooldown = 70;
            } else {
                castVoidVolley((class_3218) this.method_37908(), target);
                this.ritualCooldown = 55;
            }
        }
    }

    private void castSolarCollapse(class_3218 world, class_1309 target) {
        // This is the only spell that sets state 2, which the controller maps to BIG_CAST, and it
        // holds that state for 22 ticks.
        setAnimationState(2, 22);
        class_243 center = target.method_19538();
        // Collects every class_1309 that passes method_5805, except the caster, in a box 10.8 wide
        // on both horizontal axes. The box runs from 2.0 below to 3.5 above the target's position,
        // so the target and anything near it are hit.
        List<class_1309> victims = world.method_8390(
            class_1309.class,
            new class_238(center.field_1352 - 5.4, center.field_1351 - 2.0, center.field_1350 - 5.4, center.field_1352 + 5.4, center.field_1351 + 3.5, center.field_1350 + 5.4),
            entity -> entity.method_5805() && entity != this
        );

        for (class_1309 victim : victims) {
            // Each victim gets 18.0 through method_5643, method_5639 with 7, and a class_1293
            // built with 120 and 1. An empty list still plays the particles and sounds below.
            victim.method_5643(this.method_48923().method_48812(this), 18.0F);
            victim.method_5639(7);
            victim.method_6092(new class_1293(class_1294.field_5911, 120, 1));
        }

        world.method_14199(class_2398.field_11236, center.field_1352, center.field_1351 + 0.2, center.field_1350, 2, 0.0, 0.0, 0.0, 0.0);
        world.method_14199(class_2398.field_11240, center.field_1352, center.field_1351 + 0.3, center.field_1350, 40, 0.7, 0.3, 0.7, 0.02);
        world.method_14199(class_2398.field_11239, center.field_1352, center.field_1351 + 0.2, center.field_1350, 8, 0.35, 0.15, 0.35, 0.0);
        world.method_8396(null, this.method_24515(), class_3417.field_14970, class_3419.field_15251, 1.1F, 0.8F);
        world.method_8396(null, target.method_24515(), class_3417.field_15152, class_3419.field_15251, 0.7F, 1.1F);
    }

    private void castStormHex(class_3218 world, class_1309 target) {
        setAnimationState(1, 16);
        // This is a single-target spell: only the target receives the 12.0 and the two class_1293
        // instances.
        target.method_5643(this.method_48923().method_48812(this), 12.0F);
        target.method_6092(new class_1293(class_1294.field_5912, 120, 0));
        target.method_6092(new class_1293(class_1294.field_5911, 70, 0));
        world.method_14199(class_2398.field_29644, target.method_23317(), target.method_23323(0.5), target.method_23321(), 18, 0.28, 0.35, 0.28, 0.01);
        world.method_14199(class_2398.field_11207, target.method_23317(), target.method_23323(0.5), target.method_23321(), 6, 0.12, 0.22, 0.12, 0.01);
        world.method_8396(null, target.method_24515(), class_3417.field_14896, class_3419.field_15251, 0.9F, 0.95F);
    }

    private void castVoidVolley(class_3218 world, class_1309 target) {
        setAnimationState(1, 16);
        class_243 start = this.method_19538().method_1031(0.0, 1.2, 0.0);
        // The end point is raised by half of the target's method_17682, which gives the center
        // named in the comment below.
        class_243 end = target.method_19538().method_1031(0.0, target.method_17682() * 0.5, 0.0);
        // Particle trail from the caster to the target's center
        for (int i = 0; i <= 14; i++) {
            // i runs from 0 to 14 inclusive, so t steps by 1/14 from 0 (start) to 1 (end). That
            // gives 15 points, and the extra particle goes on the 8 even indices.
            double t = i / 14.0;
            class_243 point = start.method_35590(end, t);
            world.method_14199(class_2398.field_11216, point.field_1352, point.field_1351, point.field_1350, 2, 0.03, 0.03, 0.03, 0.0);
            if (i % 2 == 0) {
                world.method_14199(class_2398.field_11214, point.field_1352, point.field_1351, point.field_1350, 1, 0.01, 0.01, 0.01, 0.0);
            }
        }

        // Unlike the other two spells, this source comes from method_48831 and is not built with
        // this entity.
        target.method_5643(this.method_48923().method_48831(), 10.0F);
        target.method_6092(new class_1293(class_1294.field_5919, 35, 0));
        target.method_6092(new class_1293(class_1294.field_5911, 60, 0));
        world.method_8396(null, this.method_24515(), class_3417.field_14879, class_3419.field_15251, 0.7F, 0.6F);
    }

    /**
     * A new call replaces any running cast state and restarts its countdown.
     */
    private void setAnimationState(int state, int ticks) {
        this.field_6011.method_12778(ANIMATION_STATE, state);
        this.field_6011.method_12778(ANIMATION_TICKS, ticks);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The controller has a transition length of 4 and checks in order: death, big cast, cast,
        // walk. A cast therefore shows even while moving, and STOP is returned when nothing
        // applies.
        controllers.add(new AnimationController<>(this, "avatar_controller", 4, state -> {
            // Either method_29504 or a positive field_6213 chooses DEATH, ahead of any cast state
            // still stored.
            if (this.method_29504() || this.field_6213 > 0) {
                return state.setAndContinue(DEATH);
            }

            int animationState = this.field_6011.method_12789(ANIMATION_STATE);
            if (animationState == 2) {
                return state.setAndContinue(BIG_CAST);
            }
            if (animationState == 1) {
                return state.setAndContinue(CAST);
            }
            if (state.isMoving()) {
                return state.setAndContinue(WALK);
            }

            return PlayState.STOP;
        }));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Override
    public void method_5837(class_3222 player) {
        super.method_5837(player);
        // The player passed to method_5837 goes to bossBar.method_14088, and method_5742 below
        // passes it to method_14089.
        this.bossBar.method_14088(player);
    }

    @Override
    public void method_5742(class_3222 player) {
        super.method_5742(player);
        this.bossBar.method_14089(player);
    }

    @Override
    public void method_5665(class_2561 name) {
        super.method_5665(name);
        this.bossBar.method_5413(this.method_5476());
    }

    @Override
    public void method_6078(class_1282 damageSource) {
        super.method_6078(damageSource);
        this.bossBar.method_14094();
    }
}
