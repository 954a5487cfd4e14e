/*
 * Creates and registers eight entity types as the static fields are initialized. STORM_CULTIST,
 * ECLIPSE_KNIGHT, MANA_WISP and MATADORA_AVATAR use category class_1311.field_6302. The four bolt
 * and blade types use class_1311.field_17715, a shorter tracking range and an explicit update
 * rate. register then gives the four field_6302 types default attributes and spawn restrictions,
 * and gives three of them overworld biome spawns. MATADORA_AVATAR is left out of the biome spawns.
 */
package com.quavelia.matadora;

import com.quavelia.matadora.entity.EclipseKnightEntity;
import com.quavelia.matadora.entity.ManaWispEntity;
import com.quavelia.matadora.entity.MatadoraAvatarEntity;
import com.quavelia.matadora.entity.StormCultistEntity;
import com.quavelia.matadora.entity.projectile.FireBoltEntity;
import com.quavelia.matadora.entity.projectile.StormBoltEntity;
import com.quavelia.matadora.entity.projectile.VoidBoltEntity;
import com.quavelia.matadora.entity.projectile.WindBladeEntity;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1317;
import net.minecraft.class_1547;
import net.minecraft.class_1588;
import net.minecraft.class_1634;
import net.minecraft.class_1642;
import net.minecraft.class_2378;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_7923;

public final class MatadoraEntities {
    /**
     * The hitbox is 0.6 wide by 1.99 tall, and the entity is tracked for clients within 8 chunks.
     */
    public static final class_1299<StormCultistEntity> STORM_CULTIST = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("matadora", "storm_cultist"),
        FabricEntityTypeBuilder.create(class_1311.field_6302, StormCultistEntity::new)
            .dimensions(class_4048.method_18385(0.6F, 1.99F))
            .trackRangeChunks(8)
            .build()
    );

    public static final class_1299<EclipseKnightEntity> ECLIPSE_KNIGHT = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("matadora", "eclipse_knight"),
        FabricEntityTypeBuilder.create(class_1311.field_6302, EclipseKnightEntity::new)
            .dimensions(class_4048.method_18385(0.6F, 1.95F))
            .trackRangeChunks(8)
            .build()
    );

    public static final class_1299<ManaWispEntity> MANA_WISP = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("matadora", "mana_wisp"),
        FabricEntityTypeBuilder.create(class_1311.field_6302, ManaWispEntity::new)
            .dimensions(class_4048.method_18385(0.4F, 0.8F))
            .trackRangeChunks(8)
            .build()
    );

    /**
     * This has the largest hitbox here, 1.5 by 4.0, and the widest tracking range, 10 chunks
     * against 8 for the other three mobs.
     */
    public static final class_1299<MatadoraAvatarEntity> MATADORA_AVATAR = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("matadora", "matadora_avatar"),
        FabricEntityTypeBuilder.create(class_1311.field_6302, MatadoraAvatarEntity::new)
            .dimensions(class_4048.method_18385(1.5F, 4.0F))
            .trackRangeChunks(10)
            .build()
    );

    /**
     * The pattern is shared by the next three fields: a 0.25 by 0.25 hitbox (0.28 for the void
     * bolt, 0.3 for the wind blade), 6-chunk tracking, and trackedUpdateRate(10), which sends
     * position updates every 10 ticks.
     */
    public static final class_1299<FireBoltEntity> FIRE_BOLT = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("matadora", "fire_bolt"),
        FabricEntityTypeBuilder.<FireBoltEntity>create(class_1311.field_17715, FireBoltEntity::new)
            .dimensions(class_4048.method_18385(0.25F, 0.25F))
            .trackRangeChunks(6)
            .trackedUpdateRate(10)
            .build()
    );

    public static final class_1299<StormBoltEntity> STORM_BOLT = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("matadora", "storm_bolt"),
        FabricEntityTypeBuilder.<StormBoltEntity>create(class_1311.field_17715, StormBoltEntity::new)
            .dimensions(class_4048.method_18385(0.25F, 0.25F))
            .trackRangeChunks(6)
            .trackedUpdateRate(10)
            .build()
    );

    public static final class_1299<VoidBoltEntity> VOID_BOLT = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("matadora", "void_bolt"),
        FabricEntityTypeBuilder.<VoidBoltEntity>create(class_1311.field_17715, VoidBoltEntity::new)
            .dimensions(class_4048.method_18385(0.28F, 0.28F))
            .trackRangeChunks(6)
            .trackedUpdateRate(10)
            .build()
    );

    public static final class_1299<WindBladeEntity> WIND_BLADE = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("matadora", "wind_blade"),
        FabricEntityTypeBuilder.<WindBladeEntity>create(class_1311.field_17715, WindBladeEntity::new)
            .dimensions(class_4048.method_18385(0.3F, 0.3F))
            .trackRangeChunks(6)
            .trackedUpdateRate(10)
            .build()
    );

    private MatadoraEntities() {
    }

    /**
     * Invoking this static method first initializes the eight fields above, so every type exists
     * before anything is attached to it. Nothing here guards against a second call, which would
     * repeat each registration.
     */
    public static void register() {
        // Three types take their attribute sets from static builder methods of other classes. Only
        // MATADORA_AVATAR supplies its own through createAttributes.
        FabricDefaultAttributeRegistry.register(STORM_CULTIST, class_1547.method_26905());
        FabricDefaultAttributeRegistry.register(ECLIPSE_KNIGHT, class_1642.method_26940());
        FabricDefaultAttributeRegistry.register(MANA_WISP, class_1634.method_26925());
        FabricDefaultAttributeRegistry.register(MATADORA_AVATAR, MatadoraAvatarEntity.createAttributes());

        // All four spawn restrictions are identical: the same placement kind, the same heightmap
        // type, and class_1588::method_20680 as the check that a spawn position must pass.
        class_1317.method_20637(
            STORM_CULTIST,
            class_1317.class_1319.field_6317,
            class_2902.class_2903.field_13203,
            class_1588::method_20680
        );
        class_1317.method_20637(
            ECLIPSE_KNIGHT,
            class_1317.class_1319.field_6317,
            class_2902.class_2903.field_13203,
            class_1588::method_20680
        );
        class_1317.method_20637(
            MANA_WISP,
            class_1317.class_1319.field_6317,
            class_2902.class_2903.field_13203,
            class_1588::method_20680
        );
        // The avatar gets the same restriction even though none of the addSpawn calls below lists
        // it.
        class_1317.method_20637(
            MATADORA_AVATAR,
            class_1317.class_1319.field_6317,
            class_2902.class_2903.field_13203,
            class_1588::method_20680
        );

        // The arguments after the type are weight, minimum group size and maximum group size.
        // Cultists come in groups of 1 to 2 with weight 18, so in a draw between only cultists and
        // knights (weight 12), a cultist wins 18 times in 30, or 60%.
        BiomeModifications.addSpawn(
            BiomeSelectors.foundInOverworld(),
            class_1311.field_6302,
            STORM_CULTIST,
            18,
            1,
            2
        );
        // Minimum and maximum group size are both 1, so knights always spawn alone.
        BiomeModifications.addSpawn(
            BiomeSelectors.foundInOverworld(),
            class_1311.field_6302,
            ECLIPSE_KNIGHT,
            12,
            1,
            1
        );
        // This is the lowest weight of the three, with groups of 1 to 2 like the cultists.
        BiomeModifications.addSpawn(
            BiomeSelectors.foundInOverworld(),
            class_1311.field_6302,
            MANA_WISP,
            10,
            1,
            2
        );
    }
}
