// Stand-in for Minecraft 1.20.1 LivingEntity (class_1309): only what the Matadora mod calls.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

/**
 * Adds health, base attributes, status effects and equipment to the entity; damage lowers health,
 * and each tick counts effects down, moves by velocity and removes the body after death.
 */
public abstract class class_1309 extends class_1297 {
    public int field_6213;
    private final class_5132 attributes;
    private float health;
    private final Map<class_1291, class_1293> statusEffects = new LinkedHashMap<>();
    private final Map<class_1304, class_1799> equipment = new HashMap<>();

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        class_5132 defaults = class_5135.get(type);
        this.attributes = defaults != null ? defaults : new class_5132.class_5133().method_26866();
        this.health = method_6063();
    }

    public static class_5132.class_5133 method_26827() {
        return new class_5132.class_5133()
            .method_26867(class_5134.field_23716)
            .method_26867(class_5134.field_23718)
            .method_26867(class_5134.field_23719)
            .method_26867(class_5134.field_23724);
    }

    // ---- attributes and health ----

    public double method_26825(class_1320 attribute) {
        // Only base values count here, with no modifiers, and an attribute the entity lacks gives
        // its default, where Minecraft throws.
        return attributes.has(attribute) ? attributes.getBaseValue(attribute) : attribute.method_26419();
    }

    public float method_6063() {
        return (float) method_26825(class_5134.field_23716);
    }

    public float method_6032() {
        return health;
    }

    public void method_6033(float health) {
        this.health = Math.max(0.0F, Math.min(method_6063(), health));
    }

    public boolean method_29504() {
        return health <= 0.0F;
    }

    @Override
    public boolean method_5805() {
        return !method_31481() && health > 0.0F;
    }

    /** Lowers health by the amount (no armor, no invulnerability ticks); death calls onDeath. */
    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (method_37908().field_9236 || method_31481() || method_29504()) {
            return false;
        }
        if (source.isFire() && method_6059(class_1294.field_5918)) {
            return false;
        }
        method_6033(health - amount);
        if (method_29504()) {
            method_6078(source);
        }
        return true;
    }

    /**
     * Does nothing here; Minecraft's onDeath drops loot and notifies the attacker.
     */
    public void method_6078(class_1282 damageSource) {
    }

    /** After death: removed once deathTime reaches 20. */
    protected void method_6108() {
        field_6213++;
        if (field_6213 >= 20 && !method_31481()) {
            method_31472();
        }
    }

    // ---- ticking ----

    @Override
    public void method_5773() {
        super.method_5773();
        if (method_31481()) {
            return;
        }
        if (method_29504()) {
            method_6108();
        }
        tickStatusEffects();
        method_6007();
    }

    private void tickStatusEffects() {
        // Effects only count down here; none does its per-tick work, such as regeneration healing,
        // as Minecraft's do.
        statusEffects.values().removeIf(instance -> !instance.tickDown());
    }

    /** Moves by the velocity: gravity, drag and friction, stopping at solid blocks. */
    public void method_6007() {
        class_243 v = method_18798();
        double vx = Math.abs(v.field_1352) < 0.003 ? 0.0 : v.field_1352;
        double vy = Math.abs(v.field_1351) < 0.003 ? 0.0 : v.field_1351;
        double vz = Math.abs(v.field_1350) < 0.003 ? 0.0 : v.field_1350;
        method_18800(vx, vy, vz);
        moveStandin(vx, vy, vz);
        v = method_18798();
        if (method_5740()) {
            method_18800(v.field_1352 * 0.91, v.field_1351 * 0.91, v.field_1350 * 0.91);
        } else {
            double friction = method_24828() ? 0.546 : 0.91;
            method_18800(v.field_1352 * friction, (v.field_1351 - 0.08) * 0.98, v.field_1350 * friction);
            if (method_24828() && method_18798().field_1351 < 0.0) {
                class_243 w = method_18798();
                method_18800(w.field_1352, 0.0, w.field_1350);
            }
        }
    }

    // ---- status effects ----

    /** Adds the effect, or upgrades the present one as Minecraft does (higher amplifier, or longer). */
    public boolean method_6092(class_1293 effect) {
        // No attribute modifiers are applied when an effect is added, so speed or strength change
        // nothing here, unlike Minecraft.
        class_1293 current = statusEffects.get(effect.getEffectType());
        if (current == null) {
            statusEffects.put(effect.getEffectType(), new class_1293(effect));
            return true;
        }
        return current.upgrade(effect);
    }

    public boolean method_6059(class_1291 effect) {
        return statusEffects.containsKey(effect);
    }

    @Nullable
    public class_1293 method_6112(class_1291 effect) {
        return statusEffects.get(effect);
    }

    // ---- equipment and hands ----

    public class_1799 method_6118(class_1304 slot) {
        class_1799 stack = equipment.get(slot);
        return stack != null ? stack : class_1799.field_8037;
    }

    @Override
    public void method_5673(class_1304 slot, class_1799 stack) {
        equipment.put(slot, stack);
    }

    public class_1799 method_5998(class_1268 hand) {
        return method_6118(slotOf(hand));
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        method_5673(slotOf(hand), stack);
    }

    public class_1799 method_6047() {
        return method_6118(class_1304.field_6173);
    }

    public class_1799 method_6079() {
        return method_6118(class_1304.field_6171);
    }

    private static class_1304 slotOf(class_1268 hand) {
        return hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171;
    }

    public void method_23667(class_1268 hand, boolean fromServerPlayer) {
    }

    public void method_20236(class_1268 hand) {
    }

    // ---- combat ----

    /** Minecraft's knockback: strength lowered by knockback resistance, pushed against (x, z). */
    public void method_6005(double strength, double x, double z) {
        strength *= 1.0 - method_26825(class_5134.field_23718);
        if (strength <= 0.0) {
            return;
        }
        field_6037 = true;
        class_243 v = method_18798();
        double length = Math.sqrt(x * x + z * z);
        double px = length < 1.0E-4 ? 0.0 : x / length * strength;
        double pz = length < 1.0E-4 ? 0.0 : z / length * strength;
        method_18800(v.field_1352 / 2.0 - px,
            method_24828() ? Math.min(0.4, v.field_1351 / 2.0 + strength) : v.field_1351,
            v.field_1350 / 2.0 - pz);
    }

    /** Whether a block raycast from these eyes to the other's eyes reaches it. */
    public boolean method_6057(class_1297 entity) {
        if (entity.method_37908() != method_37908()) {
            return false;
        }
        class_243 from = new class_243(method_23317(), method_23320(), method_23321());
        class_243 to = new class_243(entity.method_23317(), entity.method_23320(), entity.method_23321());
        if (to.method_1025(from) > 128.0 * 128.0) {
            return false;
        }
        class_3965 hit = method_37908().method_17742(
            new class_3959(from, to, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, this));
        return hit.method_17783() == class_239.class_240.field_1333;
    }

    public boolean method_6121(class_1297 target) {
        return false;
    }
}
