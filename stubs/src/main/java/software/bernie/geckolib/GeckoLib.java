// Stand-in for GeckoLib 4 GeckoLib: initialisation and the animatables registered for syncing.
package software.bernie.geckolib;

public final class GeckoLib {
    public static synchronized void initialize() {
    }
}
