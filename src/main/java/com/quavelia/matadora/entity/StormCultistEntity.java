/*
 * Extends class_1613 with a timed spell. method_5964 gives it a new LIGHTNING_STAFF stack. Each
 * method_6007 call counts spellCooldown down, and when the world's field_9236 flag is clear, the
 * cooldown is zero and method_6057 passes for the method_5968 target, it runs castStormBurst and
 * resets the cooldown to 90. There is no distance limit, only the method_6057 check.
 */
package com.quavelia.matadora.entity;

import com.quavelia.matadora.MatadoraItems;

import net.minecraft.class_1266;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1613;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5819;

public class StormCultistEntity extends class_1613 {
    /**
     * Drops by one per method_6007 call and never goes below zero, so casts are at least 90 calls
     * apart.
     */
    private int spellCooldown;

    public StormCultistEntity(class_1299<? extends class_1613> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Override
    protected void method_5964(class_5819 random, class_1266 localDifficulty) {
        super.method_5964(random, localDifficulty);
        this.method_5673(class_1304.field_6173, new class_1799(MatadoraItems.LIGHTNING_STAFF));
    }

    @Override
    public void method_6007() {
        super.method_6007();
        if (this.spellCooldown > 0) {
            this.spellCooldown--;
        }

        if (!this.method_37908().field_9236 && this.spellCooldown == 0 && this.method_5968() != null && this.method_6057(this.method_5968())) {
            castStormBurst((class_3218) this.method_37908(), this.method_5968());
            this.spellCooldown = 90;
        }
    }

    /**
     * Plays the sound at the caster's position before passing 5.0 to method_5643 and adding a
     * class_1293 built with 70 and 1. It then spawns 18 particles around the target at half
     * height.
     */
    private void castStormBurst(class_3218 world, class_1309 target) {
        world.method_8396(null, this.method_24515(), class_3417.field_14896, class_3419.field_15251, 0.8F, 1.1F);
        target.method_5643(this.method_48923().method_48812(this), 5.0F);
        target.method_6092(new class_1293(class_1294.field_5909, 70, 1));
        world.method_14199(class_2398.field_29644, target.method_23317(), target.method_23323(0.5), target.method_23321(), 18, 0.25, 0.5, 0.25, 0.02);
    }
}
