/*
 * Implements a staff item with two fire spells: a quick projectile burst and a heavier area blast.
 * Right-click reaches them, and sneaking picks the blast; bound keys reach them through
 * KeyboardSpellCaster. Both entry points go through castSpell, which checks the per-stack
 * cooldown, then the fire school requirement, then mana. Only when all three pass does it run the
 * spell, set the cooldown, wear the stack and record progression. The burst spawns a
 * FireBoltEntity and a particle trail; the blast raycasts to a point and damages, ignites and
 * knocks back live entities around it other than the caster. Owning an Ember Torc artifact
 * strengthens both spells.
 */
package com.quavelia.matadora.item;

import com.quavelia.matadora.MatadoraItems;
import com.quavelia.matadora.entity.projectile.FireBoltEntity;
import com.quavelia.matadora.mana.MagicProgressionManager;
import com.quavelia.matadora.mana.MagicSchool;
import com.quavelia.matadora.mana.ManaManager;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1675;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3959;
import net.minecraft.class_3966;

import org.jetbrains.annotations.Nullable;

public class FireStaffItem extends class_1792 implements KeyboardSpellCaster {
   /**
    * Skill indices passed to castSpell; keyboard keys 0 and 1 map to them directly.
    */
   public static final int SKILL_BURST = 0;
   public static final int SKILL_BLAST = 1;
   /**
    * Separate keys let the burst and the blast cool down independently on the same stack.
    */
   private static final String COOLDOWN_BURST_KEY = "matadora.fire_staff.burst";
   private static final String COOLDOWN_BLAST_KEY = "matadora.fire_staff.blast";
   /**
    * RANGE is the blast's reach in blocks; COOLDOWN_TICKS, COST, PRIMARY_DAMAGE and SPLASH_DAMAGE
    * belong to the burst, and the BLAST_ constants to the blast.
    */
   private static final double RANGE = 12.0;
   private static final double RADIUS = 3.0;
   private static final int COOLDOWN_TICKS = 18;
   private static final int BLAST_COOLDOWN_TICKS = 140;
   private static final int COST = 10;
   private static final int BLAST_COST = 110;
   private static final float PRIMARY_DAMAGE = 8.0F;
   private static final float SPLASH_DAMAGE = 4.0F;
   private static final float BLAST_DAMAGE = 28.0F;
   private static final double BLAST_RADIUS = 3.6;

   public FireStaffItem(class_1792.class_1793 settings) {
      super(settings);
   }

