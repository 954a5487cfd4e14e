/*
 * Plays the mod's gear and mobs through a started Host: worn trinkets and armor sets, the Matadora
 * table's crafting grid, the sigil and the four mobs. The tests equip items or cast with held
 * staffs through the Play helpers, then tick the world and read health, effects, mana or slot
 * contents. Most targets are avatars, whose health starts at 220, so damage is read as 220 minus
 * the current health. In the table tests, handler slots 0 to 8 are the grid and slot 9 is the
 * result.
 */
package com.quavelia.matadora;

import static com.quavelia.matadora.Play.hold;
import static com.quavelia.matadora.Play.level;
import static com.quavelia.matadora.Play.told;
import static com.quavelia.matadora.Play.use;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quavelia.matadora.client.MatadoraTableScreen;
import com.quavelia.matadora.entity.MatadoraAvatarEntity;
import com.quavelia.matadora.entity.StormCultistEntity;
import com.quavelia.matadora.item.StoneStaffItem;
import com.quavelia.matadora.mana.ManaManager;
import com.quavelia.matadora.screen.MatadoraTableScreenHandler;

import java.lang.reflect.Field;
import java.util.List;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1317;
import net.minecraft.class_1703;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3213;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;

import standin.Host;

/** Jobs 15-19: artifacts, armor sets, the Matadora table, the sigil and the mobs. */
class GearTableMobsTest {
    /**
     * Where the table tests place the Matadora table. The sigil test also uses it as the only
     * valid spot for the summon.
     */
    private static final class_2338 TABLE = new class_2338(2, 1, 2);

    /**
     * Places an avatar at x 0.5 and y 1, so z alone decides how far down the z line the target
     * stands.
     */
    private static class_1309 avatar(Host host, double z) {
        return host.spawn(MatadoraEntities.MATADORA_AVATAR, 0.5, 1, z);
    }

    @Test
    void artifactsFitTheirSlotsAndRaiseManaAndLowerCosts() {
        Host host = Host.start();
        class_3222 player = host.player();
        // The ring is refused in the necklace slot and accepted in hand/ring. With it worn, max
        // mana must be 130 and regen 5 per second.
        assertFalse(host.wearTrinket("chest/necklace", new class_1799(MatadoraItems.MANA_RING)));
        assertTrue(host.wearTrinket("hand/ring", new class_1799(MatadoraItems.MANA_RING)));
        assertEquals(130, ManaManager.getMaxMana(player));
        assertEquals(5, ManaManager.getRegenPerSecond(player));
        assertTrue(host.wearTrinket("head/hat", new class_1799(MatadoraItems.SAGE_MEDALLION)));
        assertTrue(host.wearTrinket("offhand/ring", new class_1799(MatadoraItems.ARCANE_HOURGLASS)));
        // With the medallion and hourglass also worn, one fire cast must cost 8 instead of the 10
        // seen in SpellsTest (120 minus 8). The burst cooldown tag must be set to exactly 12 ticks
        // past the current world time.
        class_1799 staff = hold(host, MatadoraItems.FIRE_STAFF);
        use(host);
        assertEquals(120 - 8, ManaManager.getMana(player));
        assertEquals(host.world().method_8510() + 12, staff.method_7948().method_10537("matadora.fire_staff.burst"));
    }

    @Test
    void schoolArtifactsEmpowerTheirSpells() {
        Host host = Host.start();
        level(host, 1);
        host.wearTrinket("chest/necklace", new class_1799(MatadoraItems.EMBER_TORC));
        host.wearTrinket("hand/ring", new class_1799(MatadoraItems.STORM_BAND));
        host.wearTrinket("head/hat", new class_1799(MatadoraItems.VOID_EYE));
        // Each staff is cast at a fresh avatar 5.5 along z, with mana topped up first. After 5
        // ticks the loss must be exactly 12 for fire, exactly 15 for eclipse and at least 13.5 for
        // lightning.
        for (class_1792 staff : List.of(MatadoraItems.FIRE_STAFF, MatadoraItems.ECLIPSE_STAFF, MatadoraItems.LIGHTNING_STAFF)) {
            class_1309 target = avatar(host, 5.5);
            hold(host, staff);
            ManaManager.setMana(host.player(), 500);
            assertTrue(use(host));
            host.tick(5);
            float lost = 220.0F - target.method_6032();
            assertTrue(staff == MatadoraItems.LIGHTNING_STAFF ? lost >= 13.5F : lost == (staff == MatadoraItems.FIRE_STAFF ? 12.0F : 15.0F), staff + " " + lost);
            target.method_31472();
        }
    }

