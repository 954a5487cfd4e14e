/*
 * A single-use page that gives the player credit for a page of the magic school set at
 * construction. It then shows progress toward the next milestone and plays a sound.
 */
package com.quavelia.matadora.item;

import com.quavelia.matadora.mana.MagicProgressionManager;
import com.quavelia.matadora.mana.MagicSchool;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

public class GrimoirePageItem extends class_1792 {
   private final MagicSchool school;

   public GrimoirePageItem(class_1792.class_1793 settings, MagicSchool school) {
      super(settings);
      this.school = school;
   }

   /**
    * All effects run only on the server; the client just returns success so the hand swings. One
    * page is used up per use unless the player is in creative mode.
    */
   public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
      class_1799 stack = user.method_5998(hand);
      if (!world.field_9236) {
         class_3222 player = (class_3222)user;
         // addPage runs before the milestone text is built, so the message already counts the page
         // just added.
         MagicProgressionManager.addPage(player, this.school);
         player.method_7353(MagicProgressionManager.nextMilestoneText(player).method_27661().method_27692(class_124.field_1080), false);
         world.method_8396(null, player.method_24515(), class_3417.field_15119, class_3419.field_15248, 0.9F, 1.15F);
         if (!player.method_31549().field_7477) {
            stack.method_7934(1);
         }
      }
      return class_1271.method_29237(stack, world.field_9236);
   }

   @Environment(EnvType.CLIENT)
   public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
      // The school's name comes from a translation key built from its id.
      tooltip.add(class_2561.method_43469("tooltip.matadora.page.line1", class_2561.method_43471("magic_school.matadora." + this.school.id())).method_27692(class_124.field_1075));
      tooltip.add(class_2561.method_43471("tooltip.matadora.page.line2").method_27692(class_124.field_1063));
   }
}
