/*
 * Plays through mana, magic progression, each staff's skills, the spellbook's key casts, pages and
 * crystals on a started Host, checking costs, damage, effects, level gates and cooldowns. Most
 * staff tests follow one pattern: a plain cast, a sneaking cast refused below its level, the same
 * cast after level(), and a last cast at a knight behind a stone wall that must stay untouched.
 * setMana(500) refills the pool between casts because the value is clamped to the maximum. A long
 * tick wait comes before each further cast of the same staff.
 */
package com.quavelia.matadora;

import static com.quavelia.matadora.Play.MAIN;
import static com.quavelia.matadora.Play.hold;
import static com.quavelia.matadora.Play.level;
import static com.quavelia.matadora.Play.told;
import static com.quavelia.matadora.Play.use;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quavelia.matadora.client.ClientManaData;
import com.quavelia.matadora.client.MatadoraClientNetworking;
import com.quavelia.matadora.client.MatadoraGrimoireScreen;
import com.quavelia.matadora.entity.projectile.FireBoltEntity;
import com.quavelia.matadora.item.StoneStaffItem;
import com.quavelia.matadora.mana.MagicProgressionManager;
import com.quavelia.matadora.mana.MagicSchool;
import com.quavelia.matadora.mana.ManaManager;
import com.quavelia.matadora.network.MatadoraNetworking;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1291;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1934;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

import standin.Host;

/** Jobs 3-14: mana, progression, the staffs, the spellbook, spell keys, pages and crystals. */
class SpellsTest {
    private static final String LEVEL_REQUIRED = "message.matadora.magic_level_required";

    /**
     * Knights are the usual target. A hit is read as health dropping below 20 or to a stated
     * level, and a miss as health still at method_6063.
     */
    private static class_1309 target(Host host, double x, double z) {
        return host.spawn(MatadoraEntities.ECLIPSE_KNIGHT, x, 1, z);
    }

    /** Turns the player to face -z, walls off z = -3 and puts a knight behind the wall, 11 blocks ahead. */
    private static class_1309 behindWall(Host host) {
        host.player().method_5808(0.5, 1.0, 0.5, 180.0F, 0.0F);
        // The wall covers x -2 to 2 and y 1 to 3 at z -3, so the straight line from the player at
        // (0.5, 1, 0.5) to the knight at z -10.5 passes through stone.
        for (int x = -2; x <= 2; x++) {
            for (int y = 1; y <= 3; y++) {
                host.setBlock(new class_2338(x, y, -3), class_2246.STONE);
            }
        }
        return target(host, 0.5, -10.5);
    }

    private static boolean has(class_1309 entity, class_1291 effect) {
        return entity.method_6059(effect);
    }

    private static int mana(Host host) {
        return ManaManager.getMana(host.player());
    }

    @Test
    void manaSyncsRegeneratesAndSurvivesAReload() {
        Host host = Host.start();
        assertEquals(120, ClientManaData.getMana());
        assertEquals(120, ClientManaData.getMaxMana());
        hold(host, MatadoraItems.FIRE_STAFF);
        assertTrue(use(host));
        assertEquals(110, ClientManaData.getMana());
        host.tick(20);
        assertEquals(113, mana(host));
        assertEquals(113, ClientManaData.getMana());
        host.saveAndReload();
        assertEquals(113, mana(host));
        ManaManager.setMana(host.player(), 500);
        assertEquals(120, mana(host));
    }

