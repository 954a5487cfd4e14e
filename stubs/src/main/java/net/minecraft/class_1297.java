// Stand-in for Minecraft 1.20.1 Entity (class_1297): only what the Matadora mod calls.
package net.minecraft;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

import org.jetbrains.annotations.Nullable;

/**
 * Keeps position, rotation, velocity, fire time and flags in plain fields; size and the default
 * name come from the type, while ground tests and damage sources go through the world.
 */
public abstract class class_1297 {
    private final class_1299<?> type;
    private final class_1937 world;
    protected final class_2945 field_6011;
    public int field_6012;
    public float field_6017;
    public boolean field_6037;
    private UUID uuid = UUID.randomUUID();
    private double x;
    private double y;
    private double z;
    private float yaw;
    private float pitch;
    private double velocityX;
    private double velocityY;
    private double velocityZ;
    private boolean onGround;
    private boolean removed;
    private int fireTicks;
    private boolean sneaking;
    private boolean sprinting;
    private boolean noGravity;
    @Nullable
    private class_2561 customName;
    private final Set<class_3222> trackingPlayers = new LinkedHashSet<>();

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        this.field_6011 = new class_2945(this);
        this.method_5693();
    }

    protected void method_5693() {
    }

    public class_1299<?> method_5864() {
        return type;
    }

    public class_1937 method_37908() {
        return world;
    }

    public UUID method_5667() {
        return uuid;
    }

    public void method_5826(UUID uuid) {
        this.uuid = uuid;
    }

    // ---- position, rotation, size ----

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        method_5814(x, y, z);
        method_36456(yaw);
        method_36457(pitch);
    }

    public void method_24203(double x, double y, double z) {
        method_5814(x, y, z);
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    public void method_36457(float pitch) {
        this.pitch = pitch;
    }

    /** The look vector, with Minecraft's formula from pitch and yaw. */
    public class_243 method_5828(float tickDelta) {
        // tickDelta is ignored: the current pitch and yaw are used, where Minecraft interpolates
        // from the last tick.
        return rotationVector(pitch, yaw);
    }

    public static class_243 rotationVector(float pitch, float yaw) {
        float f = pitch * 0.017453292F;
        float g = -yaw * 0.017453292F;
        float h = (float) Math.cos(g);
        float i = (float) Math.sin(g);
        float j = (float) Math.cos(f);
        float k = (float) Math.sin(f);
        return new class_243(i * j, -k, h * j);
    }

    public class_243 method_5836(float tickDelta) {
        // tickDelta is ignored here too; Minecraft interpolates the position from the last tick.
        return new class_243(x, method_23320(), z);
    }

    public class_4048 getDimensionsStandin() {
        return type.getDimensions();
    }

    public float method_17681() {
        return getDimensionsStandin().field_18067;
    }

    public float method_17682() {
        return getDimensionsStandin().field_18068;
    }

    /** Eye height above the feet: 0.85 of the height (players override it). */
    public float method_5751() {
        return method_17682() * 0.85F;
    }

    public double method_23320() {
        return y + method_5751();
    }

    public double method_23323(double heightScale) {
        return y + method_17682() * heightScale;
    }

    public class_238 method_5829() {
        double half = method_17681() / 2.0;
        return new class_238(x - half, y, z - half, x + half, y + method_17682(), z + half);
    }

    public double method_5707(class_243 pos) {
        double dx = x - pos.field_1352;
        double dy = y - pos.field_1351;
        double dz = z - pos.field_1350;
        return dx * dx + dy * dy + dz * dz;
    }

    public double method_5858(class_1297 other) {
        return method_5707(other.method_19538());
    }

    // ---- velocity and movement ----

    public class_243 method_18798() {
        return new class_243(velocityX, velocityY, velocityZ);
    }

    public void method_18799(class_243 velocity) {
        method_18800(velocity.field_1352, velocity.field_1351, velocity.field_1350);
    }

    public void method_18800(double x, double y, double z) {
        this.velocityX = x;
        this.velocityY = y;
        this.velocityZ = z;
    }

    public void method_5762(double dx, double dy, double dz) {
        method_18800(velocityX + dx, velocityY + dy, velocityZ + dz);
    }

    public boolean method_5740() {
        return noGravity;
    }

    public void method_5875(boolean noGravity) {
        this.noGravity = noGravity;
    }

    /** On the ground: the feet rest on the top face of a solid block. */
    public boolean method_24828() {
        if (onGround) {
            return true;
        }
        // Unlike Minecraft, which only reads the flag from the last move, feet exactly on a block
        // edge above a solid block also count.
        double frac = y - Math.floor(y);
        if (frac > 1.0E-6) {
            return false;
        }
        return solidAt((int) Math.floor(x), (int) Math.floor(y) - 1, (int) Math.floor(z));
    }

    protected boolean solidAt(int bx, int by, int bz) {
        class_2338 pos = new class_2338(bx, by, bz);
        return world.method_8320(pos).method_26216(world, pos);
    }

    /**
     * Moves by (dx, dy, dz), stopping at solid blocks: lands on a block top, bumps a ceiling, and does
     * not walk into a block. Velocity on a blocked axis is set to 0.
     */
    protected void moveStandin(double dx, double dy, double dz) {
        // Minecraft's move collides the whole box with block shapes; this one treats blocks as
        // full cubes and tests vertically only the column at the centre.
        double height = method_17682();
        double half = method_17681() / 2.0;
        int bx = (int) Math.floor(x);
        int bz = (int) Math.floor(z);
        onGround = false;
        if (dy < 0.0) {
            double target = y + dy;
            for (int by = (int) Math.floor(y + 1.0E-7) - 1; by + 1 > target; by--) {
                if (solidAt(bx, by, bz)) {
                    target = by + 1.0;
                    velocityY = 0.0;
                    onGround = true;
                    break;
                }
            }
            y = target;
        } else if (dy > 0.0) {
            double top = y + height;
            double targetTop = top + dy;
            for (int by = (int) Math.ceil(top - 1.0E-7); by < targetTop; by++) {
                if (solidAt(bx, by, bz)) {
                    targetTop = by;
                    velocityY = 0.0;
                    break;
                }
            }
            y = targetTop - height;
        }
        if (dx != 0.0) {
            double edge = x + dx + Math.signum(dx) * half;
            if (columnBlocked((int) Math.floor(edge), bz, height)) {
                velocityX = 0.0;
            } else {
                x += dx;
            }
        }
        if (dz != 0.0) {
            double edge = z + dz + Math.signum(dz) * half;
            if (columnBlocked((int) Math.floor(x), (int) Math.floor(edge), height)) {
                velocityZ = 0.0;
            } else {
                z += dz;
            }
        }
    }

    private boolean columnBlocked(int bx, int bz, double height) {
        int top = (int) Math.floor(y + Math.max(height, 0.01) - 1.0E-7);
        for (int by = (int) Math.floor(y + 1.0E-7); by <= top; by++) {
            if (solidAt(bx, by, bz)) {
                return true;
            }
        }
        return false;
    }

    // ---- ticking ----

    /** Ages the entity and burns it while on fire (1 damage a second). */
    public void method_5773() {
        // Only ageing and burning happen here; water, lava and fire immunity are not handled as in
        // Minecraft's base tick.
        field_6012++;
        if (fireTicks > 0) {
            if (fireTicks % 20 == 0) {
                method_5643(method_48923().onFire(), 1.0F);
            }
            fireTicks--;
        }
    }

    // ---- fire ----

    public void method_5639(int seconds) {
        // Fire Protection does not shorten the time, as it does in Minecraft.
        int ticks = seconds * 20;
        if (fireTicks < ticks) {
            fireTicks = ticks;
        }
    }

    public void method_20803(int ticks) {
        this.fireTicks = ticks;
    }

    public boolean method_5809() {
        return fireTicks > 0;
    }

    // ---- state ----

    public boolean method_5715() {
        return sneaking;
    }

    public void method_5660(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public boolean method_5624() {
        return sprinting;
    }

    public void method_5728(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public boolean method_5643(class_1282 source, float amount) {
        return false;
    }

    public class_8109 method_48923() {
        return world.getDamageSources();
    }

    public boolean method_5805() {
        return !removed;
    }

    public boolean method_31481() {
        return removed;
    }

    public void method_31472() {
        removed = true;
    }

    /**
     * Plays nothing here; Minecraft plays the sound unless the entity is silent.
     */
    public void method_5783(class_3414 sound, float volume, float pitch) {
    }

    // ---- names ----

    public void method_5665(@Nullable class_2561 name) {
        this.customName = name;
    }

    @Nullable
    public class_2561 method_5797() {
        return customName;
    }

    public class_2561 method_5476() {
        return customName != null ? customName : type.method_5897();
    }

    // ---- equipment (living entities keep it) ----

    public void method_5673(class_1304 slot, class_1799 stack) {
    }

    // ---- tracking by players ----

    public void method_5837(class_3222 player) {
    }

    public void method_5742(class_3222 player) {
    }

    /** Internal: the players that currently track this entity (kept by the server world). */
    public Set<class_3222> getTrackingPlayers() {
        return trackingPlayers;
    }
}
