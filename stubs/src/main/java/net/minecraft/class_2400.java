// Stand-in for Minecraft 1.20.1 DefaultParticleType (class_2400): the type of ParticleTypes' plain particles.
package net.minecraft;

public class class_2400 implements class_2394 {
    private final class_2960 id;

    /** Internal. */
    public class_2400(class_2960 id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
