/*
 * Checks the client side of the mod on a started Host: the mana HUD and its flash overlay, the
 * grimoire and table screens, the translations for every registered item and tooltip, and the
 * GeckoLib renderers. Each test starts its own Host and reads back what a frame drew (texts,
 * pixels, item draws) instead of calling the drawing code itself. Most expected strings come from
 * the english helper or class_2561.method_43469, so the checks follow the loaded language entries
 * rather than literal text.
 */
package com.quavelia.matadora;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quavelia.matadora.client.ClientManaData;
import com.quavelia.matadora.client.MatadoraGrimoireScreen;
import com.quavelia.matadora.network.MatadoraNetworking;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1304;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2338;
import net.minecraft.class_2477;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_5250;
import net.minecraft.class_572;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

import software.bernie.geckolib.animatable.client.RenderProvider;
import software.bernie.geckolib.renderer.GeoArmorRenderer;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.GeoItemRenderer;

import standin.Host;

/** Jobs 22-24, 26 and 27: the HUD, the two screens, the texts and the GeckoLib renderers. */
class ClientTest {
    /**
     * Expected strings come from class_2477's instance for the given key, so the tests compare
     * against the loaded language entries and not hand-typed English.
     */
    private static String english(String key) {
        return class_2477.getInstance().get(key);
    }

    @Test
    void hudShowsManaAndMasteryAndFlashesThenFades() {
        Host host = Host.start();
        List<String> texts = host.hudLines();
        // A new player starts at 120 of 120 mana. The HUD must draw both labels and that value as
        // current/max.
        assertTrue(texts.containsAll(List.of(english("hud.matadora.mana"), "120/120", english("hud.matadora.mastery"))), texts.toString());
        // Pixel (2, 2) is sampled before, during and after the flash. It must change on the first
        // frame after sendFlash, change again on the next frame as it fades, and be back to the
        // clear colour on the 23rd frame (2 checked frames, 20 in the loop, then 1 more).
        int clear = host.frame().pixel(2, 2);
        MatadoraNetworking.sendFlash(host.player(), 1.0F);
        int flash = host.frame().pixel(2, 2);
        assertTrue(flash != clear);
        int fading = host.frame().pixel(2, 2);
        assertTrue(fading != flash);
        for (int i = 0; i < 20; i++) {
            host.frame();
        }
        assertEquals(clear, host.frame().pixel(2, 2));
        // Setting field_1842 on field_1690 must hide the HUD completely. It is reset before the
        // next check, so the second empty result can only come from the cleared ClientManaData.
        host.client().field_1690.field_1842 = true;
        assertTrue(host.hudLines().isEmpty());
        host.client().field_1690.field_1842 = false;
        ClientManaData.clear();
        assertTrue(host.hudLines().isEmpty());
    }

    @Test
    void grimoireScreenShowsTheLevelAndNextUnlockInEnglish() {
        Host host = Host.start();
        // A new player is magic level 0, so the mastery line is built with argument 0 and the next
        // unlock shown is fire_advanced.
        Play.hold(host, MatadoraItems.MATADORA_SPELLBOOK);
        host.rightClick(Play.MAIN);
        assertTrue(host.client().field_1755 instanceof MatadoraGrimoireScreen);
        List<String> texts = host.frame().drawnTexts();
        assertTrue(texts.contains(english("screen.matadora.grimoire.title")), texts.toString());
        assertTrue(texts.contains(class_2561.method_43469("screen.matadora.grimoire.mastery", 0).getString()), texts.toString());
        // Only the first word of the next-unlock message has to appear in the joined texts, so the
        // check does not depend on how the full line is laid out.
        assertTrue(String.join(" ", texts).contains(english("message.matadora.next_unlock.fire_advanced").split(" ")[0]));
        class_437 screen = host.client().field_1755;
        class_332 frame = host.frame();
        // The panel is taken as 212 high and centred vertically. Every row from its bottom edge
        // down to the screen's bottom must match that row's colour at x 0. Example: on a 240-high
        // screen the panel spans rows 14 to 226, and rows 226 to 239 are checked.
        for (int y = (screen.field_22790 - 212) / 2 + 212; y < screen.field_22790; y++) {
            for (int x = 0; x < screen.field_22789; x++) {
                assertEquals(frame.pixel(0, y), frame.pixel(x, y), "drawn below the panel at " + x + "," + y);
            }
        }
    }

