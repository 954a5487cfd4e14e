/*
 * Implements a staff with five skills that are cast on the server. A use action picks one of four
 * skills from the two player flags read in resolveUseSkill. castKeyboundSpell maps a key index,
 * plus an alternate flag on key 3, onto all five. Both paths meet in castSkill, which checks a
 * per-skill cooldown, then a progression gate, then a mana cost, before it runs the skill, starts
 * its cooldown, records progress and applies one point of item wear. Four skills resolve at once
 * through area queries around an aim point; the fifth only queues a PendingExplosion in a shared
 * static map, which the end-of-tick listener installed by register fires once its finish tick is
 * reached.
 */
package com.quavelia.matadora.item;

import com.quavelia.matadora.mana.MagicProgressionManager;
import com.quavelia.matadora.mana.MagicSchool;
import com.quavelia.matadora.mana.ManaManager;
import com.quavelia.matadora.network.MatadoraNetworking;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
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
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

import org.jetbrains.annotations.Nullable;

public class MatadoraStaffItem extends class_1792 implements KeyboardSpellCaster {
    /**
     * Skill ids shared by castSkill, resolveUseSkill, castKeyboundSpell and
     * MagicProgressionManager.canUseMatadoraSkill; an id outside 0..4 uses the shockwave cooldown
     * key but is refused by the cost switch in castSkill before any mana is taken.
     */
    public static final int SKILL_SHOCKWAVE = 0;
    public static final int SKILL_DASH = 1;
    public static final int SKILL_SNARE = 2;
    public static final int SKILL_CROWN = 3;
    public static final int SKILL_EXPLOSION = 4;
    /**
     * Separate SpellCooldownTracker keys per skill, so each skill's cooldown is tracked apart from
     * the others on the same stack.
     */
    private static final String COOLDOWN_SHOCKWAVE_KEY = "matadora.matadora_staff.shockwave";
    private static final String COOLDOWN_DASH_KEY = "matadora.matadora_staff.dash";
    private static final String COOLDOWN_SNARE_KEY = "matadora.matadora_staff.snare";
    private static final String COOLDOWN_CROWN_KEY = "matadora.matadora_staff.crown";
    private static final String COOLDOWN_EXPLOSION_KEY = "matadora.matadora_staff.explosion";

    /**
     * Shockwave ray length and splash half-width; the splash query is a cube of ±4.5 blocks around
     * the impact point, not a sphere.
     */
    private static final double RANGE = 14.0;
    private static final double RADIUS = 4.5;
    /**
     * Base cooldowns in ticks; castSkill passes each through ManaManager.getAdjustedCooldown
     * before storing it, so the stored value may differ.
     */
    private static final int COOLDOWN_TICKS = 60;
    private static final int DASH_COOLDOWN_TICKS = 120;
    private static final int SNARE_COOLDOWN_TICKS = 90;
    private static final int NOVA_COOLDOWN_TICKS = 180;
    private static final int EXPLOSION_COOLDOWN_TICKS = 360;
    /**
     * Delay between queuing an explosion and detonating it; startExplosionCast adds it to the
     * current world tick to get the finish tick.
     */
    private static final int EXPLOSION_CAST_TICKS = 36;
    private static final double DASH_RANGE = 9.0;
    private static final double DASH_RADIUS = 2.2;
    private static final double DASH_SPEED = 1.3;
    private static final double SNARE_RANGE = 11.0;
    private static final double SNARE_RADIUS = 3.5;
    private static final double NOVA_RADIUS = 6.0;
    private static final double EXPLOSION_RANGE = 18.0;
    private static final double EXPLOSION_RADIUS = 8.0;
    /**
     * Base damage values; every hit routes them through ArmorSetBonuses.scaleMagicDamage with the
     * skill's school before applying them.
     */
    private static final float SHOCKWAVE_PRIMARY_DAMAGE = 30.0f;
    private static final float SHOCKWAVE_SPLASH_DAMAGE = 20.0f;
    private static final float DASH_DAMAGE = 15.0f;
    private static final float SNARE_DAMAGE = 24.0f;
    private static final float NOVA_DAMAGE = 28.0f;
    private static final float EXPLOSION_DAMAGE = 44.0f;
    /**
     * Only snare, crown and explosion costs live here; shockwave and dash costs come from
     * ManaManager.
     */
    private static final int SNARE_COST = 35;
    private static final int NOVA_COST = 65;
    private static final int EXPLOSION_COST = 350;
    /**
     * Keyed by player UUID, so a player has at most one queued explosion and a later put replaces
     * the earlier entry; ConcurrentHashMap also allows the tick loop to remove entries through its
     * iterator while iterating.
     */
    private static final Map<UUID, PendingExplosion> PENDING_EXPLOSIONS = new ConcurrentHashMap<>();

    public MatadoraStaffItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Installs the tick listener that drains PENDING_EXPLOSIONS; without it, queued explosions are
     * never charged or fired.
     */
    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            Iterator<Map.Entry<UUID, PendingExplosion>> iterator = PENDING_EXPLOSIONS.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<UUID, PendingExplosion> entry = iterator.next();
                PendingExplosion pending = entry.getValue();
                // Looks the player up again each tick by UUID; the result is null when no player
                // with that UUID is on the server.
                class_3222 player = server.method_3760().method_14602(entry.getKey());
                // Entries for absent players, or players for whom method_31481 is true, are
                // dropped without detonating.
                if (player == null || player.method_31481()) {
                    iterator.remove();
                    continue;
                }

