// Stand-in for GeckoLib 4 GeoItem: an item animated by GeckoLib, with its lazily made render provider.
package software.bernie.geckolib.animatable;

import java.util.function.Consumer;
import java.util.function.Supplier;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

public interface GeoItem extends GeoAnimatable {
    /** A supplier that calls the item's createRenderer once, on first use, and keeps what it gave. */
    static Supplier<Object> makeRenderer(GeoItem item) {
        return new Supplier<>() {
            private boolean made;
            private Object provider;

            @Override
            public synchronized Object get() {
                if (!made) {
                    Object[] given = new Object[1];
                    item.createRenderer(value -> given[0] = value);
                    provider = given[0];
                    made = true;
                }
                return provider;
            }
        };
    }

    static void registerSyncedAnimatable(GeoAnimatable animatable) {
    }

    void createRenderer(Consumer<Object> consumer);

    Supplier<Object> getRenderProvider();
}
