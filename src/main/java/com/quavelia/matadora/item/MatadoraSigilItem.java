/*
 * Turns a sigil into a summoned avatar when a server-side player uses it on a block. The player
 * must first pass the progression check, and the clicked block must be the Matadora table. The
 * avatar is then created, placed centred just above the table, set up with the player, added to
 * the world and followed by ritual effects. Each failed check returns field_5814 with nothing
 * spawned or consumed. The tooltip adds two translated lines on the client.
 */
package com.quavelia.matadora.item;

import com.quavelia.matadora.MatadoraBlocks;
import com.quavelia.matadora.MatadoraEntities;
import com.quavelia.matadora.entity.MatadoraAvatarEntity;
import com.quavelia.matadora.mana.MagicProgressionManager;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3730;

import org.jetbrains.annotations.Nullable;

public class MatadoraSigilItem extends class_1792 {
	public MatadoraSigilItem(class_1792.class_1793 settings) {
		super(settings);
	}
	
	public class_1269 method_7884(class_1838 context) {
		// Only the server player type proceeds; any other user, null included, gets field_5812
		// with no effects and no item taken.
		if (!(context.method_8036() instanceof class_3222 player)) {
			return class_1269.field_5812;
		}
		
		// Progression is checked before the block, so an under-levelled player sees the level
		// requirement, not the table hint.
		if (!MagicProgressionManager.canCraftItem(player, this)) {
			MagicProgressionManager.sendRequirementMessage(player, MagicProgressionManager.LEVEL_MATADORA);
			return class_1269.field_5814;
		}
		
		class_3218 world = player.method_51469();
		class_2338 pos = context.method_8037();
		
		// Only the clicked block itself counts; any other block just shows the table hint message.
		if (!world.method_8320(pos).method_27852(MatadoraBlocks.MATADORA_TABLE)) {
			player.method_7353(class_2561.method_43471("message.matadora.sigil.table"), true);
			return class_1269.field_5814;
		}
		
		MatadoraAvatarEntity avatar = MatadoraEntities.MATADORA_AVATAR.method_5883(world);
		// If creation yields null, the method fails before anything is placed or consumed.
		if (avatar == null) {
			return class_1269.field_5814;
		}
		
		// The 0.5 offsets centre the avatar on the block's x and z, and 1.1 lifts it above the
		// table; a table at (10, 64, -3) puts it at (10.5, 65.1, -2.5), facing the player's yaw
		// with zero pitch.
		avatar.method_5808(
			pos.method_10263() + 0.5,
			pos.method_10264() + 1.1,
			pos.method_10260() + 0.5,
			player.method_36454(),
			0.0f
		);
		avatar.method_5943(world, world.method_8404(pos), class_3730.field_16467, null, null);
		avatar.method_5980(player);
		
		// The avatar is added only after positioning and setup, so it enters the world in its
		// final state.
		world.method_8649(avatar);
		
		// Ritual particles above the table
		world.method_14199(
			class_2398.field_11221,
			pos.method_10263() + 0.5,
			pos.method_10264() + 1.15,
			pos.method_10260() + 0.5,
			2, 0.2, 0.1, 0.2, 0.0
		);
		// Sixty particles spread over 0.8 by 0.6 by 0.8 at speed 0.03 form the main cloud, against
		// two for the first burst.
		world.method_14199(
			class_2398.field_22246,
			pos.method_10263() + 0.5,
			pos.method_10264() + 1.2,
			pos.method_10260() + 0.5,
			60, 0.8, 0.6, 0.8, 0.03
		);
		
		// Sounds
		world.method_8396(null, pos, class_3417.field_14671, class_3419.field_15251, 0.9f, 1.2f);
		world.method_8396(null, pos, class_3417.field_23118, class_3419.field_15245, 1.0f, 0.7f);
		
		// One sigil is used per successful summon unless the abilities flag field_7477 is set.
		if (!player.method_31549().field_7477) {
			context.method_8041().method_7934(1);
		}
		
		return class_1269.field_5812;
	}
	
	@Environment(EnvType.CLIENT)
	@Override
	public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
		tooltip.add(class_2561.method_43471("tooltip.matadora.matadora_sigil").method_27692(class_124.field_1065));
		tooltip.add(class_2561.method_43471("tooltip.matadora.matadora_sigil.flavor").method_27692(class_124.field_1064));
	}
}