    @Test
    void fullArmorSetsGiveEffectsAndScaleTheirSchools() {
        Host host = Host.start();
        class_1792[] fire = {MatadoraItems.FIRE_HELMET, MatadoraItems.FIRE_CHESTPLATE, MatadoraItems.FIRE_LEGGINGS, MatadoraItems.FIRE_BOOTS};
        class_1304[] slots = {class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166};
        // Slot 0 first gets the lightning helmet, so the set is mixed. After 20 ticks
        // class_1294.field_5918 must be absent, and it appears only once the fire helmet completes
        // the set.
        for (int i = 0; i < 4; i++) {
            host.wear(slots[i], new class_1799(i == 0 ? MatadoraItems.LIGHTNING_HELMET : fire[i]));
        }
        host.tick(20);
        assertFalse(host.player().method_6059(class_1294.field_5918));
        host.wear(slots[0], new class_1799(fire[0]));
        host.tick(20);
        assertTrue(host.player().method_6059(class_1294.field_5918));
        // With the full fire set, a fire staff hit after 4 ticks must take the avatar from 220 to
        // 209, which is 11 points.
        class_1309 target = avatar(host, 5.5);
        hold(host, MatadoraItems.FIRE_STAFF);
        use(host);
        host.tick(4);
        assertEquals(209.0F, target.method_6032());
        // With all four Matadora pieces worn, after 20 ticks class_1294.field_5907 must be present
        // and its method_5578 must return 1.
        host.wear(slots[0], new class_1799(MatadoraItems.MATADORA_HELMET));
        host.wear(slots[1], new class_1799(MatadoraItems.MATADORA_CHESTPLATE));
        host.wear(slots[2], new class_1799(MatadoraItems.MATADORA_LEGGINGS));
        host.wear(slots[3], new class_1799(MatadoraItems.MATADORA_BOOTS));
        host.tick(20);
        assertEquals(1, host.player().method_6112(class_1294.field_5907).method_5578());
    }

    /**
     * Fills slots 0, 1, 2 and onward in argument order with one item each. Slots past items.length
     * are left as they were.
     */
    private static void fill(Host host, class_1792... items) {
        for (int i = 0; i < items.length; i++) {
            host.putInSlot(i, new class_1799(items[i]));
        }
    }

    @Test
    void tableCraftsRecipesInAnyOrderWhenTheLevelAllows() {
        Host host = Host.start();
        host.setBlock(TABLE, MatadoraBlocks.MATADORA_TABLE);
        class_1703 handler = host.rightClickBlock(TABLE);
        assertTrue(handler instanceof MatadoraTableScreenHandler);
        assertTrue(host.client().field_1755 instanceof MatadoraTableScreen);
        // Seven single items go into slots 0 to 6 and a stack of 3 threads into slot 7. The result
        // in slot 9 must be a blazing page. Taking it uses one of each input, leaving 2 threads in
        // slot 7 and slots 0 to 6 and 9 empty.
        fill(host, class_1802.field_8183, MatadoraItems.MANA_INGOT, MatadoraItems.MANA_CLOTH, MatadoraItems.MATADORA_CRYSTAL,
                MatadoraItems.MANA_CLOTH, MatadoraItems.MANA_THREAD, MatadoraItems.FIRE_STAFF);
        host.putInSlot(7, new class_1799(MatadoraItems.MANA_THREAD, 3));
        assertTrue(handler.method_7611(9).method_7677().method_31574(MatadoraItems.BLAZING_PAGE));
        assertTrue(host.take(9).method_31574(MatadoraItems.BLAZING_PAGE));
        assertEquals(2, handler.method_7611(7).method_7677().method_7947());
        for (int i = 0; i < 7; i++) {
            assertTrue(handler.method_7611(i).method_7677().method_7960());
        }
        assertTrue(handler.method_7611(9).method_7677().method_7960());
        // The final count of 4 needs both groups to end up in the player's inventory: the 2
        // threads shift-clicked out here, and the 2 threads in the storm page grid below that are
        // still in the grid when the screen closes.
        host.shiftClick(7);
        fill(host, MatadoraItems.LIGHTNING_STAFF, MatadoraItems.MANA_THREAD, MatadoraItems.MANA_THREAD, MatadoraItems.MANA_CLOTH,
                MatadoraItems.ARCANE_HOURGLASS, MatadoraItems.MANA_CLOTH, MatadoraItems.MANA_INGOT);
        host.putInSlot(8, new class_1799(MatadoraItems.MANA_CRYSTAL));
        // At level 0 the storm page recipe gives nothing. After the player reaches level 1, the
        // crystal is set in slot 8 again and the result appears.
        assertTrue(handler.method_7611(9).method_7677().method_7960());
        level(host, 1);
        host.putInSlot(8, new class_1799(MatadoraItems.MANA_CRYSTAL));
        assertTrue(handler.method_7611(9).method_7677().method_31574(MatadoraItems.STORM_PAGE));
        host.closeScreen();
        // After closeScreen the player's field_7512 must be null.
        assertNull(host.player().field_7512);
        int threads = 0;
        for (class_1799 stack : host.player().field_7514.field_7547) {
            threads += stack.method_31574(MatadoraItems.MANA_THREAD) ? stack.method_7947() : 0;
        }
        assertEquals(4, threads);
    }

