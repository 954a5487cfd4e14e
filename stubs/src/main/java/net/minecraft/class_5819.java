// Stand-in for Minecraft 1.20.1 Random (class_5819): a random source.
package net.minecraft;

public interface class_5819 {
    /** nextLong. */
    long method_43055();

    /** Internal. */
    int nextInt(int bound);

    /** Internal. */
    float nextFloat();

    /** Internal. */
    double nextDouble();

    /** Internal. */
    boolean nextBoolean();

    /** Internal: a new random source. */
    static class_5819 create() {
        return of(new java.util.Random());
    }

    private static class_5819 of(java.util.Random random) {
        return new class_5819() {
            @Override
            public long method_43055() {
                return random.nextLong();
            }

            @Override
            public int nextInt(int bound) {
                return random.nextInt(bound);
            }

            @Override
            public float nextFloat() {
                return random.nextFloat();
            }

            @Override
            public double nextDouble() {
                return random.nextDouble();
            }

            @Override
            public boolean nextBoolean() {
                return random.nextBoolean();
            }
        };
    }
}
