/*
 * Holds the main-hand item handling, the cast check, the lookup of messages sent to a player, and
 * the level setter that the tests share.
 */
package com.quavelia.matadora;

import com.quavelia.matadora.mana.MagicProgressionManager;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_5250;
import net.minecraft.class_3222;

import standin.Host;

/** Small helpers the tests share. */
final class Play {
    /**
     * The main hand, used by every helper that holds or uses an item.
     */
    static final class_1268 MAIN = class_1268.field_5808;
    /** Mastery progress that takes a new player to each level: caps 28, 43, 64, 91, 124. */
    private static final int[] PROGRESS_FOR_LEVEL = {0, 28, 71, 135, 226, 350};

    private Play() {
    }

    /** Raises the player to the given magic level through the mod's own progression. */
    static void level(Host host, int level) {
        // PROGRESS_FOR_LEVEL is cumulative, so the amount added is the target total, minus the
        // total for the current level, minus the progress already made in it. Example: from level
        // 1 with 13 progress up to level 3, 135 - 28 - 13 = 94, which fills the remaining 30 of
        // the 43 cap and then the 64 cap.
        int now = MagicProgressionManager.getMagicLevel(host.player());
        MagicProgressionManager.addUtilityProgress(host.player(), PROGRESS_FOR_LEVEL[level] - PROGRESS_FOR_LEVEL[now]
                - MagicProgressionManager.getMasteryProgress(host.player()));
    }

    static class_1799 hold(Host host, class_1792 item) {
        return host.hold(MAIN, new class_1799(item));
    }

    static boolean use(Host host) {
        // A use counts as a cast whenever the result is anything other than class_1269.field_5814.
        return host.rightClick(MAIN).getResult() != class_1269.field_5814;
    }

    static boolean told(class_1657 player, String key) {
        // Matches only class_5250 messages whose key is exactly the given one. A player that is
        // not a class_3222 makes the cast throw.
        for (class_2561 message : ((class_3222) player).getMessages()) {
            if (message instanceof class_5250 text && key.equals(text.getTranslationKey())) {
                return true;
            }
        }
        return false;
    }
}
