/*
 * Implements a staff item with two skills: a projectile slash (index 0) and an area cyclone (index
 * 1). Item use and keybound casting both end in the static castSpell. castSpell runs its gates in
 * a fixed order (cooldown, magic level, mana), performs the chosen effect in the server world,
 * then sets the cooldown, damages the stack and records wind-school progress. Each skill keeps its
 * own cooldown key on the stack, so a slash on cooldown does not block the cyclone.
 */
package com.quavelia.matadora.item;

import com.quavelia.matadora.MatadoraItems;
import com.quavelia.matadora.entity.projectile.WindBladeEntity;
import com.quavelia.matadora.mana.MagicProgressionManager;
import com.quavelia.matadora.mana.MagicSchool;
import com.quavelia.matadora.mana.ManaManager;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1675;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3959;
import net.minecraft.class_3966;

import org.jetbrains.annotations.Nullable;

public class WindStaffItem extends class_1792 implements KeyboardSpellCaster {
    public static final int SKILL_SLASH = 0;
    public static final int SKILL_CYCLONE = 1;

    /**
     * Separate cooldown keys per skill. castSpell picks the cyclone key only for index 1 and uses
     * the slash key for every other index.
     */
    private static final String COOLDOWN_SLASH_KEY = "matadora.wind_staff.slash";
    private static final String COOLDOWN_CYCLONE_KEY = "matadora.wind_staff.cyclone";

    private static final double RANGE = 14.0D;
    private static final double SLASH_RADIUS = 2.8D;
    private static final double CYCLONE_RADIUS = 4.2D;

    /**
     * These are the default mana costs and base cooldown ticks. castSpell uses them only when the
     * matching override argument is negative, and it passes the cooldowns through
     * ManaManager.getAdjustedCooldown before storing them.
     */
    private static final int COST = 10;
    private static final int CYCLONE_COST = 42;
    private static final int COOLDOWN_TICKS = 20;
    private static final int CYCLONE_COOLDOWN_TICKS = 100;

    /**
     * PRIMARY_DAMAGE and SPLASH_DAMAGE go to the slash projectile through configure.
     * CYCLONE_DAMAGE is applied directly to every living target inside the cyclone box.
     */
    private static final float PRIMARY_DAMAGE = 8.0F;
    private static final float SPLASH_DAMAGE = 4.0F;
    private static final float CYCLONE_DAMAGE = 15.0F;

    public WindStaffItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        // Casting happens only when world.field_9236 is false, and the cast to class_3222 relies
        // on the user being one in that case. When method_5715() is true the cyclone is cast,
        // otherwise the slash. A refused cast returns method_22431 with the unchanged stack.
        if (!world.field_9236 && !castSpell((class_3222) user, hand, this, stack, user.method_5715() ? SKILL_CYCLONE : SKILL_SLASH)) {
            return class_1271.method_22431(stack);
        }

