// Stand-in for GeckoLib 4 GeckoLib: initialisation and the animatables registered for syncing.
package software.bernie.geckolib;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

public final class GeckoLib {
    public static final String MOD_ID = "geckolib";

    private static boolean initialized;
    private static final Set<GeoAnimatable> SYNCED_ANIMATABLES = new LinkedHashSet<>();

    private GeckoLib() {
    }

    public static synchronized void initialize() {
        initialized = true;
    }

    /** Internal: whether initialize() has run. */
    public static boolean isInitialized() {
        return initialized;
    }

    /** Internal: what GeoItem.registerSyncedAnimatable recorded. */
    public static Set<GeoAnimatable> getSyncedAnimatables() {
        return Collections.unmodifiableSet(SYNCED_ANIMATABLES);
    }

    /** Internal: used by GeoItem.registerSyncedAnimatable. */
    public static synchronized void registerSynced(GeoAnimatable animatable) {
        SYNCED_ANIMATABLES.add(animatable);
    }
}
