// Stand-in for GeckoLib 4 GeoModel: where an animatable's model, texture and animation resources are.
package software.bernie.geckolib.model;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.class_2960;
import software.bernie.geckolib.core.animatable.GeoAnimatable;

public abstract class GeoModel<T extends GeoAnimatable> {
    public abstract class_2960 getModelResource(T animatable);

    public abstract class_2960 getTextureResource(T animatable);

    public abstract class_2960 getAnimationResource(T animatable);

    /**
     * Internal: checks, as loading the model for rendering would, that the geo model (JSON whose first
     * "minecraft:geometry" has a description), the texture (a PNG) and the animation file (JSON with "animations") exist on the
     * class path under assets/&lt;namespace&gt;/&lt;path&gt;; throws IllegalStateException naming what is missing.
     */
    public void checkResources(T animatable) {
        JsonObject geo = readJson(getModelResource(animatable), "geo model");
        JsonElement geometry = geo.get("minecraft:geometry");
        JsonElement first = geometry != null && geometry.isJsonArray() && !geometry.getAsJsonArray().isEmpty()
                ? geometry.getAsJsonArray().get(0) : null;
        // Only the first geometry's description and identifier are checked here; GeckoLib bakes
        // the whole geometry, bones and cubes included.
        if (first == null || !first.isJsonObject() || !first.getAsJsonObject().has("description")
                || !first.getAsJsonObject().getAsJsonObject("description").has("identifier")) {
            throw new IllegalStateException("GeckoLib geo model " + location(getModelResource(animatable))
                    + " has no geometry with a description and identifier in \"minecraft:geometry\"");
        }
        readAnimations(animatable);
        // A missing texture throws here, while the game logs it and draws its missing-texture
        // pattern instead.
        class_2960 texture = getTextureResource(animatable);
        try (InputStream in = open(texture, "texture")) {
            if (ImageIO.read(in) == null) {
                throw new IllegalStateException("GeckoLib texture " + location(texture) + " is not a readable image");
            }
        } catch (IOException e) {
            throw new IllegalStateException("GeckoLib texture " + location(texture) + " cannot be read", e);
        }
    }

    /** Internal: "assets/ns/path" for an id. */
    public static String location(class_2960 id) {
        return "assets/" + id.getNamespace() + "/" + id.getPath();
    }

    /** Internal: checks that an item model exists and has the parent builtin/entity, so the game draws it through GeckoLib. */
    public static void checkItemModel(class_2960 itemId) {
        class_2960 modelId = new class_2960(itemId.getNamespace(), "models/item/" + itemId.getPath() + ".json");
        JsonObject itemModel = readJson(modelId, "item model");
        if (!itemModel.has("parent") || !"builtin/entity".equals(itemModel.get("parent").getAsString())) {
            throw new IllegalStateException("GeckoLib item model " + location(modelId) + " has no parent builtin/entity");
        }
    }

    private JsonObject readAnimations(T animatable) {
        JsonObject file = readJson(getAnimationResource(animatable), "animation file");
        if (!file.has("animations") || !file.get("animations").isJsonObject()) {
            throw new IllegalStateException("GeckoLib animation file " + location(getAnimationResource(animatable))
                    + " has no \"animations\" object");
        }
        return file.getAsJsonObject("animations");
    }

    private static JsonObject readJson(class_2960 id, String kind) {
        try (InputStream in = open(id, kind); Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonElement element = JsonParser.parseReader(reader);
            if (!element.isJsonObject()) {
                throw new IllegalStateException("GeckoLib " + kind + " " + location(id) + " is not a JSON object");
            }
            return element.getAsJsonObject();
        } catch (IOException | RuntimeException e) {
            if (e instanceof IllegalStateException && e.getMessage() != null && e.getMessage().startsWith("GeckoLib")) {
                throw (IllegalStateException) e;
            }
            throw new IllegalStateException("GeckoLib " + kind + " " + location(id) + " cannot be read: " + e, e);
        }
    }

    private static InputStream open(class_2960 id, String kind) throws IOException {
        String location = location(id);
        // Files come from the class path here, through the thread's context loader first; GeckoLib
        // reads them from the game's resource manager when resources reload.
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        URL url = loader == null ? null : loader.getResource(location);
        if (url == null) {
            url = GeoModel.class.getClassLoader().getResource(location);
        }
        if (url == null) {
            throw new IllegalStateException("GeckoLib " + kind + " missing: " + location + " (resource " + id + ")");
        }
        return url.openStream();
    }
}