   /**
    * On the server this casts the spell and returns fail when it was refused, so the hand does not
    * swing; the cast to the server player type relies on this branch running only on the server.
    * The client always returns success, so the swing shows at once.
    */
   public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
      class_1799 stack = user.method_5998(hand);
      if (!world.field_9236 && !castSpell((class_3222)user, hand, this, stack, user.method_5715() ? SKILL_BLAST : SKILL_BURST)) {
         return class_1271.method_22431(stack);
      } else {
         return class_1271.method_29237(stack, world.field_9236);
      }
   }

   /**
    * keyIndex 0 casts the burst and 1 the blast, with default cost and cooldown; any other index
    * returns false without casting.
    */
   public boolean castKeyboundSpell(class_3222 player, class_1268 hand, int keyIndex, boolean alternate) {
      class_1799 stack = player.method_5998(hand);
      return switch (keyIndex) {
         case 0 -> castSpell(player, hand, this, stack, SKILL_BURST);
         case 1 -> castSpell(player, hand, this, stack, SKILL_BLAST);
         default -> false;
      };
   }

   /**
    * Convenience form: -1 for both overrides keeps the spell's own cost and cooldown, and the item
    * cooldown is both checked and set.
    */
   public static boolean castSpell(class_3222 user, class_1268 hand, class_1792 cooldownItem, class_1799 stack, int skill) {
      return castSpell(user, hand, cooldownItem, stack, skill, -1, -1, true);
   }

   /**
    * Returns true only when the spell fired. A negative override keeps the default, while 0 makes
    * the spell free or cooldown-free. For example, a blast with overrides -1 and 40 costs 110 mana
    * and stores a 40-tick base cooldown before adjustment. With useItemCooldown false, the
    * cooldown is neither checked nor set.
    */
   public static boolean castSpell(
      class_3222 user,
      class_1268 hand,
      class_1792 cooldownItem,
      class_1799 stack,
      int skill,
      int manaCostOverride,
      int cooldownOverrideTicks,
      boolean useItemCooldown
   ) {
      String cooldownKey = skill == SKILL_BLAST ? COOLDOWN_BLAST_KEY : COOLDOWN_BURST_KEY;
      if (useItemCooldown && SpellCooldownTracker.isOnCooldown(user, stack, cooldownKey)) {
         return false;
      } else if (!MagicProgressionManager.canUseSchool(user, MagicSchool.FIRE, skill == SKILL_BLAST)) {
         MagicProgressionManager.sendRequirementMessage(user, skill == SKILL_BLAST ? MagicProgressionManager.LEVEL_FIRE_ADVANCED : 0);
         return false;
      } else {
         int cost = skill == SKILL_BLAST ? BLAST_COST : COST;
         if (manaCostOverride >= 0) {
            cost = manaCostOverride;
         }
         // Mana is taken before the spell runs. When too little is available, the player gets an
         // action-bar message and a sound instead.
         if (!ManaManager.tryConsumeMana(user, cost)) {
            user.method_7353(class_2561.method_43471("message.matadora.no_mana"), true);
            user.method_5783(class_3417.field_26980, 0.7F, 0.9F);
            return false;
         } else {
            class_3218 world = user.method_51469();
            if (skill == SKILL_BLAST) {
               castFireBlast(world, user);
               if (useItemCooldown) {
                  int cooldown = cooldownOverrideTicks >= 0 ? cooldownOverrideTicks : BLAST_COOLDOWN_TICKS;
                  // The base cooldown goes through ManaManager.getAdjustedCooldown before it is
                  // stored against this stack and key.
                  SpellCooldownTracker.setCooldown(user, stack, cooldownKey, ManaManager.getAdjustedCooldown(user, cooldown));
               }
            } else {
               castFireBurst(world, user);
               if (useItemCooldown) {
                  int cooldown = cooldownOverrideTicks >= 0 ? cooldownOverrideTicks : COOLDOWN_TICKS;
                  SpellCooldownTracker.setCooldown(user, stack, cooldownKey, ManaManager.getAdjustedCooldown(user, cooldown));
               }
            }
            // Each successful cast costs one point of durability; if the stack breaks, the
            // callback sends the break status for the hand used.
            stack.method_7956(1, user, player -> player.method_20236(hand));
            MagicProgressionManager.addSpellProgress(user, MagicSchool.FIRE, skill == SKILL_BLAST);
            user.method_23667(hand, true);
            return true;
         }
      }
   }

   /**
    * With the Ember Torc the bolt deals 11 direct and 6 splash damage instead of 8 and 4, and it
    * flies at 1.8 rather than 1.55.
    */
   private static void castFireBurst(class_3218 world, class_1657 user) {
      boolean empowered = ManaManager.hasArtifact(user, MatadoraItems.EMBER_TORC);
      FireBoltEntity projectile = new FireBoltEntity(world, user);
      projectile.configure(empowered ? 11.0F : PRIMARY_DAMAGE, empowered ? 6.0F : SPLASH_DAMAGE);
      // Starts the bolt just below eye height and aims it along the caster's pitch and yaw with
      // 0.2 divergence.
      projectile.method_5814(user.method_23317(), user.method_23320() - 0.15, user.method_23321());
      projectile.method_24919(user, user.method_36455(), user.method_36454(), 0.0F, empowered ? 1.8F : 1.55F, 0.2F);
      world.method_8649(projectile);
      class_243 eyePos = user.method_5836(1.0F);
      class_243 look = user.method_5828(1.0F);
      // The trail is only visual and covers the first 1.8 blocks in front of the eyes.
      spawnFireBoltTrail(world, eyePos, eyePos.method_1019(look.method_1021(1.8)), empowered);
      world.method_8396(null, user.method_24515(), class_3417.field_15013, class_3419.field_15248, 1.0F, 1.0F);
      world.method_8396(null, user.method_24515(), class_3417.field_14970, class_3419.field_15248, 0.8F, 1.1F);
   }

   private static void castFireBlast(class_3218 world, class_1657 user) {
      boolean empowered = ManaManager.hasArtifact(user, MatadoraItems.EMBER_TORC);
      class_243 eyePos = user.method_5836(1.0F);
      class_243 look = user.method_5828(1.0F);
      // The 12-block look ray is cut short at the first block it meets, so the blast cannot reach
      // through walls.
      class_243 end = eyePos.method_1019(look.method_1021(RANGE));
      end = world.method_17742(new class_3959(eyePos, end, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, user)).method_17784();
      // The entity search area is the caster's box stretched along the full look vector and grown
      // by one block; RANGE squared (144) is the distance limit for the entity raycast.
      class_238 box = user.method_5829().method_18804(look.method_1021(RANGE)).method_1014(1.0);
      class_3966 hit = class_1675.method_18075(
         user,
         eyePos,
         end,
         box,
         entity -> entity instanceof class_1309 && entity != user && entity.method_5805(),
         RANGE * RANGE
      );
      // The blast centre is the hit entity's point when one lay before the block, otherwise the
      // ray's end.
      class_243 center = hit != null ? hit.method_17784() : end;
      // Cube of side 7.2 around the centre; its corners reach farther than BLAST_RADIUS, and
      // targets need no line of sight.
      List<class_1309> targets = world.method_8390(
         class_1309.class,
         new class_238(
            center.field_1352 - BLAST_RADIUS,
            center.field_1351 - BLAST_RADIUS,
            center.field_1350 - BLAST_RADIUS,
            center.field_1352 + BLAST_RADIUS,
            center.field_1351 + BLAST_RADIUS,
            center.field_1350 + BLAST_RADIUS
         ),
         entity -> entity != user && entity.method_5805()
      );
      for (class_1309 target : targets) {
         // 28 damage (33 when empowered), scaled by armour set bonuses, plus 6 or 8 seconds of
         // fire.
         target.method_5643(user.method_48923().method_48802(user), ArmorSetBonuses.scaleMagicDamage(user, MagicSchool.FIRE, empowered ? 33.0F : BLAST_DAMAGE));
         target.method_5639(empowered ? 8 : 6);
         double dx = target.method_23317() - center.field_1352;
         double dz = target.method_23321() - center.field_1350;
         // Horizontal distance from the centre; the 0.1 floor avoids dividing by zero for a target
         // standing on it. Example: dx 3 and dz 4 give dist 5 and arguments -0.6, -0.8, which the
         // knockback call turns into a push away from the centre.
         double dist = Math.max(Math.sqrt(dx * dx + dz * dz), 0.1);
         target.method_6005(1.1, -dx / dist, -dz / dist);
      }
      // Particles at the centre and sounds at the caster play whether or not anything was hit.
      world.method_14199(class_2398.field_11236, center.field_1352, center.field_1351 + 0.1, center.field_1350, 1, 0.0, 0.0, 0.0, 0.0);
      world.method_14199(class_2398.field_11251, center.field_1352, center.field_1351 + 0.1, center.field_1350, 18, 0.35, 0.25, 0.35, 0.02);
      world.method_14199(class_2398.field_11240, center.field_1352, center.field_1351 + 0.2, center.field_1350, 70, 0.6, 0.6, 0.6, 0.02);
      world.method_14199(class_2398.field_11239, center.field_1352, center.field_1351 + 0.2, center.field_1350, 16, 0.5, 0.5, 0.5, 0.0);
      world.method_14199(class_2398.field_17430, center.field_1352, center.field_1351 + 0.2, center.field_1350, 10, 0.35, 0.25, 0.35, 0.0);
      world.method_14199(class_2398.field_22246, center.field_1352, center.field_1351 + 0.25, center.field_1350, empowered ? 40 : 18, 0.45, 0.25, 0.45, 0.01);
      world.method_8396(null, user.method_24515(), class_3417.field_15152, class_3419.field_15248, 0.9F, 1.1F);
      world.method_8396(null, user.method_24515(), class_3417.field_14970, class_3419.field_15248, 0.9F, 0.9F);
   }

   private static void spawnFireBoltTrail(class_3218 world, class_243 start, class_243 end, boolean empowered) {
      // Draws steps+1 evenly spaced points, both ends included: 13 points normally, with every
      // even one (7 of them) also getting a second particle. The empowered trail uses 19 points
      // and more flames per point.
      int steps = empowered ? 18 : 12;
      for (int i = 0; i <= steps; i++) {
         double t = (double)i / steps;
         class_243 point = start.method_35590(end, t);
         world.method_14199(class_2398.field_11240, point.field_1352, point.field_1351, point.field_1350, empowered ? 3 : 2, 0.04, 0.04, 0.04, 0.0);
         if (i % 2 == 0) {
            world.method_14199(class_2398.field_11251, point.field_1352, point.field_1351, point.field_1350, 1, 0.02, 0.02, 0.02, 0.0);
         }
      }
   }

   private static void applyFireHit(class_1657 user, class_1309 target, float damage, int fireSeconds) {
      target.method_5643(user.method_48923().method_48802(user), ArmorSetBonuses.scaleMagicDamage(user, MagicSchool.FIRE, damage));
      target.method_5639(fireSeconds);
   }

   /**
    * Each line is a translation key resolved on the client, with its own colour.
    */
   @Environment(EnvType.CLIENT)
   public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
      tooltip.add(class_2561.method_43471("tooltip.matadora.fire_staff.line1").method_27692(class_124.field_1065));
      tooltip.add(class_2561.method_43471("tooltip.matadora.fire_staff.line2").method_27692(class_124.field_1080));
      tooltip.add(class_2561.method_43471("tooltip.matadora.fire_staff.line3").method_27692(class_124.field_1075));
      tooltip.add(class_2561.method_43471("tooltip.matadora.fire_staff.line4").method_27692(class_124.field_1080));
      tooltip.add(class_2561.method_43471("tooltip.matadora.fire_staff.line5").method_27692(class_124.field_1075));
      tooltip.add(class_2561.method_43471("tooltip.matadora.fire_staff.line6").method_27692(class_124.field_1063));
      tooltip.add(class_2561.method_43471("tooltip.matadora.fire_staff.requirement").method_27692(class_124.field_1076));
   }
}
