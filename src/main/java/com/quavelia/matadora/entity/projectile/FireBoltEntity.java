/*
 * Fire spell projectile. On impact it damages the direct target with spellDamage and every other
 * living entity in a cube around the hit point with secondaryDamage, leaving out the owner. It
 * then sends three particle bursts and a sound. With a player owner, the damage source comes from
 * that player and both amounts go through ArmorSetBonuses.scaleMagicDamage with MagicSchool.FIRE.
 * Otherwise the raw amounts are used with a source from method_48831. Each server tick spawnTrail
 * emits a small particle burst at the projectile's current position.
 */
package com.quavelia.matadora.entity.projectile;

import com.quavelia.matadora.MatadoraEntities;
import com.quavelia.matadora.MatadoraItems;
import com.quavelia.matadora.item.ArmorSetBonuses;
import com.quavelia.matadora.mana.MagicSchool;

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

public class FireBoltEntity extends AbstractMagicProjectileEntity {
    public FireBoltEntity(class_1299<? extends FireBoltEntity> entityType, class_1937 world) {
        super(entityType, world);
    }

    public FireBoltEntity(class_1937 world, class_1309 owner) {
        super(MatadoraEntities.FIRE_BOLT, owner, world);
    }

    @Override
    protected class_1792 method_16942() {
        return MatadoraItems.BLAZING_PAGE;
    }

    @Override
    protected void impact(class_3218 world, class_243 pos, @Nullable class_1309 directTarget) {
        class_1657 owner = getOwnerPlayer();
        if (directTarget != null) {
            if (owner != null) {
                // scaleMagicDamage is called here and again for each splash target, so it runs
                // once per hit rather than once per bolt.
                directTarget.method_5643(owner.method_48923().method_48802(owner), ArmorSetBonuses.scaleMagicDamage(owner, MagicSchool.FIRE, spellDamage));
            } else {
                directTarget.method_5643(method_48923().method_48831(), spellDamage);
            }
            // The direct target gets 5 through method_5639, while the splash targets below get 3.
            directTarget.method_5639(5);
        }
        // The box reaches 2.2 each way, a 4.4-block cube, so a corner lies about 3.81 blocks from
        // the hit point. Excluding directTarget stops it being damaged twice, and a null
        // directTarget excludes nothing extra.
        for (class_1309 target : world.method_8390(class_1309.class, new class_238(pos.field_1352 - 2.2, pos.field_1351 - 2.2, pos.field_1350 - 2.2, pos.field_1352 + 2.2, pos.field_1351 + 2.2, pos.field_1350 + 2.2), entity -> entity.method_5805() && entity != method_24921() && entity != directTarget)) {
            if (owner != null) {
                target.method_5643(owner.method_48923().method_48802(owner), ArmorSetBonuses.scaleMagicDamage(owner, MagicSchool.FIRE, secondaryDamage));
            } else {
                target.method_5643(method_48923().method_48831(), secondaryDamage);
            }
            target.method_5639(3);
        }
        // All three impact bursts are centred on pos, the hit position passed in, not on the
        // projectile itself.
        world.method_14199(class_2398.field_11240, pos.field_1352, pos.field_1351, pos.field_1350, 24, 0.25, 0.25, 0.25, 0.02);
        world.method_14199(class_2398.field_11239, pos.field_1352, pos.field_1351, pos.field_1350, 6, 0.12, 0.12, 0.12, 0.0);
        world.method_14199(class_2398.field_11251, pos.field_1352, pos.field_1351, pos.field_1350, 8, 0.2, 0.2, 0.2, 0.01);
        world.method_8396(null, method_24515(), class_3417.field_15013, class_3419.field_15248, 0.85F, 1.15F);
    }

    @Override
    protected void spawnTrail(class_3218 world) {
        // Called from method_5773 on the server on every tick until the projectile is removed.
        world.method_14199(class_2398.field_11240, method_23317(), method_23318(), method_23321(), 2, 0.03, 0.03, 0.03, 0.0);
        world.method_14199(class_2398.field_11251, method_23317(), method_23318(), method_23321(), 1, 0.01, 0.01, 0.01, 0.0);
    }
}