    @Test
    void castingTurnsIntoPagesAndLevelsThatSurviveAReload() {
        Host host = Host.start();
        class_3222 player = host.player();
        hold(host, MatadoraItems.FIRE_STAFF);
        // One fire cast gives 1 fire cast progress. Four wind casts with the flag true turn into
        // one wind page, reset wind's cast progress to 0, and leave mastery at 13 after these five
        // casts.
        use(host);
        assertEquals(1, MagicProgressionManager.getCastProgress(player, MagicSchool.FIRE));
        for (int i = 0; i < 4; i++) {
            MagicProgressionManager.addSpellProgress(player, MagicSchool.WIND, true);
        }
        assertEquals(0, MagicProgressionManager.getCastProgress(player, MagicSchool.WIND));
        assertEquals(1, MagicProgressionManager.getPages(player, MagicSchool.WIND));
        assertTrue(told(player, "message.matadora.school_progress_page"));
        assertEquals(13, MagicProgressionManager.getMasteryProgress(player));
        // 13 + 15 reaches the 28 cap, so the player becomes level 1 and the next cap is 43. Then
        // 43 + 64 + 5 = 112 passes levels 2 and 3 with 5 left over, and all of it must survive a
        // reload.
        MagicProgressionManager.addUtilityProgress(player, 15);
        assertEquals(1, MagicProgressionManager.getMagicLevel(player));
        assertTrue(told(player, "message.matadora.magic_level_up"));
        assertEquals(43, MagicProgressionManager.getMasteryCap(player));
        MagicProgressionManager.addUtilityProgress(player, 43 + 64 + 5);
        assertEquals(3, MagicProgressionManager.getMagicLevel(player));
        assertEquals(5, MagicProgressionManager.getMasteryProgress(player));
        host.saveAndReload();
        assertEquals(3, MagicProgressionManager.getMagicLevel(player));
        assertEquals(1, MagicProgressionManager.getPages(player, MagicSchool.WIND));
        assertEquals(1, MagicProgressionManager.getCastProgress(player, MagicSchool.FIRE));
    }

    @Test
    void fireStaffBoltBurnsTheTargetThenCoolsDown() {
        Host host = Host.start();
        // The target stands 5 ahead. 4 ticks after the cast it must be at 12 or below and burning,
        // and the cast must cost 10 mana and 1 durability and set the burst cooldown tag past the
        // world time. A second use during the cooldown is refused and spends nothing, and the
        // sneaking skill is refused at level 0.
        class_1309 target = target(host, 0.5, 5.5);
        class_1799 staff = hold(host, MatadoraItems.FIRE_STAFF);
        assertTrue(use(host));
        host.tick(4);
        assertTrue(target.method_6032() <= 12.0F);
        assertTrue(target.method_5809());
        assertEquals(110, mana(host));
        assertEquals(1, staff.getDamage());
        assertTrue(staff.method_7948().method_10537("matadora.fire_staff.burst") > host.world().method_8510());
        assertFalse(use(host));
        assertEquals(110, mana(host));
        host.sneak(true);
        assertFalse(use(host));
        assertTrue(told(host.player(), LEVEL_REQUIRED));
        // At level 1 the sneaking skill must hit the avatar at z 7.5 for 28 at once (220 to 192).
        // The knight beside it at x 2.5 must get a method_18798().field_1352 above 0.5.
        level(host, 1);
        class_1309 avatar = host.spawn(MatadoraEntities.MATADORA_AVATAR, 0.5, 1, 7.5);
        class_1309 beside = target(host, 2.5, 7.5);
        assertTrue(use(host));
        assertEquals(192.0F, avatar.method_6032());
        assertTrue(beside.method_18798().field_1352 > 0.5);
        // After 141 ticks the cast at the walled-off knight must succeed yet leave it at full
        // health.
        host.tick(141);
        ManaManager.setMana(host.player(), 500);
        class_1309 walledOff = behindWall(host);
        assertTrue(use(host));
        assertEquals(walledOff.method_6063(), walledOff.method_6032());
    }

    @Test
    void fireStaffRefusesWithoutMana() {
        Host host = Host.start();
        // 5 mana is below the cost of 10, so the cast is refused with no_mana and nothing is
        // spent.
        ManaManager.setMana(host.player(), 5);
        hold(host, MatadoraItems.FIRE_STAFF);
        assertFalse(use(host));
        assertTrue(told(host.player(), "message.matadora.no_mana"));
        assertEquals(5, mana(host));
    }

