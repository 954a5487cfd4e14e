// Stand-in for GeckoLib 4 DefaultedEntityGeoModel: an entity's resources under the "entity" folders.
package software.bernie.geckolib.model;

import net.minecraft.class_2960;
import software.bernie.geckolib.core.animatable.GeoAnimatable;

public class DefaultedEntityGeoModel<T extends GeoAnimatable> extends DefaultedGeoModel<T> {
    public DefaultedEntityGeoModel(class_2960 assetSubpath) {
        this(assetSubpath, false);
    }

    /**
     * Ignores turnsHead; GeckoLib then rotates the head bone to the entity's look.
     */
    public DefaultedEntityGeoModel(class_2960 assetSubpath, boolean turnsHead) {
        super(assetSubpath);
    }

    @Override
    protected String subtype() {
        return "entity";
    }
}
