/*
 * Wind spell projectile. On impact it damages the direct target with spellDamage and every other
 * living entity within 2.0 blocks per axis with secondaryDamage, then emits three particle bursts
 * and a sound. damageTarget deals the damage, player-sourced and scaled for MagicSchool.WIND with
 * a player owner and raw otherwise. It then moves the target away from the hit point, the opposite
 * direction to the eclipse bolt's pull, and adds a field_5909 effect built with 30 and 0.
 */
package com.quavelia.matadora.entity.projectile;

import com.quavelia.matadora.MatadoraEntities;
import com.quavelia.matadora.MatadoraItems;
import com.quavelia.matadora.item.ArmorSetBonuses;
import com.quavelia.matadora.mana.MagicSchool;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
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

public class WindBladeEntity extends AbstractMagicProjectileEntity {
    public WindBladeEntity(class_1299<? extends WindBladeEntity> entityType, class_1937 world) {
        super(entityType, world);
    }

    public WindBladeEntity(class_1937 world, class_1309 owner) {
        super(MatadoraEntities.WIND_BLADE, owner, world);
    }

    @Override
    protected class_1792 method_16942() {
        return MatadoraItems.GALE_PAGE;
    }

    @Override
    protected void impact(class_3218 world, class_243 pos, @Nullable class_1309 directTarget) {
        class_1657 owner = getOwnerPlayer();
        if (directTarget != null) {
            damageTarget(owner, directTarget, spellDamage, pos);
        }
        // This is a 4.0-block cube, the smallest of the bolts, so a corner lies about 3.46 blocks
        // from pos. The owner and the direct target are left out, so none is hit twice.
        for (class_1309 target : world.method_8390(class_1309.class, new class_238(pos.field_1352 - 2.0, pos.field_1351 - 2.0, pos.field_1350 - 2.0, pos.field_1352 + 2.0, pos.field_1351 + 2.0, pos.field_1350 + 2.0), entity -> entity.method_5805() && entity != method_24921() && entity != directTarget)) {
            damageTarget(owner, target, secondaryDamage, pos);
        }
        world.method_14199(class_2398.field_11204, pos.field_1352, pos.field_1351, pos.field_1350, 20, 0.24, 0.12, 0.24, 0.02);
        world.method_14199(class_2398.field_11227, pos.field_1352, pos.field_1351, pos.field_1350, 4, 0.18, 0.1, 0.18, 0.0);
        world.method_14199(class_2398.field_11207, pos.field_1352, pos.field_1351, pos.field_1350, 6, 0.12, 0.12, 0.12, 0.0);
        world.method_8396(null, method_24515(), class_3417.field_14606, class_3419.field_15248, 0.75F, 1.45F);
    }

    private void damageTarget(@Nullable class_1657 owner, class_1309 target, float damage, class_243 pos) {
        if (owner != null) {
            target.method_5643(owner.method_48923().method_48802(owner), ArmorSetBonuses.scaleMagicDamage(owner, MagicSchool.WIND, damage));
        } else {
            target.method_5643(method_48923().method_48831(), damage);
        }
        // Knock the target away from the impact point
        class_243 push = target.method_19538().method_1020(pos);
        // A target essentially at pos falls back to a zero vector instead of being skipped, so it
        // still gets the 0.16 upward part and field_6037 is still set below.
        class_243 dir = push.method_1027() > 0.001 ? push.method_1029() : new class_243(0.0, 0.0, 0.0);
        // The horizontal push is dir times 0.55 and the vertical part is always 0.16, whatever
        // dir's y component is. For example, a zero dir adds (0, 0.16, 0).
        target.method_5762(dir.field_1352 * 0.55, 0.16, dir.field_1350 * 0.55);
        target.method_6092(new class_1293(class_1294.field_5909, 30, 0));
        // This is set on every hit, unlike the eclipse bolt, which sets it only when a pull is
        // applied.
        target.field_6037 = true;
    }

    @Override
    protected void spawnTrail(class_3218 world) {
        // Runs every server tick. The second burst has zero spread, so it appears exactly at the
        // projectile's position.
        world.method_14199(class_2398.field_11204, method_23317(), method_23318(), method_23321(), 2, 0.03, 0.03, 0.03, 0.0);
        world.method_14199(class_2398.field_11227, method_23317(), method_23318(), method_23321(), 1, 0.0, 0.0, 0.0, 0.0);
    }
}