    @Test
    void lightningChainsToTwoMoreTargetsAndThePrisonNeedsLevelTwo() {
        Host host = Host.start();
        // The three extra knights are each exactly 3.8 from the direct target at (0.5, 6.5): x
        // 4.3, x -3.3 and z 10.3. Exactly two of them must be hit, so the chain reaches two more.
        // The plain lightning cast itself needs level 1.
        class_1309 direct = target(host, 0.5, 6.5);
        List<class_1309> near = List.of(target(host, 4.3, 6.5), target(host, -3.3, 6.5), target(host, 0.5, 10.3));
        hold(host, MatadoraItems.LIGHTNING_STAFF);
        assertFalse(use(host));
        assertTrue(told(host.player(), LEVEL_REQUIRED));
        level(host, 1);
        assertTrue(use(host));
        host.tick(6);
        assertTrue(direct.method_6032() < 20.0F);
        assertEquals(2, near.stream().filter(e -> e.method_6032() < 20.0F).count());
        host.tick(200);
        host.sneak(true);
        assertFalse(use(host));
        level(host, 2);
        ManaManager.setMana(host.player(), 500);
        // At level 2 the prison on the avatar at z 8.5 must give class_1294.field_5909 with
        // method_5578 3, plus class_1294.field_5912.
        class_1309 caught = host.spawn(MatadoraEntities.MATADORA_AVATAR, 0.5, 1, 8.5);
        assertTrue(use(host));
        assertEquals(3, caught.method_6112(class_1294.field_5909).method_5578());
        assertTrue(has(caught, class_1294.field_5912));
        host.tick(200);
        ManaManager.setMana(host.player(), 500);
        class_1309 walledOff = behindWall(host);
        assertTrue(use(host));
        assertFalse(has(walledOff, class_1294.field_5912));
    }

    @Test
    void eclipseStaffPulseWeakensAndTheHorizonBlinds() {
        Host host = Host.start();
        // The pulse must take the knight to 8 or below and add class_1294.field_5911. The sneaking
        // skill needs level 2.
        class_1309 target = target(host, 0.5, 5.5);
        hold(host, MatadoraItems.ECLIPSE_STAFF);
        level(host, 1);
        assertTrue(use(host));
        host.tick(5);
        assertTrue(target.method_6032() <= 8.0F);
        assertTrue(has(target, class_1294.field_5911));
        host.sneak(true);
        assertFalse(use(host));
        level(host, 2);
        ManaManager.setMana(host.player(), 500);
        // The level 2 skill must give class_1294.field_5919 and a positive
        // method_18798().field_1352 to a second knight at x -2.5, to the side of the first.
        class_1309 other = target(host, -2.5, 5.5);
        assertTrue(use(host));
        assertTrue(has(other, class_1294.field_5919));
        assertTrue(other.method_18798().field_1352 > 0.0);
        host.tick(200);
        ManaManager.setMana(host.player(), 500);
        class_1309 walledOff = behindWall(host);
        assertTrue(use(host));
        assertFalse(has(walledOff, class_1294.field_5919));
    }

    @Test
    void windStaffSlashHastensAndTheCycloneLifts() {
        Host host = Host.start();
        // The slash gives the caster class_1294.field_5904 with method_5578 1 at once, and the
        // target must be at 12 or below after 4 ticks. The level 1 cyclone adds
        // class_1294.field_5902 to the same target.
        class_1309 target = target(host, 0.5, 5.5);
        hold(host, MatadoraItems.WIND_STAFF);
        assertTrue(use(host));
        assertEquals(1, host.player().method_6112(class_1294.field_5904).method_5578());
        host.tick(4);
        assertTrue(target.method_6032() <= 12.0F);
        host.sneak(true);
        assertFalse(use(host));
        level(host, 1);
        assertTrue(use(host));
        assertTrue(has(target, class_1294.field_5902));
        host.tick(200);
        ManaManager.setMana(host.player(), 500);
        class_1309 walledOff = behindWall(host);
        assertTrue(use(host));
        assertFalse(has(walledOff, class_1294.field_5902));
    }

