// Stand-in for GeckoLib 4 DefaultedGeoModel: resources at geo/<subtype>/<path>.geo.json, textures/<subtype>/<path>.png, animations/<subtype>/<path>.animation.json.
package software.bernie.geckolib.model;

import net.minecraft.class_2960;
import software.bernie.geckolib.core.animatable.GeoAnimatable;

/**
 * Fixes the three resource paths at construction; unlike GeckoLib, this stub has no withAlt
 * methods to replace them afterwards.
 */
public abstract class DefaultedGeoModel<T extends GeoAnimatable> extends GeoModel<T> {
    private final class_2960 modelPath;
    private final class_2960 texturePath;
    private final class_2960 animationsPath;

    public DefaultedGeoModel(class_2960 assetSubpath) {
        String namespace = assetSubpath.getNamespace();
        String path = assetSubpath.getPath();
        this.modelPath = new class_2960(namespace, "geo/" + subtype() + "/" + path + ".geo.json");
        this.texturePath = new class_2960(namespace, "textures/" + subtype() + "/" + path + ".png");
        this.animationsPath = new class_2960(namespace, "animations/" + subtype() + "/" + path + ".animation.json");
    }

    /** The folder under geo/, textures/ and animations/ ("entity", "item"). */
    protected abstract String subtype();

    @Override
    public class_2960 getModelResource(T animatable) {
        return modelPath;
    }

    @Override
    public class_2960 getTextureResource(T animatable) {
        return texturePath;
    }

    @Override
    public class_2960 getAnimationResource(T animatable) {
        return animationsPath;
    }
}