    @Test
    void tableUpgradesTheStoneStaffAndShiftClickMovesStacks() {
        Host host = Host.start();
        host.setBlock(TABLE, MatadoraBlocks.MATADORA_TABLE);
        class_1703 handler = host.rightClickBlock(TABLE);
        // Inventory index 0 holds 2 of class_1802.field_8620. Shift-clicking handler slot 37 must
        // move the whole stack into grid slot 0.
        host.player().field_7514.field_7547.set(0, new class_1799(class_1802.field_8620, 2));
        host.shiftClick(37);
        assertEquals(2, handler.method_7611(0).method_7677().method_7947());
        // The stage 0 staff goes in slot 1 and the other inputs fill the grid around it. Taking
        // the result must give a stage 1 staff and leave all nine grid slots empty.
        host.putInSlot(1, StoneStaffItem.createStageStack(MatadoraItems.STONE_STAFF, 0));
        fill(host, class_1802.field_8620);
        host.putInSlot(2, new class_1799(class_1802.field_27063));
        host.putInSlot(3, new class_1799(class_1802.field_27022));
        host.putInSlot(4, new class_1799(class_1802.field_27022));
        host.putInSlot(5, new class_1799(class_1802.field_29025));
        host.putInSlot(6, new class_1799(class_1802.field_8620));
        class_1799 upgraded = host.take(9);
        assertEquals(1, StoneStaffItem.getStage(upgraded));
        for (int i = 0; i < 9; i++) {
            assertTrue(handler.method_7611(i).method_7677().method_7960(), "slot " + i);
        }
    }

    @Test
    void sigilSummonsTheAvatarOnlyOnATableAtLevelThree() {
        Host host = Host.start();
        host.setBlock(TABLE, MatadoraBlocks.MATADORA_TABLE);
        class_1799 sigil = hold(host, MatadoraItems.MATADORA_SIGIL);
        level(host, 2);
        // At level 2 the sigil on the table is refused with the level message. At level 3, using
        // it on a block that is not the table gives the sigil.table message. Only the third use
        // summons.
        host.useOnBlock(TABLE, class_2350.field_11036);
        assertTrue(told(host.player(), "message.matadora.magic_level_required"));
        level(host, 3);
        host.useOnBlock(new class_2338(0, 0, 3), class_2350.field_11036);
        assertTrue(told(host.player(), "message.matadora.sigil.table"));
        host.useOnBlock(TABLE, class_2350.field_11036);
        // Exactly one avatar may be within 8 of the player. It must stand at y 2.1 (within 0.01),
        // method_5968 must return the player, and the sigil stack must be used up.
        List<MatadoraAvatarEntity> avatars = host.world().method_8390(MatadoraAvatarEntity.class, host.player().method_5829().method_1014(8.0), e -> true);
        assertEquals(1, avatars.size());
        assertEquals(2.1, avatars.get(0).method_23318(), 0.01);
        assertSame(host.player(), avatars.get(0).method_5968());
        assertTrue(sigil.method_7960());
    }

    @Test
    void stormCultistBurstsAtWhatItSeesEveryNinetyTicks() {
        Host host = Host.start();
        // The cultist is at z 6.5 and the avatar at z 10.5. After 1 tick the burst must do 5
        // damage (220 to 215) and apply class_1294.field_5909 with method_5578 1. Nothing more may
        // land for 89 ticks, and tick 91 brings 210, so bursts are 90 ticks apart.
        class_1308 cultist = host.spawn(MatadoraEntities.STORM_CULTIST, 0.5, 1, 6.5);
        assertTrue(cultist.method_6047().method_31574(MatadoraItems.LIGHTNING_STAFF));
        class_1309 target = avatar(host, 10.5);
        cultist.method_5980(target);
        host.tick(1);
        assertEquals(215.0F, target.method_6032());
        assertEquals(1, target.method_6112(class_1294.field_5909).method_5578());
        host.tick(89);
        assertEquals(215.0F, target.method_6032());
        host.tick(1);
        assertEquals(210.0F, target.method_6032());
    }