                // While the world tick is below finishTick the player keeps the charging particles
                // and two 8-tick effects that are refreshed every tick, so they last through the
                // charge and lapse soon after it. Example: a cast at tick 1000 sets finishTick
                // 1036, charges during ticks 1000 to 1035 and detonates at 1036.
                if (player.method_51469().method_8510() < pending.finishTick()) {
                    spawnChargingFx(player.method_51469(), player);
                    player.method_6092(new class_1293(class_1294.field_5909, 8, 5));
                    player.method_6092(new class_1293(class_1294.field_5907, 8, 2));
                    continue;
                }

                // The hand is read again at detonation; if it no longer holds a staff, the entry
                // is dropped with no explosion, and the mana, cooldown and wear from the cast stay
                // spent.
                class_1799 stack = player.method_5998(pending.hand());
                if (!(stack.method_7909() instanceof MatadoraStaffItem)) {
                    iterator.remove();
                    continue;
                }

                // Impact is aimed from the player's world and view at detonation time, not at the
                // moment of the cast.
                castMatadoraExplosion(player.method_51469(), player);
                // Detonation applies 3 wear on top of the 1 from startExplosionCast and the 1 from
                // castSkill, so a full explosion costs 5.
                stack.method_7956(3, player, p -> p.method_20236(pending.hand()));
                // Removing the entry after firing makes each queued explosion fire once.
                iterator.remove();
            }
        });
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (!world.field_9236) {
            // These casts to server types hold only because this branch runs when field_9236 is
            // false.
            class_3222 serverPlayer = (class_3222) user;
            int skill = resolveUseSkill(serverPlayer);
            if (!castSkill((class_3218) world, serverPlayer, hand, stack, skill)) {
                return class_1271.method_22431(stack);
            }
        }

        user.method_23667(hand, true);
        return class_1271.method_29237(stack, world.field_9236);
    }

    /**
     * Entry point for callers that have only a player and a hand: it reads the stack from that
     * hand and returns false when the stack is not a staff.
     */
    public static boolean tryCastSkill(class_3222 player, class_1268 hand, int skill) {
        class_1799 stack = player.method_5998(hand);
        if (stack.method_7909() instanceof MatadoraStaffItem staff) {
            return staff.castSkill(player.method_51469(), player, hand, stack, skill);
        }

        return false;
    }

    @Override
    public boolean castKeyboundSpell(class_3222 player, class_1268 hand, int keyIndex, boolean alternate) {
        // Keys 0 to 2 map straight to skill ids; key 3 gives the explosion when alternate is set
        // and the crown otherwise, and any other key casts nothing.
        return switch (keyIndex) {
            case 0 -> tryCastSkill(player, hand, SKILL_SHOCKWAVE);
            case 1 -> tryCastSkill(player, hand, SKILL_DASH);
            case 2 -> tryCastSkill(player, hand, SKILL_SNARE);
            case 3 -> tryCastSkill(player, hand, alternate ? SKILL_EXPLOSION : SKILL_CROWN);
            default -> false;
        };
    }

    /**
     * Precedence: both flags give crown, method_5624 alone gives snare, method_5715 alone gives
     * dash, and neither gives shockwave; the explosion cannot be reached through use.
     */
    private static int resolveUseSkill(class_1657 user) {
        if (user.method_5715() && user.method_5624()) {
            return SKILL_CROWN;
        }

        if (user.method_5624()) {
            return SKILL_SNARE;
        }

        return user.method_5715() ? SKILL_DASH : SKILL_SHOCKWAVE;
    }

    private boolean castSkill(class_3218 world, class_3222 user, class_1268 hand, class_1799 stack, int skill) {
        String cooldownKey = switch (skill) {
            case SKILL_DASH -> COOLDOWN_DASH_KEY;
            case SKILL_SNARE -> COOLDOWN_SNARE_KEY;
            case SKILL_CROWN -> COOLDOWN_CROWN_KEY;
            case SKILL_EXPLOSION -> COOLDOWN_EXPLOSION_KEY;
            default -> COOLDOWN_SHOCKWAVE_KEY;
        };

        // The cooldown check comes first, so a skill still on cooldown fails silently, with no
        // message and no mana spent.
        if (SpellCooldownTracker.isOnCooldown(user, stack, cooldownKey)) {
            return false;
        }

        // The requirement message names the crown or explosion level for those skills and the
        // shared LEVEL_MATADORA level for the other three.
        if (!MagicProgressionManager.canUseMatadoraSkill(user, skill)) {
            int required = switch (skill) {
                case SKILL_CROWN -> MagicProgressionManager.LEVEL_MATADORA_CROWN;
                case SKILL_EXPLOSION -> MagicProgressionManager.LEVEL_MATADORA_EXPLOSION;
                default -> MagicProgressionManager.LEVEL_MATADORA;
            };
            MagicProgressionManager.sendRequirementMessage(user, required);
            return false;
        }

        int cost;
        switch (skill) {
            case SKILL_SHOCKWAVE -> cost = ManaManager.SHOCKWAVE_COST;
            case SKILL_DASH -> cost = ManaManager.DASH_COST;
            case SKILL_SNARE -> cost = SNARE_COST;
            case SKILL_CROWN -> cost = NOVA_COST;
            case SKILL_EXPLOSION -> cost = EXPLOSION_COST;
            // Catches unknown skill ids before tryConsumeMana runs, so no mana is taken for them.
            default -> {
                return false;
            }
        }

        // The skill body runs only after tryConsumeMana returns true; a false result sends the
        // no-mana message and sound and ends the cast.
        if (!ManaManager.tryConsumeMana(user, cost)) {
            user.method_7353(class_2561.method_43471("message.matadora.no_mana"), true);
            user.method_5783(class_3417.field_26980, 0.7f, 0.9f);
            return false;
        }

        // Each branch runs its skill, applies buffs to the caster, starts the adjusted cooldown
        // and records progress in that skill's school; the boolean argument to addSpellProgress is
        // true for shockwave, crown and explosion.
        switch (skill) {
            case SKILL_SHOCKWAVE -> {
                castShockwave(world, user);
                user.method_6092(new class_1293(class_1294.field_5910, 80, 0));
                user.method_6092(new class_1293(class_1294.field_5907, 60, 0));
                SpellCooldownTracker.setCooldown(user, stack, cooldownKey, ManaManager.getAdjustedCooldown(user, COOLDOWN_TICKS));
                MagicProgressionManager.addSpellProgress(user, MagicSchool.FIRE, true);
            }
            case SKILL_DASH -> {
                castDash(world, user);
                user.method_6092(new class_1293(class_1294.field_5904, 60, 1));
                SpellCooldownTracker.setCooldown(user, stack, cooldownKey, ManaManager.getAdjustedCooldown(user, DASH_COOLDOWN_TICKS));
                MagicProgressionManager.addSpellProgress(user, MagicSchool.WIND, false);
            }
            case SKILL_SNARE -> {
                castAstralSnare(world, user);
                user.method_6092(new class_1293(class_1294.field_5904, 50, 1));
                user.method_6092(new class_1293(class_1294.field_5913, 50, 0));
                SpellCooldownTracker.setCooldown(user, stack, cooldownKey, ManaManager.getAdjustedCooldown(user, SNARE_COOLDOWN_TICKS));
                MagicProgressionManager.addSpellProgress(user, MagicSchool.ECLIPSE, false);
            }
            case SKILL_CROWN -> {
                castNova(world, user);
                user.method_6092(new class_1293(class_1294.field_5907, 80, 1));
                user.method_6092(new class_1293(class_1294.field_5910, 80, 1));
                SpellCooldownTracker.setCooldown(user, stack, cooldownKey, ManaManager.getAdjustedCooldown(user, NOVA_COOLDOWN_TICKS));
                MagicProgressionManager.addSpellProgress(user, MagicSchool.WIND, true);
            }
            case SKILL_EXPLOSION -> {
                // The explosion's cooldown starts when it is queued, not when it detonates 36
                // ticks later.
                startExplosionCast(world, user, hand, stack);
                SpellCooldownTracker.setCooldown(user, stack, cooldownKey, ManaManager.getAdjustedCooldown(user, EXPLOSION_COOLDOWN_TICKS));
                MagicProgressionManager.addSpellProgress(user, MagicSchool.ECLIPSE, true);
            }
        }

        // One point of wear on every successful cast, including the explosion, which also takes
        // wear in startExplosionCast and at detonation.
        stack.method_7956(1, user, p -> p.method_20236(hand));
        user.method_23667(hand, true);
        return true;
    }

    private static void startExplosionCast(class_3218 world, class_3222 user, class_1268 hand, class_1799 stack) {
        // The finish tick is absolute: world tick plus 36.
        PENDING_EXPLOSIONS.put(user.method_5667(), new PendingExplosion(hand, world.method_8510() + EXPLOSION_CAST_TICKS));
        // These effects last 46 ticks, 10 more than the charge, and the tick loop refreshes its
        // own 8-tick copies during the charge.
        user.method_6092(new class_1293(class_1294.field_5909, EXPLOSION_CAST_TICKS + 10, 5));
        user.method_6092(new class_1293(class_1294.field_5907, EXPLOSION_CAST_TICKS + 10, 2));
        world.method_14199(class_2398.field_11215, user.method_23317(), user.method_23323(0.8), user.method_23321(), 50, 0.6, 0.8, 0.6, 0.03);
        world.method_14199(class_2398.field_22246, user.method_23317(), user.method_23323(0.8), user.method_23321(), 24, 0.35, 0.55, 0.35, 0.02);
        world.method_8396(null, user.method_24515(), class_3417.field_23116, class_3419.field_15248, 1.0f, 0.7f);
        stack.method_7956(1, user, p -> p.method_20236(hand));
    }

    /**
     * Casts a ray up to RANGE blocks; the first living entity on it takes primary damage at its
     * hit point, and every other live entity in the cube around that point takes splash damage.
     */
    private static void castShockwave(class_3218 world, class_1657 user) {
        class_243 eyePos = user.method_5836(1.0f);
        class_243 look = user.method_5828(1.0f);
        class_243 end = eyePos.method_1019(look.method_1021(RANGE));
        // Ends the ray at the first block it meets, so the entity search below cannot pass through
        // walls.
        end = world.method_17742(new class_3959(eyePos, end, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, user)).method_17784();
        // The candidate box is the caster's box stretched 14 blocks along the view and grown by 1,
        // which covers every entity the ray could touch.
        class_238 box = user.method_5829().method_18804(look.method_1021(RANGE)).method_1014(1.0);

        // The last argument is the squared range, 14 × 14 = 196.
        class_3966 hit = class_1675.method_18075(user, eyePos, end, box,
                entity -> entity instanceof class_1309 && entity != user && entity.method_5805(), RANGE * RANGE);

        class_1309 primary = null;
        // With no entity on the ray, the splash centres on the block hit point or the ray's end in
        // open air.
        class_243 center = end;

        if (hit != null && hit.method_17782() instanceof class_1309 living) {
            primary = living;
            center = hit.method_17784();
            applyShockwaveHit(user, living, center, SHOCKWAVE_PRIMARY_DAMAGE);
        }

        // An effectively final copy is needed so the filter lambda below can read the primary
        // target.
        class_1309 primaryFinal = primary;
        List<class_1309> targets = world.method_8390(class_1309.class,
                new class_238(center.field_1352 - RADIUS, center.field_1351 - RADIUS, center.field_1350 - RADIUS,
                        center.field_1352 + RADIUS, center.field_1351 + RADIUS, center.field_1350 + RADIUS),
                entity -> entity != user && entity.method_5805() && entity != primaryFinal);

        for (class_1309 target : targets) {
            applyShockwaveHit(user, target, center, SHOCKWAVE_SPLASH_DAMAGE);
        }

        spawnShockwaveFx(world, user.method_24515(), center);
    }

    /**
     * Same ray and entity search as the shockwave, with an 11-block range and a box grown by 1.5;
     * every live entity within ±3.5 of the centre is damaged, pulled in and given three effects,
     * with no separate primary target.
     */
    private static void castAstralSnare(class_3218 world, class_1657 user) {
        class_243 eyePos = user.method_5836(1.0f);
        class_243 look = user.method_5828(1.0f);
        class_243 end = eyePos.method_1019(look.method_1021(SNARE_RANGE));
        end = world.method_17742(new class_3959(eyePos, end, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, user)).method_17784();
        class_238 box = user.method_5829().method_18804(look.method_1021(SNARE_RANGE)).method_1014(1.5);

        class_3966 hit = class_1675.method_18075(user, eyePos, end, box,
                entity -> entity instanceof class_1309 && entity != user && entity.method_5805(), SNARE_RANGE * SNARE_RANGE);

        // The snare centres on the entity hit point when there is one, and otherwise on the block
        // hit point or ray end.
        class_243 center = hit != null ? hit.method_17784() : end;

        List<class_1309> targets = world.method_8390(class_1309.class,
                new class_238(center.field_1352 - SNARE_RADIUS, center.field_1351 - SNARE_RADIUS, center.field_1350 - SNARE_RADIUS,
                        center.field_1352 + SNARE_RADIUS, center.field_1351 + SNARE_RADIUS, center.field_1350 + SNARE_RADIUS),
                entity -> entity != user && entity.method_5805());

        for (class_1309 target : targets) {
            target.method_5643(user.method_48923().method_48802(user), ArmorSetBonuses.scaleMagicDamage(user, MagicSchool.ECLIPSE, SNARE_DAMAGE));
            // The pull vector points from the target to the centre; a squared length of 0.01 or
            // less (within 0.1 blocks) skips the pull, so a near-zero vector is never normalised.
            class_243 pull = center.method_1020(target.method_19538());
            if (pull.method_1027() > 0.01) {
                class_243 dir = pull.method_1029();
                // Horizontal pull is 0.7 times the unit direction, with a fixed 0.25 upward part
                // whatever the height difference.
                target.method_5762(dir.field_1352 * 0.7, 0.25, dir.field_1350 * 0.7);
                target.field_6037 = true;
            }
            target.method_6092(new class_1293(class_1294.field_5902, 20, 0));
            target.method_6092(new class_1293(class_1294.field_5912, 80, 0));
            target.method_6092(new class_1293(class_1294.field_5909, 60, 2));
        }

        spawnAstralSnareFx(world, user.method_24515(), center);
    }

    private static void castDash(class_3218 world, class_1657 user) {
        class_243 look = user.method_5828(1.0f);
        // Flattens the view to the horizontal plane; when the player looks almost straight up or
        // down the flat vector's squared length is below 0.01, so the full view vector is used
        // instead to keep a usable direction.
        class_243 flat = new class_243(look.field_1352, 0.0, look.field_1350);
        if (flat.method_1027() < 0.01) {
            flat = look;
        }
        class_243 dir = flat.method_1029();
        class_243 start = user.method_19538();
        class_243 end = start.method_1019(dir.method_1021(DASH_RANGE));

        // Pushes the caster along the dash direction with a small 0.12 lift, and resets field_6017
        // to zero.
        user.method_5762(dir.field_1352 * DASH_SPEED, 0.12, dir.field_1350 * DASH_SPEED);
        user.field_6037 = true;
        user.field_6017 = 0.0f;

        // Tracks entities already struck so overlapping sample zones damage each target at most
        // once per dash.
        Set<class_1309> hit = new HashSet<>();
        int steps = 8;
        // Samples eight points at t = 1/8 to 1 along the 9-block path, one every 1.125 blocks;
        // each zone reaches 2.2 blocks sideways, so neighbouring zones overlap and the first
        // reaches back behind the start.
        for (int i = 1; i <= steps; i++) {
            double t = (double) i / steps;
            // The path is measured from the position before the impulse and checked at once, so
            // hits follow the planned line rather than where the caster ends up.
            class_243 point = start.method_35590(end, t);
            class_238 zone = new class_238(point.field_1352 - DASH_RADIUS, point.field_1351 - 1.0, point.field_1350 - DASH_RADIUS,
                    point.field_1352 + DASH_RADIUS, point.field_1351 + 1.5, point.field_1350 + DASH_RADIUS);
            List<class_1309> targets = world.method_8390(class_1309.class, zone,
                    entity -> entity != user && entity.method_5805());
            for (class_1309 target : targets) {
                if (hit.add(target)) {
                    applyDashHit(user, target);
                }
            }

            world.method_14199(class_2398.field_11205, point.field_1352, point.field_1351 + 0.6, point.field_1350, 8, 0.2, 0.2, 0.2, 0.1);
        }

        spawnDashFx(world, user.method_24515(), dir);
    }

    /**
     * The centre sits 0.9 blocks above the caster's feet; the query box is ±6 horizontally and
     * spans 2 blocks below to 3 above that centre.
     */
    private static void castNova(class_3218 world, class_1657 user) {
        class_243 center = user.method_19538().method_1031(0.0, 0.9, 0.0);
        List<class_1309> targets = world.method_8390(class_1309.class,
                new class_238(center.field_1352 - NOVA_RADIUS, center.field_1351 - 2.0, center.field_1350 - NOVA_RADIUS,
                        center.field_1352 + NOVA_RADIUS, center.field_1351 + 3.0, center.field_1350 + NOVA_RADIUS),
                entity -> entity != user && entity.method_5805());

        for (class_1309 target : targets) {
            target.method_5643(user.method_48923().method_48802(user), ArmorSetBonuses.scaleMagicDamage(user, MagicSchool.WIND, NOVA_DAMAGE));
            double dx = target.method_23317() - center.field_1352;
            double dz = target.method_23321() - center.field_1350;
            // The 0.1 floor avoids dividing by zero for a target straight above or below the
            // centre. Example: a target offset by dx = 3, dz = −4 has dist 5, so method_6005
            // receives 1.6, −0.6, 0.8.
            double dist = Math.max(Math.sqrt(dx * dx + dz * dz), 0.1);
            target.method_6005(1.6, -dx / dist, -dz / dist);
            // Adds a fixed 0.35 upward push on top of the horizontal call above.
            target.method_5762(0.0, 0.35, 0.0);
            target.field_6037 = true;
            target.method_6092(new class_1293(class_1294.field_5911, 100, 1));
            target.method_6092(new class_1293(class_1294.field_5909, 80, 2));
        }

        spawnNovaFx(world, user.method_24515(), center);
    }

    /**
     * Shared by the primary and splash shockwave hits: damage scaled in the fire school, a
     * 1.3-strength method_6005 call with the negated unit offset from the impact centre, and two
     * 60-tick effects.
     */
    private static void applyShockwaveHit(class_1657 user, class_1309 target, class_243 center, float damage) {
        target.method_5643(user.method_48923().method_48802(user), ArmorSetBonuses.scaleMagicDamage(user, MagicSchool.FIRE, damage));
        double dx = target.method_23317() - center.field_1352;
        double dz = target.method_23321() - center.field_1350;
        double dist = Math.max(Math.sqrt(dx * dx + dz * dz), 0.1);
        target.method_6005(1.3, -dx / dist, -dz / dist);
        target.method_6092(new class_1293(class_1294.field_5912, 60, 0));
        target.method_6092(new class_1293(class_1294.field_5911, 60, 0));
    }

    /**
     * Unlike the other hits, the offset is measured from the caster's position, not from an impact
     * centre, with strength 1.0.
     */
    private static void applyDashHit(class_1657 user, class_1309 target) {
        target.method_5643(user.method_48923().method_48802(user), ArmorSetBonuses.scaleMagicDamage(user, MagicSchool.WIND, DASH_DAMAGE));
        double dx = target.method_23317() - user.method_23317();
        double dz = target.method_23321() - user.method_23321();
        double dist = Math.max(Math.sqrt(dx * dx + dz * dz), 0.1);
        target.method_6005(1.0, -dx / dist, -dz / dist);
        target.method_6092(new class_1293(class_1294.field_5909, 40, 1));
    }

    /**
     * Particles spawn at the impact centre; one sound plays at the caster's block and two at the
     * centre's block.
     */
    private static void spawnShockwaveFx(class_3218 world, class_2338 origin, class_243 center) {
        world.method_14199(class_2398.field_11236, center.field_1352, center.field_1351 + 0.1, center.field_1350, 1, 0, 0, 0, 0);
        world.method_14199(class_2398.field_11251, center.field_1352, center.field_1351 + 0.1, center.field_1350, 12, 0.3, 0.2, 0.3, 0.02);
        world.method_14199(class_2398.field_38908, center.field_1352, center.field_1351, center.field_1350, 1, 0, 0, 0, 0);
        world.method_14199(class_2398.field_11215, center.field_1352, center.field_1351 + 0.5, center.field_1350, 60, 0.8, 0.6, 0.8, 0.0);
        world.method_14199(class_2398.field_11207, center.field_1352, center.field_1351 + 0.2, center.field_1350, 20, 0.4, 0.4, 0.4, 0.02);
        world.method_8396(null, class_2338.method_49638(center), class_3417.field_15152, class_3419.field_15248, 0.6f, 1.4f);
        world.method_8396(null, origin, class_3417.field_14858, class_3419.field_15248, 1.0f, 1.0f);
        world.method_8396(null, class_2338.method_49638(center), class_3417.field_38830, class_3419.field_15248, 0.8f, 1.2f);
    }

    private static void spawnDashFx(class_3218 world, class_2338 origin, class_243 dir) {
        // The 0.5 offsets centre the particles on the caster's block, and adding dir shifts them
        // one block along the dash direction.
        world.method_14199(class_2398.field_22246, origin.method_10263() + 0.5 + dir.field_1352, origin.method_10264() + 1.0, origin.method_10260() + 0.5 + dir.field_1350, 24, 0.4, 0.3, 0.4, 0.02);
        world.method_8396(null, origin, class_3417.field_14806, class_3419.field_15248, 1.0f, 1.1f);
    }

    private static void spawnAstralSnareFx(class_3218 world, class_2338 origin, class_243 center) {
        world.method_14199(class_2398.field_11216, center.field_1352, center.field_1351 + 0.2, center.field_1350, 28, 0.7, 0.4, 0.7, 0.01);
        world.method_14199(class_2398.field_11207, center.field_1352, center.field_1351 + 0.7, center.field_1350, 20, 0.6, 0.6, 0.6, 0.03);
        world.method_14199(class_2398.field_11215, center.field_1352, center.field_1351 + 0.4, center.field_1350, 48, 1.1, 0.8, 1.1, 0.02);
        world.method_14199(class_2398.field_28479, center.field_1352, center.field_1351 + 0.6, center.field_1350, 18, 0.5, 0.5, 0.5, 0.02);
        world.method_8396(null, origin, class_3417.field_23116, class_3419.field_15248, 0.9f, 1.1f);
        world.method_8396(null, class_2338.method_49638(center), class_3417.field_14545, class_3419.field_15248, 0.9f, 0.8f);
    }

    private static void spawnNovaFx(class_3218 world, class_2338 origin, class_243 center) {
        world.method_14199(class_2398.field_11236, center.field_1352, center.field_1351 + 0.1, center.field_1350, 2, 0, 0, 0, 0);
        world.method_14199(class_2398.field_38908, center.field_1352, center.field_1351 + 0.2, center.field_1350, 1, 0, 0, 0, 0);
        world.method_14199(class_2398.field_11207, center.field_1352, center.field_1351 + 0.7, center.field_1350, 36, 1.2, 0.7, 1.2, 0.05);
        world.method_14199(class_2398.field_11215, center.field_1352, center.field_1351 + 0.4, center.field_1350, 90, 1.8, 0.9, 1.8, 0.0);
        world.method_14199(class_2398.field_22246, center.field_1352, center.field_1351 + 0.3, center.field_1350, 44, 1.3, 0.5, 1.3, 0.02);

        // Twenty evenly spaced points on a 3.2-block circle, each 18 degrees apart.
        for (int i = 0; i < 20; i++) {
            double angle = (Math.PI * 2 * i) / 20.0;
            double x = center.field_1352 + Math.cos(angle) * 3.2;
            double z = center.field_1350 + Math.sin(angle) * 3.2;
            world.method_14199(class_2398.field_11207, x, center.field_1351 + 0.4, z, 2, 0.05, 0.05, 0.05, 0.0);
            world.method_14199(class_2398.field_22246, x, center.field_1351 + 0.15, z, 2, 0.08, 0.06, 0.08, 0.0);
        }

        for (int i = 0; i < 12; i++) {
            // Twelve points on a 1.8-block circle, rotated by 0.26 rad so they do not line up with
            // the outer ring.
            double angle = (Math.PI * 2 * i) / 12.0 + 0.26;
            double x = center.field_1352 + Math.cos(angle) * 1.8;
            double z = center.field_1350 + Math.sin(angle) * 1.8;
            world.method_14199(class_2398.field_28479, x, center.field_1351 + 0.9, z, 1, 0.0, 0.0, 0.0, 0.0);
        }

        world.method_8396(null, origin, class_3417.field_14908, class_3419.field_15248, 1.0f, 0.7f);
        world.method_8396(null, class_2338.method_49638(center), class_3417.field_15152, class_3419.field_15248, 0.85f, 0.7f);
        world.method_8396(null, class_2338.method_49638(center), class_3417.field_38830, class_3419.field_15248, 0.9f, 0.8f);
    }

    /**
     * Detonation: every live entity other than the caster within ±8 of the impact point takes
     * eclipse damage, is thrown outward and gets effects and method_5639(5); particles, sounds and
     * a world explosion at that point follow, and nearby players are sent a flash.
     */
    private static void castMatadoraExplosion(class_3218 world, class_3222 user) {
        class_243 center = findExplosionImpact(world, user);
        List<class_1309> targets = world.method_8390(class_1309.class,
                new class_238(center.field_1352 - EXPLOSION_RADIUS, center.field_1351 - EXPLOSION_RADIUS, center.field_1350 - EXPLOSION_RADIUS,
                        center.field_1352 + EXPLOSION_RADIUS, center.field_1351 + EXPLOSION_RADIUS, center.field_1350 + EXPLOSION_RADIUS),
                entity -> entity != user && entity.method_5805());

        for (class_1309 target : targets) {
            target.method_5643(user.method_48923().method_48802(user), ArmorSetBonuses.scaleMagicDamage(user, MagicSchool.ECLIPSE, EXPLOSION_DAMAGE));
            // Unlike the snare's pull, this vector points from the centre to the target, so
            // targets are thrown outward at a horizontal speed of 1.5 with a fixed 0.55 lift.
            class_243 push = target.method_19538().method_1020(center);
            // The floored distance is used only for the 3.2-block test below.
            double dist = Math.max(push.method_1033(), 0.1);
            class_243 velocity = push.method_1029().method_1021(1.5);
            target.method_5762(velocity.field_1352, 0.55, velocity.field_1350);
            target.field_6037 = true;
            target.method_6092(new class_1293(class_1294.field_5911, 160, 2));
            target.method_6092(new class_1293(class_1294.field_5909, 140, 3));
            target.method_6092(new class_1293(class_1294.field_5912, 140, 0));
            target.method_5639(5);
            // Targets within 3.2 blocks of the centre get one extra 80-tick effect.
            if (dist < 3.2) {
                target.method_6092(new class_1293(class_1294.field_5919, 80, 0));
            }
        }

        world.method_14199(class_2398.field_11221, center.field_1352, center.field_1351 + 0.2, center.field_1350, 3, 0, 0, 0, 0);
        world.method_14199(class_2398.field_38908, center.field_1352, center.field_1351 + 0.2, center.field_1350, 2, 0, 0, 0, 0);
        world.method_14199(class_2398.field_11215, center.field_1352, center.field_1351 + 0.5, center.field_1350, 180, 2.5, 1.2, 2.5, 0.04);
        world.method_14199(class_2398.field_11207, center.field_1352, center.field_1351 + 0.8, center.field_1350, 80, 2.1, 0.9, 2.1, 0.06);
        world.method_14199(class_2398.field_22246, center.field_1352, center.field_1351 + 0.4, center.field_1350, 120, 2.2, 0.7, 2.2, 0.05);
        world.method_14199(class_2398.field_11216, center.field_1352, center.field_1351 + 0.4, center.field_1350, 90, 1.8, 0.8, 1.8, 0.02);
        world.method_14199(class_2398.field_23190, center.field_1352, center.field_1351 + 0.3, center.field_1350, 40, 1.5, 0.6, 1.5, 0.04);
        world.method_14199(class_2398.field_17431, center.field_1352, center.field_1351 + 0.2, center.field_1350, 18, 1.2, 0.4, 1.2, 0.01);
        world.method_14199(class_2398.field_22247, center.field_1352, center.field_1351 + 0.1, center.field_1350, 90, 2.3, 0.2, 2.3, 0.01);

        // Thirty-four points on a 5.5-block circle.
        for (int i = 0; i < 34; i++) {
            double angle = (Math.PI * 2 * i) / 34.0;
            double x = center.field_1352 + Math.cos(angle) * 5.5;
            double z = center.field_1350 + Math.sin(angle) * 5.5;
            world.method_14199(class_2398.field_11207, x, center.field_1351 + 0.5, z, 3, 0.07, 0.07, 0.07, 0.0);
            world.method_14199(class_2398.field_22246, x, center.field_1351 + 0.2, z, 4, 0.1, 0.05, 0.1, 0.0);
        }

        for (int ring = 1; ring <= 3; ring++) {
            // Three rings at radii 4.3, 6.0 and 7.7, each rotated by a further 0.11 rad; every
            // other point adds a second particle.
            double radius = 2.6 + ring * 1.7;
            for (int i = 0; i < 28; i++) {
                double angle = ((Math.PI * 2 * i) / 28.0) + ring * 0.11;
                double x = center.field_1352 + Math.cos(angle) * radius;
                double z = center.field_1350 + Math.sin(angle) * radius;
                world.method_14199(class_2398.field_28479, x, center.field_1351 + 0.12, z, 1, 0.0, 0.0, 0.0, 0.0);
                if (i % 2 == 0) {
                    world.method_14199(class_2398.field_11240, x, center.field_1351 + 0.05, z, 1, 0.02, 0.01, 0.02, 0.0);
                }
            }
        }

        // Twenty-two points on a 7.4-block circle; the loop variable is an index around one
        // circle, not a ring count.
        for (int ring = 0; ring < 22; ring++) {
            double angle = (Math.PI * 2 * ring) / 22.0;
            class_243 wavePoint = new class_243(center.field_1352 + Math.cos(angle) * 7.4, center.field_1351 + 0.08, center.field_1350 + Math.sin(angle) * 7.4);
            world.method_14199(class_2398.field_11251, wavePoint.field_1352, wavePoint.field_1351, wavePoint.field_1350, 4, 0.05, 0.02, 0.05, 0.0);
            world.method_14199(class_2398.field_11240, wavePoint.field_1352, wavePoint.field_1351, wavePoint.field_1350, 2, 0.03, 0.01, 0.03, 0.0);
        }

        world.method_8396(null, class_2338.method_49638(center), class_3417.field_15152, class_3419.field_15248, 1.3f, 0.6f);
        world.method_8396(null, class_2338.method_49638(center), class_3417.field_38830, class_3419.field_15248, 1.1f, 0.7f);
        world.method_8396(null, class_2338.method_49638(center), class_3417.field_14671, class_3419.field_15248, 0.8f, 1.3f);

        // The world explosion is a separate effect, with power 5.6 and the caster as source, that
        // runs after the direct damage above.
        world.method_8537(user, center.field_1352, center.field_1351, center.field_1350, 5.6f, false, class_1937.class_7867.field_40890);

        // Selects server players whose method_5707 value to the centre is at most 784; read as a
        // squared distance, that is 28 blocks.
        for (class_3222 player : world.method_18766(serverPlayer -> serverPlayer.method_5707(center) <= 784.0)) {
            MatadoraNetworking.sendFlash(player, 1.0f);
        }
    }

    /**
     * Impact point in priority order: the first living entity on the view ray, then the block hit
     * lifted by 0.1, then the ray's end 18 blocks out in open air.
     */
    private static class_243 findExplosionImpact(class_3218 world, class_3222 user) {
        class_243 eyePos = user.method_5836(1.0f);
        class_243 look = user.method_5828(1.0f);
        class_243 end = eyePos.method_1019(look.method_1021(EXPLOSION_RANGE));
        class_3965 blockHit = world.method_17742(new class_3959(eyePos, end, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, user));
        // A miss of type field_1333 keeps the full-length end; any other hit shortens the ray to
        // the hit point.
        class_243 finalEnd = blockHit.method_17783() == class_239.class_240.field_1333 ? end : blockHit.method_17784();
        // Limits the entity search to the distance of the block, so an entity behind a wall is
        // never chosen.
        double maxDistanceSq = eyePos.method_1025(finalEnd);
        class_3966 entityHit = class_1675.method_18075(
                user,
                eyePos,
                finalEnd,
                user.method_5829().method_18804(look.method_1021(EXPLOSION_RANGE)).method_1014(1.5),
                entity -> entity instanceof class_1309 && entity != user && entity.method_5805(),
                maxDistanceSq
        );

        if (entityHit != null && eyePos.method_1025(entityHit.method_17784()) <= maxDistanceSq) {
            return entityHit.method_17784();
        }

        if (blockHit.method_17783() == class_239.class_240.field_1332) {
            class_243 pos = blockHit.method_17784();
            // The 0.1 lift moves the point off the block face before it is used as the blast
            // centre.
            return new class_243(pos.field_1352, pos.field_1351 + 0.1, pos.field_1350);
        }

        return finalEnd;
    }

    /**
     * Called on each tick of a charge, so these small particle counts repeat for up to 36 ticks.
     */
    private static void spawnChargingFx(class_3218 world, class_3222 player) {
        world.method_14199(class_2398.field_11215, player.method_23317(), player.method_23323(0.7), player.method_23321(), 8, 0.35, 0.55, 0.35, 0.01);
        world.method_14199(class_2398.field_28479, player.method_23317(), player.method_23323(0.8), player.method_23321(), 5, 0.25, 0.4, 0.25, 0.01);
        world.method_14199(class_2398.field_22246, player.method_23317(), player.method_23323(0.6), player.method_23321(), 4, 0.2, 0.3, 0.2, 0.01);
    }

    @Override
    @Environment(EnvType.CLIENT)
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43471("tooltip.matadora.matadora_staff.line1").method_27692(class_124.field_1076));
        tooltip.add(class_2561.method_43471("tooltip.matadora.matadora_staff.line2").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43471("tooltip.matadora.matadora_staff.line3").method_27692(class_124.field_1062));
        tooltip.add(class_2561.method_43471("tooltip.matadora.matadora_staff.line4").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43471("tooltip.matadora.matadora_staff.line5").method_27692(class_124.field_1075));
        tooltip.add(class_2561.method_43471("tooltip.matadora.matadora_staff.line6").method_27692(class_124.field_1062));
        tooltip.add(class_2561.method_43471("tooltip.matadora.matadora_staff.line7").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43471("tooltip.matadora.matadora_staff.line8").method_27692(class_124.field_1075));
        tooltip.add(class_2561.method_43471("tooltip.matadora.matadora_staff.line9").method_27692(class_124.field_1075));
        tooltip.add(class_2561.method_43471("tooltip.matadora.matadora_staff.line10").method_27692(class_124.field_1065));
        tooltip.add(class_2561.method_43471("tooltip.matadora.matadora_staff.requirement").method_27692(class_124.field_1076));
    }

    /**
     * The hand lets detonation read the stack again, and finishTick is an absolute world tick, not
     * a countdown.
     */
    private record PendingExplosion(class_1268 hand, long finishTick) {
    }
}