    @Test
    void stoneStaffQuarriesByStageAndRefundsWhenNothingBreaks() {
        Host host = Host.start();
        // Stage 0 breaks only the stone at first and leaves first.method_10077(1), for 6 mana (120
        // to 114). Sneaking at stage 0 is refused with tunnel_locked.
        class_2338 first = new class_2338(0, 2, 3);
        host.setBlock(first, class_2246.STONE);
        host.setBlock(first.method_10077(1), class_2246.STONE);
        class_1799 staff = hold(host, MatadoraItems.STONE_STAFF);
        assertTrue(use(host));
        assertTrue(host.world().method_8320(first).method_26215());
        assertFalse(host.world().method_8320(first.method_10077(1)).method_26215());
        assertEquals(114, mana(host));
        host.sneak(true);
        host.tick(20);
        assertFalse(use(host));
        assertTrue(told(host.player(), "message.matadora.stone_staff.tunnel_locked"));
        host.sneak(false);
        // When the block at first is class_2246.field_10540, the use is refused, the block stays
        // and mana ends where it began.
        host.setBlock(first, class_2246.field_10540);
        int before = mana(host);
        assertFalse(use(host));
        assertEquals(before, mana(host));
        assertFalse(host.world().method_8320(first).method_26215());
        // At stage 3, bedrock at first stays, yet the stone behind it still breaks and the cast
        // counts as done.
        StoneStaffItem.setStage(staff, 3);
        host.setBlock(first, class_2246.BEDROCK);
        assertTrue(use(host));
        assertFalse(host.world().method_8320(first).method_26215());
        assertTrue(host.world().method_8320(first.method_10077(1)).method_26215());
        host.tick(20);
        // After the player's game mode is set to class_1934.field_9216, the stone stays, the use
        // is refused and mana is unchanged.
        host.player().method_7336(class_1934.field_9216);
        host.setBlock(first, class_2246.STONE);
        before = mana(host);
        assertFalse(use(host));
        assertFalse(host.world().method_8320(first).method_26215());
        assertEquals(before, mana(host));
    }

    @Test
    void stoneStaffTunnelDigsDeeperAndWiderAtStageTwo() {
        Host host = Host.start();
        // A 3-wide strip of stone at y 2 runs from z 3 to z 8. A stage 2 sneaking cast must clear
        // z 3 to 6 in all three columns and leave z 7 and 8, which makes a tunnel 4 deep and 3
        // wide.
        for (int x = -1; x <= 1; x++) {
            for (int z = 3; z <= 8; z++) {
                host.setBlock(new class_2338(x, 2, z), class_2246.STONE);
            }
        }
        StoneStaffItem.setStage(hold(host, MatadoraItems.STONE_STAFF), 2);
        host.sneak(true);
        assertTrue(use(host));
        for (int z = 3; z <= 8; z++) {
            for (int x = -1; x <= 1; x++) {
                assertEquals(z <= 6, host.world().method_8320(new class_2338(x, 2, z)).method_26215(), x + "," + z);
            }
        }
    }