    @Test
    void eclipseKnightHitsBlindAndWispPulsesOnlyClose() {
        Host host = Host.start();
        class_1308 knight = host.spawn(MatadoraEntities.ECLIPSE_KNIGHT, 0.5, 1, 2.5);
        assertTrue(knight.method_6047().method_31574(MatadoraItems.ECLIPSE_STAFF));
        // The knight's method_6121 on the player must return true and leave both
        // class_1294.field_5919 and field_5911 on the player.
        assertTrue(knight.method_6121(host.player()));
        assertTrue(host.player().method_6059(class_1294.field_5919));
        assertTrue(host.player().method_6059(class_1294.field_5911));
        class_1309 target = avatar(host, 0.5);
        // The wisp starts 5 from the avatar along x and must do nothing in 2 ticks. Moved to 3
        // away, it must deal 4 within 1 tick (220 to 216) and apply class_1294.field_5912.
        class_1308 wisp = host.spawn(MatadoraEntities.MANA_WISP, 5.5, 1, 0.5);
        wisp.method_5980(target);
        host.tick(2);
        assertEquals(220.0F, target.method_6032());
        wisp.method_24203(3.5, 1, 0.5);
        host.tick(1);
        assertEquals(216.0F, target.method_6032());
        assertTrue(target.method_6059(class_1294.field_5912));
    }

    @Test
    void avatarCastsByRangeShowsItsBossBarAndAnimates() throws Exception {
        Host host = Host.start();
        MatadoraAvatarEntity avatar = host.spawn(MatadoraEntities.MATADORA_AVATAR, 0.5, 1, 3.5);
        assertTrue(avatar.method_6047().method_31574(MatadoraItems.MATADORA_STAFF));
        // The boss bar is read through reflection with setAccessible, because the test has no
        // other way to reach the bossBar field.
        Field field = MatadoraAvatarEntity.class.getDeclaredField("bossBar");
        field.setAccessible(true);
        class_3213 bossBar = (class_3213) field.get(avatar);
        // The target is 5 from the avatar. After 1 tick the player must be on the boss bar and the
        // target must take 19 (220 to 201).
        class_1309 target = avatar(host, 8.5);
        avatar.method_5980(target);
        host.tick(1);
        assertTrue(bossBar.method_14092().contains(host.player()));
        assertEquals(201.0F, target.method_6032());
        // With method_20803(0) called on the close target, running the controller's handler once
        // must select big_cast.
        target.method_20803(0);
        @SuppressWarnings("unchecked")
        AnimationController<MatadoraAvatarEntity> controller = (AnimationController<MatadoraAvatarEntity>) (Object) avatar
                .getAnimatableInstanceCache().getManagerForId(0L).getAnimationControllers().get("avatar_controller");
        controller.runHandler(new AnimationState<>(avatar, false));
        assertEquals(List.of("big_cast"), controller.getCurrentRawAnimation().getAnimationNames());
        // At z 15.5 (12 from the avatar) the next hit must come within 85 ticks for 12 (201 to
        // 189) and the animation becomes cast. At z 21.5, 70 ticks later, a 10-point hit follows
        // (189 to 179). After 20 more ticks, a state with the moving flag set must give walk.
        target.method_24203(0.5, 1, 15.5);
        host.tick(85);
        assertEquals(189.0F, target.method_6032());
        controller.runHandler(new AnimationState<>(avatar, false));
        assertEquals(List.of("cast"), controller.getCurrentRawAnimation().getAnimationNames());
        target.method_24203(0.5, 1, 21.5);
        host.tick(70);
        assertEquals(179.0F, target.method_6032());
        host.tick(20);
        controller.runHandler(new AnimationState<>(avatar, true));
        assertEquals(List.of("walk"), controller.getCurrentRawAnimation().getAnimationNames());
        // A 55-point hit from the player must put the bar at 0.75. With 220 max health that is
        // 165/220.
        avatar.method_5643(host.player().method_48923().method_48802(host.player()), 55.0F);
        host.tick(1);
        assertEquals(0.75F, bossBar.method_5412(), 0.01F);
        // The player must still be on the bar at z -40.5 but not at z -200.5, so membership
        // depends on distance somewhere between those two.
        host.player().method_24203(0.5, 1, -40.5);
        host.tick(1);
        assertTrue(bossBar.method_14092().contains(host.player()));
        host.player().method_24203(0.5, 1, -200.5);
        host.tick(1);
        assertFalse(bossBar.method_14092().contains(host.player()));
    }

    @Test
    void mobsSpawnFromEggsAndNaturallyInTheOverworld() {
        Host host = Host.start();
        // The spawn egg used on the top of (0, 0, 3) must put exactly one cultist within 6 of the
        // player. BiomeModifications must hold three spawn additions, and class_1317 must have an
        // entry for the avatar.
        hold(host, MatadoraItems.STORM_CULTIST_SPAWN_EGG);
        host.useOnBlock(new class_2338(0, 0, 3), class_2350.field_11036);
        assertEquals(1, host.world().method_8390(StormCultistEntity.class,
                host.player().method_5829().method_1014(6.0), e -> true).size());
        assertEquals(3, BiomeModifications.getSpawnAdditions().size());
        assertTrue(class_1317.get(MatadoraEntities.MATADORA_AVATAR) != null);
    }
}