        // This line is reached when field_9236 is true or after a successful cast, and the same
        // flag is passed to method_29237.
        return class_1271.method_29237(stack, world.field_9236);
    }

    @Override
    public boolean castKeyboundSpell(class_3222 player, class_1268 hand, int keyIndex, boolean alternate) {
        class_1799 stack = player.method_5998(hand);
        // Only indices 0 and 1 cast. Any other index returns false with nothing consumed, and the
        // alternate flag does not change which skill runs.
        return switch (keyIndex) {
            case SKILL_SLASH -> castSpell(player, hand, this, stack, SKILL_SLASH);
            case SKILL_CYCLONE -> castSpell(player, hand, this, stack, SKILL_CYCLONE);
            default -> false;
        };
    }

    /**
     * This is the default path: the -1 overrides select the built-in cost and cooldown, and the
     * per-stack cooldown is both checked and set.
     */
    public static boolean castSpell(class_3222 user, class_1268 hand, class_1792 cooldownItem, class_1799 stack, int skillIndex) {
        return castSpell(user, hand, cooldownItem, stack, skillIndex, -1, -1, true);
    }

    /**
     * The cooldown and level checks run before mana is spent, so a refused cast costs nothing, and
     * once tryConsumeMana succeeds the effect always runs. With useItemCooldown false, the
     * cooldown is neither checked nor set, so pacing is left to the caller. Example: skillIndex 1
     * with both overrides at -1 charges 42 mana and stores getAdjustedCooldown(user, 100). A
     * manaCostOverride of 0 makes the cast free.
     */
    public static boolean castSpell(class_3222 user, class_1268 hand, class_1792 cooldownItem, class_1799 stack, int skillIndex, int manaCostOverride, int cooldownOverrideTicks, boolean useItemCooldown) {
        String cooldownKey = skillIndex == SKILL_CYCLONE ? COOLDOWN_CYCLONE_KEY : COOLDOWN_SLASH_KEY;
        if (useItemCooldown && SpellCooldownTracker.isOnCooldown(user, stack, cooldownKey)) {
            return false;
        }

        if (!MagicProgressionManager.canUseSchool(user, MagicSchool.WIND, skillIndex == SKILL_CYCLONE)) {
            // The slash needs level 0, so the message reports 0 for it and LEVEL_WIND_ADVANCED for
            // the cyclone.
            MagicProgressionManager.sendRequirementMessage(user, skillIndex == SKILL_CYCLONE ? MagicProgressionManager.LEVEL_WIND_ADVANCED : 0);
            return false;
        }

        boolean cyclone = skillIndex == SKILL_CYCLONE;
        int manaCost = manaCostOverride >= 0 ? manaCostOverride : (cyclone ? CYCLONE_COST : COST);
        // When tryConsumeMana fails, the player gets the no-mana message and a sound, and nothing
        // else happens.
        if (!ManaManager.tryConsumeMana(user, manaCost)) {
            user.method_7353(class_2561.method_43471("message.matadora.no_mana"), true);
            user.method_5783(class_3417.field_26980, 0.7F, 0.9F);
            return false;
        }

        class_3218 world = user.method_51469();

        if (cyclone) {
            castCyclone(world, user);
            if (useItemCooldown) {
                int cooldown = cooldownOverrideTicks >= 0 ? cooldownOverrideTicks : CYCLONE_COOLDOWN_TICKS;
                SpellCooldownTracker.setCooldown(user, stack, cooldownKey, ManaManager.getAdjustedCooldown(user, cooldown));
            }
        } else {
            castWindSlash(world, user);
            // Order of application: with the artifact, a 40-tick amplifier-0 instance of
            // field_5904 is applied first. Every slash then applies a 20-tick amplifier-1 instance
            // of the same entry.
            if (ManaManager.hasArtifact(user, MatadoraItems.ARCANE_HOURGLASS)) {
                user.method_6092(new class_1293(class_1294.field_5904, 40, 0));
            }
            user.method_6092(new class_1293(class_1294.field_5904, 20, 1));
            if (useItemCooldown) {
                int cooldown = cooldownOverrideTicks >= 0 ? cooldownOverrideTicks : COOLDOWN_TICKS;
                SpellCooldownTracker.setCooldown(user, stack, cooldownKey, ManaManager.getAdjustedCooldown(user, cooldown));
            }
        }

        // This runs after either skill. It applies one point of stack damage with
        // method_20236(hand) as the callback, then adds cast progress (3 points for the cyclone, 1
        // for the slash), then calls method_23667 on the hand.
        stack.method_7956(1, user, player -> player.method_20236(hand));
        MagicProgressionManager.addSpellProgress(user, MagicSchool.WIND, cyclone);
        user.method_23667(hand, true);
        return true;
    }

    /**
     * The projectile starts 0.15 below method_23320() at the user's x and z and is launched
     * through method_24919 with 1.8 as the fifth argument and zeros elsewhere. A trail is then
     * drawn 1.8 blocks along the look vector from the eye, followed by two sounds at the user's
     * block position.
     */
    private static void castWindSlash(class_3218 world, class_1657 user) {
        class_243 eyePos = user.method_5836(1.0F);
        WindBladeEntity projectile = new WindBladeEntity(world, user);
        projectile.configure(PRIMARY_DAMAGE, SPLASH_DAMAGE);
        projectile.method_5814(user.method_23317(), user.method_23320() - 0.15D, user.method_23321());
        projectile.method_24919(user, user.method_36455(), user.method_36454(), 0.0F, 1.8F, 0.0F);
        world.method_8649(projectile);

        class_243 look = user.method_5828(1.0F);
        spawnWindTrail(world, eyePos, eyePos.method_1019(look.method_1021(1.8D)));
        world.method_8396(null, user.method_24515(), class_3417.field_14606, class_3419.field_15248, 0.85F, 1.4F);
        world.method_8396(null, user.method_24515(), class_3417.field_14869, class_3419.field_15248, 0.5F, 1.5F);
    }

    /**
     * The center is found by casting a 16-block segment from the eye and shortening it at the
     * position returned by method_17742. method_18075 then looks for a living, non-user entity
     * along that segment inside the user's box stretched 16 blocks along the look and grown by
     * 1.1. The center is that entity's hit point, or the segment end if none is found. Everything
     * living within 4.2 on each axis (an 8.4-wide cube) is hit, not just the found entity.
     */
    private static void castCyclone(class_3218 world, class_1657 user) {
        class_243 eyePos = user.method_5836(1.0F);
        class_243 look = user.method_5828(1.0F);
        class_243 end = eyePos.method_1019(look.method_1021(16.0D));
        end = world.method_17742(new class_3959(eyePos, end, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, user)).method_17784();
        class_238 sweep = user.method_5829().method_18804(look.method_1021(16.0D)).method_1014(1.1D);

        class_3966 hit = class_1675.method_18075(
                user,
                eyePos,
                end,
                sweep,
                entity -> entity instanceof class_1309 && entity != user && entity.method_5805(),
                256.0D
        );

        class_243 center = hit != null ? hit.method_17784() : end;
        for (class_1309 target : world.method_8390(class_1309.class, new class_238(
                center.field_1352 - CYCLONE_RADIUS, center.field_1351 - CYCLONE_RADIUS, center.field_1350 - CYCLONE_RADIUS,
                center.field_1352 + CYCLONE_RADIUS, center.field_1351 + CYCLONE_RADIUS, center.field_1350 + CYCLONE_RADIUS
        ), entity -> entity != user && entity.method_5805())) {
            target.method_5643(user.method_48923().method_48802(user), CYCLONE_DAMAGE);
            // The push points away from the center. A target whose squared distance is 0.001 or
            // less gets a zero direction and is only lifted by 0.55. Example: a target 3 blocks
            // east gets x 1 × 0.35 = 0.35, y 0.55, z 0.
            class_243 push = target.method_19538().method_1020(center);
            class_243 dir = push.method_1027() > 0.001D ? push.method_1029() : new class_243(0.0D, 0.0D, 0.0D);
            target.method_5762(dir.field_1352 * 0.35D, 0.55D, dir.field_1350 * 0.35D);
            target.field_6037 = true;
            target.method_6092(new class_1293(class_1294.field_5902, 25, 0));
            target.method_6092(new class_1293(class_1294.field_5909, 70, 1));
        }

        // Places 18 points spaced 2π/18 (20 degrees) apart on a circle of radius 2.2 around the
        // center. Ring 0 sits at center x + 2.2 with the center's z.
        for (int ring = 0; ring < 18; ring++) {
            double angle = (Math.PI * 2.0D) * ring / 18.0D;
            double px = center.field_1352 + Math.cos(angle) * 2.2D;
            double pz = center.field_1350 + Math.sin(angle) * 2.2D;
            world.method_14199(class_2398.field_11204, px, center.field_1351 + 0.3D, pz, 4, 0.08D, 0.22D, 0.08D, 0.01D);
            world.method_14199(class_2398.field_11203, px, center.field_1351 + 0.6D, pz, 2, 0.06D, 0.16D, 0.06D, 0.01D);
        }

        world.method_14199(class_2398.field_11204, center.field_1352, center.field_1351 + 0.6D, center.field_1350, 70, 0.9D, 1.0D, 0.9D, 0.03D);
        world.method_14199(class_2398.field_11227, center.field_1352, center.field_1351 + 0.4D, center.field_1350, 8, 0.6D, 0.4D, 0.6D, 0.0D);
        world.method_14199(class_2398.field_11207, center.field_1352, center.field_1351 + 0.8D, center.field_1350, 18, 0.4D, 0.9D, 0.4D, 0.02D);
        world.method_14199(class_2398.field_11204, center.field_1352, center.field_1351 + 0.95D, center.field_1350, 24, 1.1D, 0.8D, 1.1D, 0.0D);
        world.method_8396(null, user.method_24515(), class_3417.field_14806, class_3419.field_15248, 0.95F, 1.2F);
        world.method_8396(null, user.method_24515(), class_3417.field_14869, class_3419.field_15248, 0.8F, 0.8F);
    }

    /**
     * Damage is scaled by ArmorSetBonuses.scaleMagicDamage for the wind school before method_5643.
     * When the target sits on the center, the direction falls back to the user's look vector
     * instead of zero, so method_6005 always gets a direction.
     */
    private static void applySlashHit(class_1657 user, class_1309 target, float damage, class_243 center) {
        target.method_5643(user.method_48923().method_48802(user), ArmorSetBonuses.scaleMagicDamage(user, MagicSchool.WIND, damage));
        class_243 push = target.method_19538().method_1020(center);
        class_243 dir = push.method_1027() > 0.001D ? push.method_1029() : user.method_5828(1.0F);
        target.method_6005(1.2D, dir.field_1352, dir.field_1350);
        target.method_6092(new class_1293(class_1294.field_5909, 40, 0));
    }

    /**
     * Interpolates 15 points from start to end (t = 0, 1/14, …, 1), including both ends. Every
     * third point (i = 0, 3, 6, 9, 12, five in all) also gets one extra method_14199 call 0.1
     * higher.
     */
    private static void spawnWindTrail(class_3218 world, class_243 start, class_243 end) {
        int steps = 14;
        for (int i = 0; i <= steps; i++) {
            double t = i / (double) steps;
            class_243 point = start.method_35590(end, t);
            world.method_14199(class_2398.field_11204, point.field_1352, point.field_1351, point.field_1350, 3, 0.08D, 0.08D, 0.08D, 0.0D);
            if (i % 3 == 0) {
                world.method_14199(class_2398.field_11227, point.field_1352, point.field_1351 + 0.1D, point.field_1350, 1, 0.0D, 0.0D, 0.0D, 0.0D);
            }
        }
    }

    /**
     * Adds seven translated lines in a fixed order, each with its own class_124 format, ending
     * with the requirement line.
     */
    @Environment(EnvType.CLIENT)
    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43471("tooltip.matadora.wind_staff.line1").method_27692(class_124.field_1060));
        tooltip.add(class_2561.method_43471("tooltip.matadora.wind_staff.line2").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43471("tooltip.matadora.wind_staff.line3").method_27692(class_124.field_1075));
        tooltip.add(class_2561.method_43471("tooltip.matadora.wind_staff.line4").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43471("tooltip.matadora.wind_staff.line5").method_27692(class_124.field_1075));
        tooltip.add(class_2561.method_43471("tooltip.matadora.wind_staff.line6").method_27692(class_124.field_1063));
        tooltip.add(class_2561.method_43471("tooltip.matadora.wind_staff.requirement").method_27692(class_124.field_1076));
    }
}