    @Test
    void matadoraStaffSkillsNeedTheirLevelsAndTheExplosionFlashes() {
        Host host = Host.start();
        class_3222 player = host.player();
        // The base skill needs level 3 and must deal 30 to the avatar at z 6.5 (220 to 190). The
        // sneak-and-sprint skill is refused at level 3, and at level 4 it deals 28 within 1 (190
        // to 162).
        class_1309 target = host.spawn(MatadoraEntities.MATADORA_AVATAR, 0.5, 1, 6.5);
        hold(host, MatadoraItems.MATADORA_STAFF);
        level(host, 2);
        assertFalse(use(host));
        assertTrue(told(player, LEVEL_REQUIRED));
        level(host, 3);
        assertTrue(use(host));
        assertEquals(190.0F, target.method_6032());
        host.sneak(true);
        host.sprint(true);
        host.tick(100);
        assertFalse(use(host));
        level(host, 4);
        ManaManager.setMana(player, 500);
        assertTrue(use(host));
        assertEquals(162.0F, target.method_6032(), 1.0F);
        host.sneak(false);
        host.sprint(false);
        level(host, 5);
        // At level 5 with these five trinkets, mana is capped at 290. The V key with sneak held
        // must cost 227, leaving 63. It must deal no damage for 35 ticks, then within 2 more ticks
        // take at least 44 and send a MATADORA_FLASH packet.
        for (String[] worn : new String[][] {{"hand/ring", "mana_ring"}, {"offhand/ring", "arcane_hourglass"},
                {"chest/necklace", "mana_charm"}, {"legs/belt", "mana_core"}, {"head/hat", "sage_medallion"}}) {
            assertTrue(host.wearTrinket(worn[0], new class_1799(class_7923.field_41178.method_10223(
                    new class_2960("matadora", worn[1])))));
        }
        ManaManager.setMana(player, 500);
        host.tick(200);
        float before = target.method_6032();
        host.holdSneakKey(true);
        host.pressKey("key.matadora.spell_v");
        host.holdSneakKey(false);
        assertEquals(290 - 227, mana(host));
        host.tick(35);
        assertEquals(before, target.method_6032());
        ServerPlayNetworking.clearSentPackets();
        host.tick(2);
        assertTrue(target.method_6032() <= before - 44.0F);
        assertTrue(ServerPlayNetworking.sentPackets().stream().anyMatch(p -> p.channel().equals(MatadoraNetworking.MATADORA_FLASH)));
        ManaManager.setMana(player, 500);
        // Both the plain cast and the sprint cast at the walled-off knight must succeed without
        // touching it.
        class_1309 walledOff = behindWall(host);
        assertTrue(use(host));
        host.sprint(true);
        assertTrue(use(host));
        assertEquals(walledOff.method_6063(), walledOff.method_6032());
    }

    @Test
    void spellbookOpensTheGrimoireAndCastsEachSchoolByKey() {
        Host host = Host.start();
        class_1799 book = hold(host, MatadoraItems.MATADORA_SPELLBOOK);
        // At level 1 the Z key is refused with the level message and no mana spent. At level 2
        // right-clicking the book sends spellbook_hint and opens the grimoire.
        level(host, 1);
        host.pressKey("key.matadora.spell_z");
        assertTrue(told(host.player(), LEVEL_REQUIRED));
        assertEquals(120, mana(host));
        level(host, 2);
        host.rightClick(MAIN);
        assertTrue(told(host.player(), "message.matadora.spellbook_hint"));
        assertTrue(host.client().field_1755 instanceof MatadoraGrimoireScreen);
        host.closeScreen();
        host.tick(2);
        // After the screen closes, Z casts fire for 15 mana and spawns one FireBoltEntity within
        // 4. It also sets SpellbookCooldowns0 past the world time; 0 is FIRE's place in
        // MagicSchool.
        host.pressKey("key.matadora.spell_z");
        assertEquals(120 - 15, mana(host));
        assertEquals(1, host.world().method_8390(FireBoltEntity.class, host.player().method_5829().method_1014(4.0), e -> true).size());
        assertTrue(book.method_7948().method_10537("SpellbookCooldowns0") > host.world().method_8510());
    }

