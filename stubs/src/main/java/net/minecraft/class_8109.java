// Stand-in for Minecraft 1.20.1 DamageSources (class_8109): makes the damage sources the Matadora mod uses.
package net.minecraft;

public class class_8109 {
    private final class_1282 magic = new class_1282("magic", null, null, false);
    private final class_1282 onFire = new class_1282("onFire", null, null, true);
    private final class_1282 lightningBolt = new class_1282("lightningBolt", null, null, false);

    public class_1282 method_48802(class_1657 attacker) {
        return new class_1282("player", attacker, attacker, false);
    }

    public class_1282 method_48812(class_1309 attacker) {
        return new class_1282("mob", attacker, attacker, false);
    }

    public class_1282 method_48831() {
        return magic;
    }

    /** Internal: burning. */
    public class_1282 onFire() {
        return onFire;
    }

    /** Internal: struck by lightning. */
    public class_1282 lightningBolt() {
        return lightningBolt;
    }
}
