/*
 * Lightning spell projectile. On impact it first spawns a field_6112 entity at the hit point
 * through strike. It then damages the direct target with spellDamage and at most two other living
 * entities inside a box with secondaryDamage. damageTarget applies one rule to every hit: a player
 * owner gives a player-sourced amount scaled for MagicSchool.LIGHTNING, and any other owner gives
 * the raw amount. Every hit target, direct or chained, then receives a field_5909 effect built
 * with 25 and 0. The trail and impact use the same two particle types.
 */
package com.quavelia.matadora.entity.projectile;

import com.quavelia.matadora.MatadoraEntities;
import com.quavelia.matadora.MatadoraItems;
import com.quavelia.matadora.item.ArmorSetBonuses;
import com.quavelia.matadora.mana.MagicSchool;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

public class StormBoltEntity extends AbstractMagicProjectileEntity {
    public StormBoltEntity(class_1299<? extends StormBoltEntity> entityType, class_1937 world) {
        super(entityType, world);
    }

    public StormBoltEntity(class_1937 world, class_1309 owner) {
        super(MatadoraEntities.STORM_BOLT, owner, world);
    }

    @Override
    protected class_1792 method_16942() {
        return MatadoraItems.STORM_PAGE;
    }

    @Override
    protected void impact(class_3218 world, class_243 pos, @Nullable class_1309 directTarget) {
        class_1657 owner = getOwnerPlayer();
        // The strike is spawned before any damage is dealt, in the same order on every impact, and
        // it happens even when no entity was hit.
        strike(world, pos);
        if (directTarget != null) {
            damageTarget(owner, directTarget, spellDamage);
        }
        // Chain to at most two nearby targets
        List<class_1309> targets = world.method_8390(class_1309.class,
                new class_238(pos.field_1352 - 4.2, pos.field_1351 - 4.2, pos.field_1350 - 4.2, pos.field_1352 + 4.2, pos.field_1351 + 4.2, pos.field_1350 + 4.2),
                entity -> entity.method_5805() && entity != method_24921() && entity != directTarget)
                .stream()
                .limit(2)
                .toList();
        // targets holds the first two entities in the order method_8390 returned them, not sorted
        // by distance, from an 8.4-block cube (4.2 each way). With fewer matches the list is
        // shorter, and an empty list skips the loop.
        for (class_1309 target : targets) {
            damageTarget(owner, target, secondaryDamage);
            // Each chained target gets its own small burst at method_23323(0.5), separate from the
            // larger burst at pos below.
            world.method_14199(class_2398.field_29644, target.method_23317(), target.method_23323(0.5), target.method_23321(), 6, 0.12, 0.18, 0.12, 0.0);
        }
        world.method_14199(class_2398.field_29644, pos.field_1352, pos.field_1351, pos.field_1350, 24, 0.25, 0.25, 0.25, 0.02);
        world.method_14199(class_2398.field_11207, pos.field_1352, pos.field_1351, pos.field_1350, 8, 0.16, 0.16, 0.16, 0.0);
        world.method_8396(null, method_24515(), class_3417.field_14896, class_3419.field_15248, 0.8F, 1.2F);
    }

    private void damageTarget(@Nullable class_1657 owner, class_1309 target, float damage) {
        if (owner != null) {
            // A non-player owner falls into the else branch exactly like no owner, because
            // getOwnerPlayer returns null for both.
            target.method_5643(owner.method_48923().method_48802(owner), ArmorSetBonuses.scaleMagicDamage(owner, MagicSchool.LIGHTNING, damage));
        } else {
            target.method_5643(method_48923().method_48831(), damage);
        }
        // The effect is added after the damage call, for the direct target and for each chained
        // target alike.
        target.method_6092(new class_1293(class_1294.field_5909, 25, 0));
    }

    private void strike(class_3218 world, class_243 pos) {
        // method_5883 can return null; in that case nothing is placed, and impact still goes on to
        // deal damage.
        class_1538 lightning = class_1299.field_6112.method_5883(world);
        if (lightning != null) {
            lightning.method_24203(pos.field_1352, pos.field_1351, pos.field_1350);
            world.method_8649(lightning);
        }
    }

    @Override
    protected void spawnTrail(class_3218 world) {
        // Runs every server tick, using the same two particle types as the impact burst.
        world.method_14199(class_2398.field_29644, method_23317(), method_23318(), method_23321(), 2, 0.03, 0.03, 0.03, 0.0);
        world.method_14199(class_2398.field_11207, method_23317(), method_23318(), method_23321(), 1, 0.01, 0.01, 0.01, 0.0);
    }
}