    @Test
    void spellKeysSendPacketsThatTheServerRateLimits() {
        Host host = Host.start();
        hold(host, MatadoraItems.MATADORA_SPELLBOOK);
        level(host, 2);
        host.client().method_1507(new MatadoraGrimoireScreen());
        // While the grimoire is open, a key press must send nothing. Once it is closed, Z sends a
        // buffer that reads back as 0, then false.
        ClientPlayNetworking.clearSentPackets();
        host.pressKey("key.matadora.spell_z");
        assertTrue(ClientPlayNetworking.sentPackets().isEmpty());
        host.client().method_1507(null);
        host.pressKey("key.matadora.spell_z");
        class_2540 sent = ClientPlayNetworking.sentPackets().get(0).buf();
        assertEquals(0, sent.method_10816());
        assertFalse(sent.readBoolean());
        int afterFire = mana(host);
        // Pressing C right after Z must spend nothing. After 2 ticks a hand-built packet with
        // index 7, beyond the four MagicSchool constants, is sent first, and C must still cast and
        // spend mana.
        host.pressKey("key.matadora.spell_c");
        assertEquals(afterFire, mana(host));
        host.tick(2);
        class_2540 bad = PacketByteBufs.create();
        bad.method_10804(7);
        bad.writeBoolean(false);
        ClientPlayNetworking.send(MatadoraNetworking.KEYBOUND_SPELL, bad);
        host.pressKey("key.matadora.spell_c");
        assertTrue(mana(host) < afterFire);
    }

    @Test
    void matadoraSkillPacketCastsAStaffSkill() {
        Host host = Host.start();
        hold(host, MatadoraItems.MATADORA_STAFF);
        level(host, 3);
        // sendMatadoraSkill(1) at level 3 must give the player class_1294.field_5904 with
        // method_5578 1 and a method_18798().field_1350 above 1.0 on the server. After a tick the
        // client's field_1724 must show it above 0.5.
        MatadoraClientNetworking.sendMatadoraSkill(1);
        assertEquals(1, host.player().method_6112(class_1294.field_5904).method_5578());
        assertTrue(host.player().method_18798().field_1350 > 1.0);
        host.tick(1);
        assertTrue(host.client().field_1724.method_18798().field_1350 > 0.5);
    }

    @Test
    void grimoirePageAddsProgressAndIsUsedUpOutsideCreative() {
        Host host = Host.start();
        class_3222 player = host.player();
        class_1799 pages = host.hold(MAIN, new class_1799(MatadoraItems.BLAZING_PAGE, 2));
        // One use from a stack of 2 adds one fire page and 6 mastery, sends page_found and the
        // fire_advanced next unlock, and uses up one page.
        host.rightClick(MAIN);
        assertEquals(1, MagicProgressionManager.getPages(player, MagicSchool.FIRE));
        assertEquals(6, MagicProgressionManager.getMasteryProgress(player));
        assertTrue(told(player, "message.matadora.page_found"));
        assertTrue(told(player, "message.matadora.next_unlock.fire_advanced"));
        assertEquals(1, pages.method_7947());
        // In creative, four more uses leave the stack at 1 but still add progress. Five pages at 6
        // each make 30, which passes the 28 cap, so the player reaches level 1.
        host.creative(true);
        for (int i = 0; i < 4; i++) {
            host.rightClick(MAIN);
        }
        assertEquals(1, pages.method_7947());
        assertEquals(1, MagicProgressionManager.getMagicLevel(player));
        assertTrue(told(player, "message.matadora.magic_level_up"));
    }

    @Test
    void manaCrystalRestoresAndBoostsRegenButNotAtFullMana() {
        Host host = Host.start();
        class_1799 crystals = host.hold(MAIN, new class_1799(MatadoraItems.MANA_CRYSTAL, 2));
        // At full mana the crystal is refused with mana_full and not used. At 50 it restores 35
        // (to 85) and is used. The next 20 ticks then give 7 instead of the 3 seen in
        // manaSyncsRegeneratesAndSurvivesAReload.
        host.rightClick(MAIN);
        assertTrue(told(host.player(), "message.matadora.mana_full"));
        assertEquals(2, crystals.method_7947());
        ManaManager.setMana(host.player(), 50);
        host.rightClick(MAIN);
        assertEquals(85, mana(host));
        assertEquals(1, crystals.method_7947());
        host.tick(20);
        assertEquals(92, mana(host));
    }
}