    @Test
    void tableScreenShowsItsTitleAndWhatTheServerHolds() {
        Host host = Host.start();
        host.setBlock(new class_2338(2, 1, 2), MatadoraBlocks.MATADORA_TABLE);
        class_1703 handler = host.rightClickBlock(new class_2338(2, 1, 2));
        List<String> texts = host.frame().drawnTexts();
        assertTrue(texts.contains(english("container.matadora.matadora_table")), texts.toString());
        assertTrue(texts.contains("Inventory"), texts.toString());
        // Grid inputs for slots 0 to 8, with null leaving slot 7 empty. This is the same storm
        // page layout that GearTableMobsTest crafts.
        class_1792[] stormPage = {MatadoraItems.LIGHTNING_STAFF, MatadoraItems.MANA_THREAD, MatadoraItems.MANA_THREAD,
                MatadoraItems.MANA_CLOTH, MatadoraItems.ARCANE_HOURGLASS, MatadoraItems.MANA_CLOTH, MatadoraItems.MANA_INGOT,
                null, MatadoraItems.MANA_CRYSTAL};
        for (int i = 0; i < 9; i++) {
            if (stormPage[i] != null) {
                host.putInSlot(i, new class_1799(stormPage[i]));
            }
        }
        class_437 screen = host.client().field_1755;
        // The table panel is treated as 194 by 210 and centred, so each slot's
        // field_7873/field_7872 is offset by left and top to get the spot where its item must be
        // drawn.
        int left = (screen.field_22789 - 194) / 2;
        int top = (screen.field_22790 - 210) / 2;
        List<class_332.ItemDraw> drawn = host.frame().drawnItems();
        for (int i = 0; i < 9; i++) {
            class_1735 slot = handler.method_7611(i);
            if (stormPage[i] != null) {
                assertTrue(drawn.contains(new class_332.ItemDraw(stormPage[i], left + slot.field_7873, top + slot.field_7872)), drawn.toString());
            }
        }
        // At level 0 this recipe must give no result, so a storm page may not be drawn anywhere.
        assertFalse(drawn.stream().anyMatch(draw -> draw.item() == MatadoraItems.STORM_PAGE), drawn.toString());
        // After the player reaches level 1, the crystal is put into slot 8 again so that the grid
        // changes. The result must then be drawn at panel offset (160, 48).
        Play.level(host, 1);
        host.putInSlot(8, new class_1799(MatadoraItems.MANA_CRYSTAL));
        assertTrue(host.frame().drawnItems().contains(new class_332.ItemDraw(MatadoraItems.STORM_PAGE, left + 160, top + 48)));
    }

    @Test
    void everyNameTooltipAndMessageReadsAsEnglish() {
        Host host = Host.start();
        List<String> keys = new ArrayList<>();
        // Walks every item in class_7923.field_41178 under the matadora namespace. It collects the
        // item's own key and the key of each tooltip line. Each line is cast to class_5250, so a
        // tooltip line of any other type fails the test with a ClassCastException.
        for (class_2960 id : class_7923.field_41178.getIds()) {
            if (id.getNamespace().equals("matadora")) {
                class_1792 item = class_7923.field_41178.method_10223(id);
                keys.add(item.getTranslationKey());
                List<class_2561> tooltip = new ArrayList<>();
                item.method_7851(new class_1799(item), host.world(), tooltip, class_1836.field_41070);
                tooltip.forEach(line -> keys.add(((class_5250) line).getTranslationKey()));
            }
        }
        // Entity names, the crop block, key bindings, the tab and messages that no tooltip
        // produces are added to the list by hand.
        for (String entity : List.of("storm_cultist", "eclipse_knight", "mana_wisp", "matadora_avatar")) {
            keys.add("entity.matadora." + entity);
        }
        keys.addAll(List.of("block.matadora.mana_crop", "message.matadora.no_mana", "message.matadora.mana_full",
                "message.matadora.magic_level_required", "message.matadora.magic_level_up", "message.matadora.page_found",
                "message.matadora.school_progress_page", "message.matadora.spellbook_hint", "message.matadora.sigil.table",
                "message.matadora.stone_staff.tunnel_locked", "message.matadora.next_unlock.mastered",
                "key.matadora.spell_v", "category.matadora.skills", "itemGroup.matadora"));
        for (String key : keys) {
            assertTrue(class_2477.getInstance().hasTranslation(key), key);
        }
        // Formatting must fill in the argument: the template with %s replaced by "3" has to equal
        // the text rendered for the argument 3.
        assertEquals(english("message.matadora.magic_level_required").replace("%s", "3"),
                class_2561.method_43469("message.matadora.magic_level_required", 3).getString());
    }

    @Test
    void geckoLibRenderersFindTheirResources() {
        // checkResources is run on the avatar's entity renderer, the spellbook's item renderer and
        // the helmet's armor renderer. The armor renderer is built for slot class_1304.field_6169
        // and must then hold a non-empty current stack.
        Host host = Host.start();
        ((GeoEntityRenderer<?>) EntityRendererRegistry.createRenderer(MatadoraEntities.MATADORA_AVATAR)).checkResources();
        ((GeoItemRenderer<?>) RenderProvider.of(MatadoraItems.MATADORA_SPELLBOOK).getCustomRenderer()).checkResources();
        GeoArmorRenderer<?> armor = (GeoArmorRenderer<?>) RenderProvider.of(MatadoraItems.MATADORA_HELMET)
                .getHumanoidArmorModel(host.player(), new class_1799(MatadoraItems.MATADORA_HELMET), class_1304.field_6169, new class_572<>());
        armor.checkResources();
        assertFalse(armor.getCurrentStack().method_7960());
    }
}
