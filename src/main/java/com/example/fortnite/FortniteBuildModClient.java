/*
 * Drives the client side of a building and shooting game mode: onInitializeClient registers key
 * bindings, three network receivers, item and attack callbacks, a HUD overlay, two world render
 * hooks and two end-of-tick handlers, and the first tick handler does most of the work each tick.
 * Placed pieces are tracked in the static builtPieces list, with per-piece health and material
 * maps keyed by the piece's position set; local placement and SyncBuildPayload both fill them.
 * Building needs updatePreview to set previewPos before getTargets, canPlace, consumeMaterial and
 * place run, since getTargets returns nothing while previewPos is null. The guns share recoil,
 * flash, shot-delay and reload counters that the tick handler counts down and the HUD reads.
 */
package com.example.fortnite;

import com.example.fortnite.config.FortniteBuildConfig;
import com.example.fortnite.entity.ChugSplashRenderer;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1675;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1921;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2388;
import net.minecraft.class_239;
import net.minecraft.class_2390;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2482;
import net.minecraft.class_2487;
import net.minecraft.class_2510;
import net.minecraft.class_2561;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2771;
import net.minecraft.class_2778;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3489;
import net.minecraft.class_3532;
import net.minecraft.class_3675;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_757;
import net.minecraft.class_761;
import net.minecraft.class_7833;
import net.minecraft.class_7923;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class FortniteBuildModClient implements ClientModInitializer {
	// 静的変数
	public static float adsProgress = 0f;
	/**
	 * Ticks left in the current reload step: 60 for a rifle reload and 20 for each shotgun step.
	 * The HUD divides by the same numbers to size the slot overlay, so changing one without the
	 * other skews the bar.
	 */
	public static int reloadTimer = 0;

	/**
	 * Muzzle flash countdowns: shootAR sets 5 and shootShotgun sets 10, and the second tick
	 * handler spawns one particle per tick while each is positive.
	 */
	private int arFlashTicks = 0;
	private int shotgunFlashTicks = 0;
	private float targetRecoil = 0;
	private float currentRecoil = 0;
	/**
	 * Pending pitch kick: each rifle shot adds 1 and each shotgun shot adds 5. The tick handler
	 * moves the pitch by a quarter of what remains, so 1.0 becomes a move of 0.25, then 0.1875 and
	 * so on, until under 0.01 is left.
	 */
	private float recoilVelocity = 0f;

	// 減衰反動用
	private float visualRecoil = 0f;
	/**
	 * visualRecoil decays by 0.85 each tick, and lastVisualRecoil keeps the previous tick's value
	 * so the world render hook can interpolate between the two.
	 */
	private float lastVisualRecoil = 0f;
	private float recoilTarget = 0f;
	private float recoil = 0f;

	/**
	 * Which weapon the running reload belongs to; a reload only starts while reloadTimer is idle,
	 * so one flag is set at a time.
	 */
	private boolean isReloadingAR = false;
	private boolean isReloadingSG = false;
	/**
	 * Ticks until the gun may fire again: 4 after a rifle shot, 20 after a shotgun shot and 10
	 * after an empty click. The HUD also reads it for the cooldown overlay.
	 */
	private int shotDelay = 0;
	/**
	 * Five-tick window for the empty-magazine click; the sound plays when it reads 5 and 2, giving
	 * two clicks three ticks apart.
	 */
	private int emptyClickTimer = 0;
	/**
	 * Item taken by the last successful consumeMaterial. place turns it into a registry id for
	 * BuildPayload and the tick handler clears it afterwards, so a creative build, which records
	 * nothing, sends -1.
	 */
	private static class_1792 lastConsumedItem = null;

	@Environment(EnvType.CLIENT)
	enum Mode {
		NONE, WALL, FLOOR, STAIR, ROOF
	}

	@Environment(EnvType.CLIENT)
	enum Material {
		WOOD, BRICK
	}

	private static Mode mode = Mode.NONE;
	private static Material mat = Material.WOOD;
	private static boolean buildMode = false;
	/**
	 * Anchor of the current preview, snapped to a 3-block grid by updatePreview. Null means no
	 * preview, which stops rendering and makes getTargets return an empty array.
	 */
	private static class_2338 previewPos = null;
	/**
	 * Cached result of the canPlace method for the current preview; renderPreview colours the
	 * outline from it instead of checking the world each frame.
	 */
	private static boolean canPlace = false;
	/**
	 * Number of times the player's facing is stepped with method_10170 before building; cycles
	 * from 0 to 3 on the rotate key.
	 */
	private static int rotation = 0;

	private class_304 rotateKey, reloadKey;
	private class_304 wallKey, floorKey, stairKey, roofKey, toggleKey, uiToggleKey;

	private class_1799 savedSlot0, savedSlot1;
	private class_1799 savedOffhand = class_1799.field_8037;
	private boolean inventorySaved = false;
	/**
	 * Wall-clock milliseconds of the last placement, used to keep a 100 ms gap between builds.
	 */
	private long lastBuildTime = 0;
	private float equipProgress = 0f;
	/**
	 * Magazine sizes; getAmmo also returns these for a stack with no stored count, so a fresh gun
	 * reads as full.
	 */
	private int maxArAmmo = 30;
	private int maxShotgunAmmo = 5;
	/**
	 * Selected hotbar slot when a reload started, or -1; selecting another slot cancels the
	 * reload.
	 */
	private int reloadingSlot = -1;
	/**
	 * Each piece is the set of block positions it was built on. Pieces may overlap, and lookups by
	 * position return the first match in list order.
	 */
	private static List<Set<class_2338>> builtPieces = new ArrayList<>();
	/**
	 * Keyed by the piece set itself, so lookups go by set equality. The sets are not changed after
	 * they are stored, which keeps their hash keys valid.
	 */
	private static Map<Set<class_2338>, Integer> pieceHealth = new HashMap<>();
	private static Map<Set<class_2338>, Boolean> pieceIsStone = new HashMap<>();
	private final List<Set<class_2338>> destructionQueue = new ArrayList<>();
	private int destructionTimer = 0;
	private int collapseTimer = 0;
	private static List<Set<class_2338>> collapsingPieces = new ArrayList<>();

	// --- ヘルパーメソッド ---
	private boolean isValidBuildBlock(class_2248 b) {
		// Accepts the two full blocks getState uses for wood and brick, plus any block of
		// class_2482 or class_2510, the classes whose properties getState sets on its other
		// blocks.
		return b == class_2246.field_10161 || b == class_2246.field_10104 || b instanceof class_2482
				|| b instanceof class_2510;
	}

	/**
	 * Reads the Ammo integer from the stack's class_9334.field_49628 component; with no component
	 * or no Ammo key it returns maxDefault.
	 */
	private int getAmmo(class_1799 stack, int maxDefault) {
		class_9279 component = stack.method_57824(class_9334.field_49628);
		if (component != null && component.method_57461().method_10545("Ammo"))
			return component.method_57461().method_10550("Ammo");
		return maxDefault;
	}

	/**
	 * Starts from a copy of the existing compound so other keys stored beside Ammo survive, then
	 * overwrites Ammo and stores a new component on the stack.
	 */
	private void setAmmoClient(class_1799 stack, int ammo) {
		class_2487 nbt = new class_2487();
		class_9279 currentData = stack.method_57824(class_9334.field_49628);

		if (currentData != null) {
			nbt.method_10543(currentData.method_57461());
		}

		nbt.method_10569("Ammo", ammo);
		stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));

		// Sends only the count; the payload carries no slot or stack.
		ClientPlayNetworking.send(new UpdateGunStatePayload(ammo));
	}

	/**
	 * Picks one of four sounds from the material and whether the piece broke or was only hit, and
	 * plays it at pos for the given player.
	 */
	private void playSound(class_1657 player, class_2338 pos, boolean isStone, boolean isBreak) {
		if (player == null || player.method_37908() == null)
			return;
		class_3414 s = isStone ? (isBreak ? class_3417.field_15026 : class_3417.field_14658)
				: (isBreak ? class_3417.field_15215 : class_3417.field_14808);
		player.method_37908().method_8396(player, pos, s, class_3419.field_15245, 1.0f, 1.0f);
	}

	/**
	 * Fires one method_3046 effect at pos with the material's full block state. It then adds eight
	 * particles placed up to 0.5 from the block centre on each axis, with speeds up to 0.1.
	 */
	private void addParticles(class_2338 pos, boolean isStone) {
		class_310 client = class_310.method_1551();
		if (client.field_1687 == null)
			return;
		class_2680 state = isStone ? class_2246.field_10104.method_9564() : class_2246.field_10161.method_9564();
		client.field_1713.method_3046(pos, state);
		// 追加のブロック破片パーティクル
		for (int i = 0; i < 8; i++) {
			client.field_1687.method_8406(new class_2388(class_2398.field_11217, state),
					pos.method_10263() + 0.5 + (Math.random() - 0.5), pos.method_10264() + 0.5 + (Math.random() - 0.5),
					pos.method_10260() + 0.5 + (Math.random() - 0.5), (Math.random() - 0.5) * 0.2,
					(Math.random() - 0.5) * 0.2, (Math.random() - 0.5) * 0.2);
		}
	}

	/**
	 * Tries an exact lookup first. If the set is not a stored key, it looks for any stored piece
	 * sharing a position and takes that piece's material; a piece with no match counts as wood.
	 */
	private boolean isStonePieceSafe(Set<class_2338> piece) {
		if (piece == null || piece.isEmpty())
			return false;
		if (pieceIsStone.containsKey(piece))
			return pieceIsStone.get(piece);
		// HashMap iteration order decides which overlapping piece wins when several contain the
		// same position.
		for (class_2338 p : piece) {
			for (var e : pieceIsStone.entrySet())
				if (e.getKey().contains(p))
					return e.getValue();
		}
		return false;
	}

	/**
	 * Sums stack sizes over every inventory slot holding the item, so 40 in one slot and 24 in
	 * another gives 64.
	 */
	private int getAmmoCount(class_1657 player, class_1792 item) {
		int count = 0;
		for (int i = 0; i < player.method_31548().method_5439(); i++) {
			if (player.method_31548().method_5438(i).method_31574(item)) {
				count += player.method_31548().method_5438(i).method_7947();
			}
		}
		return count;
	}

	/**
	 * Nothing is removed locally: the server is sent the item's raw registry id and the amount,
	 * and creative players skip the request. getAmmoCount called right after this therefore still
	 * counts the same items.
	 */
	private void consumeAmmoAmount(class_1657 player, class_1792 item, int amount) {
		if (!player.method_7337()) {
			// サーバーにパケットを送信
			ClientPlayNetworking.send(new ConsumeAmmoPayload(class_7923.field_41178.method_10206(item), amount));
		}
	}

	// 指定座標が属しているピースを返す
	private Set<class_2338> getPieceAt(class_2338 pos) {
		// Linear scan in list order; with overlapping pieces, the earliest added one is returned.
		for (Set<class_2338> piece : builtPieces) {
			if (piece.contains(pos)) {
				return piece;
			}
		}
		return null;
	}

	// 座標が他のピースとも重複しているかチェック
	private boolean isBlockShared(class_2338 pos, Set<class_2338> exclude) {
		for (Set<class_2338> piece : builtPieces) {
			// Compares by reference, not equality, so only the exact set passed in is skipped.
			if (piece == exclude)
				continue; // 自分自身はチェック除外
			if (piece.contains(pos)) {
				return true; // 他にも所属ピースがあるので共有ブロック
			}
		}
		return false;
	}

	// --- 初期化 ---
	@Override
	public void onInitializeClient() {
		// Loaded first so showBuildUI and useTranslucentPreview hold their saved values before any
		// HUD or render callback reads them.
		FortniteBuildConfig.load();
		// Each binding is registered once with a translation key, the keyboard input type, a
		// default GLFW key and a shared category; the tick handler polls them with method_1436.
		toggleKey = KeyBindingHelper.registerKeyBinding(
				new class_304("key.fortnitebuildmod.toggle", class_3675.class_307.field_1668, GLFW.GLFW_KEY_TAB, "key.categories.fortnitebuildmod"));
		reloadKey = KeyBindingHelper.registerKeyBinding(
				new class_304("key.fortnitebuildmod.reload", class_3675.class_307.field_1668, GLFW.GLFW_KEY_R, "key.categories.fortnitebuildmod"));
		rotateKey = KeyBindingHelper.registerKeyBinding(
				new class_304("key.fortnitebuildmod.rotate", class_3675.class_307.field_1668, GLFW.GLFW_KEY_R, "key.categories.fortnitebuildmod"));
		wallKey = KeyBindingHelper.registerKeyBinding(
				new class_304("key.fortnitebuildmod.wall", class_3675.class_307.field_1668, GLFW.GLFW_KEY_Z, "key.categories.fortnitebuildmod"));
		floorKey = KeyBindingHelper.registerKeyBinding(
				new class_304("key.fortnitebuildmod.floor", class_3675.class_307.field_1668, GLFW.GLFW_KEY_X, "key.categories.fortnitebuildmod"));
		stairKey = KeyBindingHelper.registerKeyBinding(
				new class_304("key.fortnitebuildmod.stair", class_3675.class_307.field_1668, GLFW.GLFW_KEY_C, "key.categories.fortnitebuildmod"));
		roofKey = KeyBindingHelper.registerKeyBinding(
				new class_304("key.fortnitebuildmod.roof", class_3675.class_307.field_1668, GLFW.GLFW_KEY_V, "key.categories.fortnitebuildmod"));
		uiToggleKey = KeyBindingHelper.registerKeyBinding(
				new class_304("key.fortnitebuildmod.ui_toggle", class_3675.class_307.field_1668, GLFW.GLFW_KEY_O,
						"key.categories.fortnitebuildmod"));

		EntityRendererRegistry.register(ModEntities.CHUG_SPLASH, ChugSplashRenderer::new);

		// Rebuilds a piece announced by the server from its anchor, mode number, rotation and
		// direction id. The work is handed to c.client().execute before it touches the shared
		// piece collections.
		ClientPlayNetworking.registerGlobalReceiver(FortniteBuildMod.SyncBuildPayload.ID, (p, c) -> {
			c.client().execute(() -> {
				class_2350 facing = class_2350.method_10143(p.dirId());

				// getTargetsForSync mirrors getTargets, so the resulting set equals one this
				// client built from the same inputs.
				Set<class_2338> newPiece = getTargetsForSync(p.previewPos(), p.mode(), p.rotation(), facing);
				// Drops any equal piece first, so a local place followed by the server's echo
				// leaves a single entry, and its health is reset to full below.
				builtPieces.removeIf(piece -> piece.equals(newPiece));
				builtPieces.add(newPiece);
				// Full health by material: 2 for wood, 4 for anything else.
				pieceHealth.put(newPiece, p.isWood() ? 2 : 4);
				pieceIsStone.put(newPiece, !p.isWood());
			});
		});

		// Break effects cover the whole piece containing pos and also remove that piece locally;
		// hit effects show only at pos.
		ClientPlayNetworking.registerGlobalReceiver(FortniteBuildMod.SyncEffectPayload.ID, (p, c) -> {
			c.client().execute(() -> {
				// 破壊時(isBreak)はピース全体、それ以外は個別エフェクトを表示
				if (p.isBreak()) {
					// When no local piece contains pos, a break shows no particles or sound at
					// all.
					Set<class_2338> piece = getPieceAt(p.pos());
					// 所属ピースがあれば、その全ブロック分エフェクトを出す
					if (piece != null) {
						for (class_2338 pos : piece)
							addParticles(pos, p.isStone());
						if (c.client().field_1724 != null)
							playSound(c.client().field_1724, p.pos(), p.isStone(), true);
						destroyPiece(c.client().field_1687, piece, p.isStone(), c.client().field_1724);
					}
				} else {
					// ダメージ時はヒットした箇所のみエフェクト
					addParticles(p.pos(), p.isStone());
					if (c.client().field_1724 != null)
						playSound(c.client().field_1724, p.pos(), p.isStone(), false);
				}
			});
		});

		// ひび割れ進行の同期受信処理
		ClientPlayNetworking.registerGlobalReceiver(FortniteBuildMod.SyncPieceUpdatePayload.ID, (p, c) -> {
			c.client().execute(() -> {
				// 破壊された場合の表示解除処理は SyncEffectPayload 側に任せる
				if (!p.destroyed()) {
					// Maps remaining health to a crack stage from 0 to 9: hp 4 of 4 gives 10 - 10
					// = 0, hp 1 of 4 gives 10 - (int) 2.5 = 8, and zero or negative hp clamps to
					// 9.
					int stage = Math.max(0, Math.min(9, 10 - (int) ((float) p.hp() / p.maxHp() * 10.0f)));
					// Only the reported block gets the stage. Its hashCode is the overlay id, the
					// same id updateBreakProgress and destroyPiece use for that position.
					class_310.method_1551().field_1769.method_8569(p.pos().hashCode(), p.pos(), stage);
				}
			});
		});

		// In build mode, using the pencil flips the material on the side where world.field_9236 is
		// true and returns method_22427. Using anything while slot 0 or 1 is selected returns
		// method_22431, and every other use returns method_22430.
		UseItemCallback.EVENT.register((player, world, hand) -> {
			class_1799 stack = player.method_5998(hand);
			if (buildMode && stack.method_31574(ModItems.PENCIL)) {
				if (world.field_9236) {
					mat = (mat == Material.WOOD) ? Material.BRICK : Material.WOOD;
					player.method_7353(class_2561.method_30163("素材: " + mat.name()), true);
					player.method_5783(class_3417.field_15015.comp_349(), 1f, 1f);
				}
				return class_1271.method_22427(stack);
			}
			if (buildMode && (player.method_31548().field_7545 == 0 || player.method_31548().field_7545 == 1))
				return class_1271.method_22431(stack);
			return class_1271.method_22430(stack);
		});

		// Handles left-clicks on blocks: only the main hand is handled, guns and the pencil are
		// stopped, and a tracked build block is damaged only by the pickaxe.
		AttackBlockCallback.EVENT.register((player, world, hand, pos, direction) -> {
			if (hand != class_1268.field_5808)
				return class_1269.field_5811;
			class_1799 stack = player.method_5998(hand);

			// Guns and the pencil return field_5814 before any block lookup, whatever block is
			// clicked.
			if (stack.method_31574(ModItems.ASSAULT_RIFLE) || stack.method_31574(ModItems.PUMP_SHOTGUN)
					|| stack.method_31574(ModItems.PENCIL))
				return class_1269.field_5814;

			class_2680 state = world.method_8320(pos);
			// Only blocks that are both a build block type and part of a tracked piece are
			// handled; other blocks return field_5811.
			if (isValidBuildBlock(state.method_26204()) && getPieceAt(pos) != null) {

				if (stack.method_31574(ModItems.PICKAXE)) {
					if (world.field_9236) {
						if (class_310.method_1551().field_1761 != null)
							class_310.method_1551().field_1761.method_2925();
						// The 10-tick cooldown limits damage requests to one per 10 ticks however
						// fast the player clicks. The tick handler's pickaxe branch checks the
						// same cooldown.
						if (!player.method_7357().method_7904(ModItems.PICKAXE)) {
							player.method_7357().method_7906(ModItems.PICKAXE, 10);
							player.method_6104(class_1268.field_5808);
							ClientPlayNetworking.send(new DestroyPayload(pos));
						}
					}

					// Pickaxe clicks on tracked pieces return field_21466 whether or not a request
					// was sent.
					return class_1269.field_21466;
				}
				return class_1269.field_5814;
			}
			return class_1269.field_5811;
		});

		// Draws the gun crosshair, the ammo counter, a cooldown overlay on the selected slot and,
		// when enabled, the build UI. Nothing is drawn without a player or while
		// field_1690.field_1842 is set.
		HudRenderCallback.EVENT.register((context, tickDelta) -> {
			class_310 client = class_310.method_1551();
			if (client.field_1724 == null || client.field_1690.field_1842)
				return;

			class_1799 held = client.field_1724.method_6047();

			boolean isAR = held.method_31574(ModItems.ASSAULT_RIFLE);
			boolean isPump = held.method_31574(ModItems.PUMP_SHOTGUN);

			// 照準 (ADS時は小さめ、通常時は+)
			if (client.field_1690.method_31044().method_31034() && (isAR || isPump) && !buildMode) {
				// Holding field_1904 switches to the tighter, more transparent crosshair.
				boolean isAiming = client.field_1690.field_1904.method_1434();
				int cx = client.method_22683().method_4486() / 2;
				int cy = client.method_22683().method_4502() / 2;
				int color = isAiming ? 0xAAFFFFFF : 0xFFFFFFFF; // ADS時は半透明

				if (isAR) {
					// Bars are drawn at half scale around the centre, so gap 10 and length 10 put
					// the top bar 5 to 10 pixels above centre; aiming shrinks that to 2 to 5
					// pixels.
					int gap = isAiming ? 4 : 10;
					int len = isAiming ? 6 : 10;
					class_4587 matrices = context.method_51448();
					matrices.method_22903();
					matrices.method_46416(cx, cy, 0);
					matrices.method_22905(0.5f, 0.5f, 1.0f);
					context.method_25294(-1, -gap - len, 1, -gap, color); // 上
					context.method_25294(-1, gap, 1, gap + len, color); // 下
					context.method_25294(-gap - len, -1, -gap, 1, color); // 左
					context.method_25294(gap, -1, gap + len, 1, color); // 右
					matrices.method_22909();
				} else if (isPump) {
					// ショットガンの照準（四角枠）
					int size = isAiming ? 20 : 30;
					// Draws an outline square centred on the screen, 30 pixels wide, or 20 while
					// aiming.
					context.method_49601(cx - size / 2, cy - size / 2, size, size, color);
				}

			}

			// 弾数
			String ammoText = "";
			boolean noAmmoAtAll = false;
			// Shows magazine over capacity, for example 12 / 30. The text turns red and an OUT OF
			// AMMO label appears when both the magazine and the matching bullet item in the
			// inventory are empty.
			if (isAR) {
				ammoText = getAmmo(held, maxArAmmo) + " / " + maxArAmmo;
				if (getAmmo(held, maxArAmmo) <= 0 && getAmmoCount(client.field_1724, ModItems.MEDIUM_BULLET) <= 0)
					noAmmoAtAll = true;
			} else if (isPump) {
				ammoText = getAmmo(held, maxShotgunAmmo) + " / " + maxShotgunAmmo;
				if (getAmmo(held, maxShotgunAmmo) <= 0 && getAmmoCount(client.field_1724, ModItems.GUNPOWDER_BULLET) <= 0)
					noAmmoAtAll = true;
			}

			if (!ammoText.isEmpty()) {
				context.method_25303(client.field_1772, ammoText, 10, client.method_22683().method_4502() - 20,
						noAmmoAtAll ? 0xFFFF0000 : 0xFFFFFF);
				if (noAmmoAtAll)
					context.method_25303(client.field_1772, "OUT OF AMMO",
							client.method_22683().method_4486() / 2 - client.field_1772.method_1727("OUT OF AMMO") / 2,
							client.method_22683().method_4502() / 2 + 20, 0xFFFF0000);
			}

			if (!buildMode && (isAR || isPump)) {
				int slot = client.field_1724.method_31548().field_7545;
				// Left edge of the selected hotbar slot: with a 400-pixel-wide screen and slot 3,
				// this is 200 - 91 + 60 + 2 = 171.
				int x = client.method_22683().method_4486() / 2 - 91 + (slot * 20) + 2;
				int y = client.method_22683().method_4502() - 20;

				float progress = 0;
				// Reload takes priority over shot delay. For example, reloadTimer 30 during a
				// rifle reload gives 0.5, and shotDelay 2 after a rifle shot also gives 0.5.
				if (reloadTimer > 0)
					progress = reloadTimer / (isReloadingAR ? 60f : 20f);
				else if (shotDelay > 0)
					progress = shotDelay / (isAR ? 4f : 20f);

				if (progress > 0) {
					// The overlay fills the 16-pixel slot from the bottom, so a progress of 0.5
					// gives an 8-pixel bar.
					int height = Math.round(16 * progress);
					if (height > 0)
						context.method_25294(x, y + 16 - height, x + 16, y + 16, 0x7FFFFFFF);
				}
			}

			if (FortniteBuildConfig.showBuildUI)
				renderUI(context);
		});

		// 反動によるカメラ跳ね上がり演出
		WorldRenderEvents.LAST.register(context -> {
			class_310 client = class_310.method_1551();
			if (client.field_1724 == null)
				return;

			// バネ的な減衰処理
			if (visualRecoil > 0.0f && !client.field_1690.field_1842) {
				float delta = context.tickCounter().method_60637(false);
				// Blends the previous and current tick values by the frame's partial tick: with
				// 1.5 decayed to 1.275, a delta of 0.5 gives 1.3875.
				float lerpedRecoil = class_3532.method_16439(delta, lastVisualRecoil, visualRecoil);
				class_4587 matrices = context.matrixStack();

				matrices.method_22903();
				// カメラを少し上に向ける (数値が大きいほど跳ね上がる)
				matrices.method_22907(class_7833.field_40714.rotationDegrees(-lerpedRecoil * 2.0f));
				matrices.method_22909();
			}
		});

		// Draws the build preview after translucent geometry, passing the camera position so
		// renderPreview can translate each block relative to it.
		WorldRenderEvents.AFTER_TRANSLUCENT.register(ctx -> {
			if (previewPos != null)
				renderPreview(ctx.matrixStack(), ctx.camera().method_19326());
		});

		// Attacking an entity with a gun returns field_5814; gun damage is sent as DamagePayload
		// by shootAR and shootShotgun instead.
		AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
			class_1799 stack = player.method_5998(hand);
			if (stack.method_31574(ModItems.ASSAULT_RIFLE) || stack.method_31574(ModItems.PUMP_SHOTGUN))
				return class_1269.field_5814;
			return class_1269.field_5811;
		});

		// Runs the main per-tick logic in this order: UI toggle, recoil decay, reload bookkeeping
		// and completion, reload start, pickaxe damage, firing, empty-click sound, build mode
		// keys, then preview and placement. Reloads finish before firing is checked, and firing
		// cancels a reload in the same tick.
		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// 設定キー(O)でUI表示切替
			if (client.field_1724 == null)
				return;
			// Flips the build UI setting, saves it through FortniteBuildConfig and reports the new
			// state to the player.
			if (uiToggleKey.method_1436()) {
				FortniteBuildConfig.showBuildUI = !FortniteBuildConfig.showBuildUI;
				FortniteBuildConfig.save();
				client.field_1724.method_7353(
						class_2561.method_30163("建築UI: " + (FortniteBuildConfig.showBuildUI ? "オン" : "オフ")), true);
			}

			class_1799 held = client.field_1724.method_6047();

			// 減衰反動のカウント（跳ね上がり続けない）
			lastVisualRecoil = visualRecoil; // 前のフレームの値を保存

			// A shotgun's 4.0 becomes 3.4, then 2.89 and so on, and it falls under 0.01 and snaps
			// to zero after 37 ticks.
			visualRecoil *= 0.85f; // 回復速度を早めに設定
			if (visualRecoil < 0.01f)
				visualRecoil = 0f;

			// Moves pitch by a quarter of the pending kick each tick. A shotgun's 5.0 moves it
			// 1.25, then 0.9375 and so on, for about 5 in total; the last remainder under 0.01 is
			// dropped.
			if (recoilVelocity > 0.01f) {
				float move = recoilVelocity * 0.25f; // 跳ね上がる際の「一撃の大きさ」
				client.field_1724.method_36457(client.field_1724.method_36455() - move);
				recoilVelocity -= move; // 蓄積された次の跳ね上がり分を消費
			} else {
				recoilVelocity = 0;
			}

			// isBuilding, set just below, covers items in the class_3489.field_15537 tag and three
			// specific items; holding one blocks reloads and firing.
			boolean isAR = held.method_31574(ModItems.ASSAULT_RIFLE);
			boolean isSG = held.method_31574(ModItems.PUMP_SHOTGUN);
			// 建築アイテムかどうか判定
			boolean isBuilding = held.method_31573(class_3489.field_15537) || held.method_31574(class_1802.field_20412)
					|| held.method_31574(class_1802.field_20391) || held.method_31574(class_1802.field_20390);

			// 取り出しアニメ進行
			if (!isAR && !isSG)
				equipProgress = 0f;
			else if (equipProgress < 1.0f)
				equipProgress += 0.1f;

			// Counts the shot delay down once per tick, so a rifle's 4 allows a shot every fourth
			// tick and a full 30-round magazine empties in about 120 ticks.
			if (shotDelay > 0)
				shotDelay--;

			// --- 銃リロードロジック ---
			if (client.field_1724.method_31548().field_7545 != reloadingSlot) {
				// Changing the selected slot cancels any reload. While idle, reloadingSlot is -1,
				// so this branch also runs then and just clears the already idle state again.
				isReloadingAR = false;
				isReloadingSG = false;
				reloadTimer = 0;
				reloadingSlot = -1;
			}

			// リロードキーで腕を振り、持ち替えアニメーションをリセットする
			if (reloadKey.method_1436()) {
				client.field_1724.method_6104(class_1268.field_5808);
				client.field_1773.field_4012.method_3215(class_1268.field_5808);
			}

			// The timer counts down first, and the reload step completes on the tick it reaches
			// zero.
			if (reloadTimer > 0) {
				reloadTimer--;

				// リロード中は持ち替えアニメーションをリセットし続ける
				if (isReloadingAR || isReloadingSG) {
					client.field_1773.field_4012.method_3215(class_1268.field_5808);
				}

				if (reloadTimer == 0) {
					if (isReloadingAR) {
						// Loads as much as fits from the inventory: 12 in the magazine with 7
						// bullets held gives req 18 and toReload 7, ending at 19. Creative players
						// fill to 30.
						int cAmmo = getAmmo(held, maxArAmmo);
						int req = maxArAmmo - cAmmo;
						int have = client.field_1724.method_7337() ? req : getAmmoCount(client.field_1724, ModItems.MEDIUM_BULLET);
						int toReload = Math.min(req, have);
						if (toReload > 0) {
							consumeAmmoAmount(client.field_1724, ModItems.MEDIUM_BULLET, toReload);
							setAmmoClient(held, cAmmo + toReload);
							client.field_1724.method_5783(class_3417.field_14725.comp_349(), 1, 2.0f);
						}
						isReloadingAR = false; // ARのみ終了
					} else if (isReloadingSG) {
						// ショットガン（1発リロードループ）
						int cAmmo = getAmmo(held, maxShotgunAmmo);
						// Loads one shell per step, and creative counts as one shell available.
						// From 2 shells, with enough held, shells load 20, 40 and 60 ticks after
						// the start, reaching 5 and ending with the completion sound.
						int have = client.field_1724.method_7337() ? 1 : getAmmoCount(client.field_1724, ModItems.GUNPOWDER_BULLET);
						if (have > 0 && cAmmo < maxShotgunAmmo) {
							consumeAmmoAmount(client.field_1724, ModItems.GUNPOWDER_BULLET, 1);
							setAmmoClient(held, cAmmo + 1);
							client.field_1724.method_5783(class_3417.field_14962, 1f, 1.2f); // カチッ音
							// This follow-up check reads the client inventory, which
							// consumeAmmoAmount does not reduce, so the shell just used is still
							// counted here.
							if (cAmmo + 1 < maxShotgunAmmo && (client.field_1724.method_7337()
									|| getAmmoCount(client.field_1724, ModItems.GUNPOWDER_BULLET) > 0)) {
								reloadTimer = 20; // 次の再充填へ
								client.field_1724.method_7357().method_7906(ModItems.PUMP_SHOTGUN, 20);

							} else {
								isReloadingSG = false; // 終了
								client.field_1724.method_5783(class_3417.field_14725.comp_349(), 1, 2.0f); // 完了音
							}
						} else {
							isReloadingSG = false;
						}
					}
				}
			}

			// ガード節
			if (!isAR || isBuilding)
				isReloadingAR = false;
			// Switching to a non-gun item or to a building item drops the reload flag, and the
			// next check zeroes the timer so the reload does not resume later.
			if (!isSG || isBuilding)
				isReloadingSG = false;
			if (!isReloadingAR && !isReloadingSG)
				reloadTimer = 0;

			// Polls GLFW_KEY_R on the window through class_3675.method_15987, independent of the
			// reloadKey binding, so rebinding reload does not change this trigger.
			boolean rPressed = class_3675.method_15987(client.method_22683().method_4490(), GLFW.GLFW_KEY_R);
			// Holding attack with an empty magazine also starts a reload.
			boolean autoReload = client.field_1690.field_1886.method_1434()
					&& ((isAR && getAmmo(held, maxArAmmo) <= 0) || (isSG && getAmmo(held, maxShotgunAmmo) <= 0));

			// リロード開始判定
			if (!isBuilding && (rPressed || autoReload) && reloadTimer <= 0) {
				// A reload starts only with a non-full magazine and either bullets held or
				// creative mode. The rifle takes 60 ticks and the shotgun's first step 20, and
				// each is mirrored by an item cooldown of the same length.
				if (isAR && getAmmo(held, maxArAmmo) < maxArAmmo
						&& (client.field_1724.method_7337() || getAmmoCount(client.field_1724, ModItems.MEDIUM_BULLET) > 0)) {
					isReloadingAR = true;
					reloadTimer = 60;
					reloadingSlot = client.field_1724.method_31548().field_7545;
					client.field_1724.method_7357().method_7906(ModItems.ASSAULT_RIFLE, 60);
				} else if (isSG && getAmmo(held, maxShotgunAmmo) < maxShotgunAmmo
						&& (client.field_1724.method_7337() || getAmmoCount(client.field_1724, ModItems.GUNPOWDER_BULLET) > 0)) {
					isReloadingSG = true;
					reloadTimer = 20; // 最初の「開き」動作
					reloadingSlot = client.field_1724.method_31548().field_7545;
					client.field_1724.method_7357().method_7906(ModItems.PUMP_SHOTGUN, 20);
				}
			}

			// ★破壊ロジック（クリック時のみ・しきい値到達時に一括破壊）
			if (client.field_1690.field_1886.method_1434() && !buildMode) {
				// Runs every tick the attack key is held outside build mode while aimed at a
				// build-type block; the pickaxe cooldown set below limits it to one hit per 10
				// ticks.
				class_239 hit = client.field_1765;
				if (hit != null && hit.method_17783() == class_239.class_240.field_1332) {
					class_2338 pos = ((class_3965) hit).method_17777();
					class_2680 state = client.field_1687.method_8320(pos);

					if (isValidBuildBlock(state.method_26204())) {
						if (client.field_1761 != null)
							client.field_1761.method_2925();

						if (held.method_31574(ModItems.PICKAXE)
								&& !client.field_1724.method_7357().method_7904(ModItems.PICKAXE)) {
							Set<class_2338> hitPiece = getPieceAt(pos);

							if (hitPiece != null) {
								// サーバーへ送信する座標を決める（他ピースと共有していないブロックを優先）
								class_2338 uniquePos = null;
								// Sends a position that belongs to no other piece, so a lookup by
								// that position resolves to hitPiece rather than an overlapping
								// piece; the hit position is used only when every block is shared.
								for (class_2338 p : hitPiece) {
									if (!isBlockShared(p, hitPiece)) {
										uniquePos = p;
										break;
									}
								}
								// 万が一見つからなければhitPos
								if (uniquePos == null)
									uniquePos = pos;

								// サーバーへの通知（ダメージ計算用）
								ClientPlayNetworking.send(new DestroyPayload(uniquePos));

								// クールダウン処理
								client.field_1724.method_7357().method_7906(ModItems.PICKAXE, 10);
								client.field_1724.method_6104(class_1268.field_5808);

								// Predicts health locally: a wood piece at 2 drops to 1, shown as
								// crack stage 5, and the next hit reaches 0 and removes it; brick
								// needs four hits.
								boolean isStone = isStonePieceSafe(hitPiece);
								int maxHP = isStone ? 4 : 2;

								// 1ダメージずつ減らす
								int currentHP = pieceHealth.getOrDefault(hitPiece, maxHP);
								int newHP = currentHP - 1;

								// 壊れたかどうかの判定だけやる
								if (newHP <= 0) {
									// Removing the piece locally at once means later clicks on the
									// same blocks find no piece and send nothing more.
									destroyPiece(client.field_1687, hitPiece, isStone, client.field_1724);
								} else {
									pieceHealth.put(hitPiece, newHP);
									// 破壊ステージを更新
									updateBreakProgress(hitPiece, newHP, maxHP);

									addParticles(pos, isStone);
									playSound(client.field_1724, pos, isStone, false);
								}
							}
						}
					}
				}
			}

			// 連射処理
			if (client.field_1690.field_1886.method_1434() && shotDelay <= 0 && !isBuilding) {
				// A pickaxe in hand never fires. Otherwise the held gun fires when its magazine
				// has rounds; an empty magazine with no bullets held only clicks, and one with
				// bullets held is handled by the automatic reload above.
				if (!held.method_31574(ModItems.PICKAXE)) {
					if (isSG) {
						if (getAmmo(held, maxShotgunAmmo) > 0) {
							// 発射した瞬間にリロードをキャンセルする
							isReloadingSG = false;
							// Shells already loaded by earlier reload steps stay in the magazine.
							reloadTimer = 0;

							shootShotgun(client);
							// The new count is read back from the stack, so firing at 5 stores 4
							// and sends 4 to the server.
							setAmmoClient(held, getAmmo(held, maxShotgunAmmo) - 1);
							shotDelay = 20;
						} else if (getAmmoCount(client.field_1724, ModItems.GUNPOWDER_BULLET) <= 0) {
							// The click starts only when the previous window has run out;
							// shotDelay 10 spaces out repeated attempts while attack is held.
							if (emptyClickTimer <= 0) {
								emptyClickTimer = 5;
								shotDelay = 10;
							}
						}
					} else if (isAR) {
						if (getAmmo(held, maxArAmmo) > 0) {
							// 発射した瞬間にリロードをキャンセルする
							isReloadingAR = false;
							reloadTimer = 0;

							shootAR(client);
							setAmmoClient(held, getAmmo(held, maxArAmmo) - 1);
							shotDelay = 4;
						} else if (getAmmoCount(client.field_1724, ModItems.MEDIUM_BULLET) <= 0) {
							if (emptyClickTimer <= 0) {
								emptyClickTimer = 5;
								shotDelay = 10;
							}
						}
					}
				}
			}

			// 空クリック音タイマー更新
			if (emptyClickTimer > 0) {
				// Sounds at the values 5 and 2 give two clicks three ticks apart within one
				// window.
				if (emptyClickTimer == 5 || emptyClickTimer == 2) {
					client.field_1724.method_5783(class_3417.field_15015.comp_349(), 1.0f, 2.0f);
				}
				emptyClickTimer--;
			}

			// The toggle key enters or leaves build mode. Entering does not choose a mode, so mode
			// stays as it was, NONE at first, for which getTargets yields nothing.
			if (toggleKey.method_1436())
				if (!buildMode)
					enterBuildMode(client);
				else
					exitBuildMode(client);

			// Each piece key selects its mode and enters build mode if needed, but never leaves
			// it.
			if (wallKey.method_1436()) {
				mode = Mode.WALL;
				if (!buildMode)
					enterBuildMode(client);
			}
			if (floorKey.method_1436()) {
				mode = Mode.FLOOR;
				if (!buildMode)
					enterBuildMode(client);
			}
			if (stairKey.method_1436()) {
				mode = Mode.STAIR;
				if (!buildMode)
					enterBuildMode(client);
			}
			if (roofKey.method_1436()) {
				mode = Mode.ROOF;
				if (!buildMode)
					enterBuildMode(client);
			}
			// Steps through 0, 1, 2 and 3, then back to 0.
			if (rotateKey.method_1436())
				rotation = (rotation + 1) % 4;

			// The preview exists only in build mode with the pencil held; otherwise it is cleared,
			// so nothing is drawn or placed.
			if (!buildMode || !held.method_31574(ModItems.PENCIL)) {
				previewPos = null;
				return;
			}
			// updatePreview must run before placement so that getTargets and canPlace use this
			// tick's anchor.
			updatePreview(client);
			if (previewPos == null)
				return;

			// Enforces a 100 ms wall-clock gap, so while attack is held a build lands about every
			// second tick at 20 ticks per second.
			long now = System.currentTimeMillis();
			if (now - lastBuildTime < 100)
				return;

			if (client.field_1690.field_1886.method_1434()) {
				class_2338[] t = getTargets(client);
				// consumeMaterial comes last in the chain because it removes an item; the checks
				// before it keep material from being spent on a blocked or empty placement.
				if (t != null && canPlace(client.field_1687, t) && consumeMaterial(client)) {
					place(client);
					lastBuildTime = now;
					lastConsumedItem = null;
				}
			}
		});

		// マズルフラッシュ演出
		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// Second tick handler: recomputes the muzzle point every tick so an active flash
			// follows the player's view.
			if (client.field_1724 == null || client.field_1687 == null)
				return;
			class_243 look = client.field_1724.method_5663();
			class_243 right = look.method_1036(new class_243(0, 1, 0)).method_1029();
			class_243 start = client.field_1724.method_5836(1.0F);
			// The muzzle sits 0.7 along the look vector and 0.3 along right from start, the same
			// offsets shootAR uses.
			class_243 muzzlePos = start.method_1019(look.method_1021(0.7)).method_1019(right.method_1021(0.3));
			if (arFlashTicks > 0) {
				client.field_1687.method_8406(class_2398.field_11251, muzzlePos.field_1352, muzzlePos.field_1351,
						muzzlePos.field_1350, 0, 0.05, 0);
				arFlashTicks--;
			}
			if (shotgunFlashTicks > 0) {
				client.field_1687.method_8406(class_2398.field_11237, muzzlePos.field_1352, muzzlePos.field_1351,
						muzzlePos.field_1350, 0, 0.1, 0);
				shotgunFlashTicks--;
			}
		});
	}

	/**
	 * Shows the piece's shared health as the same crack stage on every block: brick at 3 of 4
	 * gives 10 - (int) 7.5 = 3. Each block's hashCode is its overlay id, so destroyPiece can clear
	 * it with stage -1.
	 */
	private void updateBreakProgress(Set<class_2338> piece, int hp, int maxHP) {
		// ピース全体のHPを全ブロックの破壊進捗として表示する
		// 表示用ステージ (0~9)
		int stage = Math.max(0, Math.min(9, 10 - (int) ((float) hp / maxHP * 10.0f)));

		for (class_2338 p : piece) {
			class_310.method_1551().field_1769.method_8569(p.hashCode(), p, stage);
		}
	}

	/**
	 * Changes only local bookkeeping: overlays are cleared and the piece leaves the list and both
	 * maps. No block in the world is changed here.
	 */
	private void destroyPiece(class_1937 world, Set<class_2338> piece, boolean isStone, class_1657 player) {
		if (piece == null)
			return;

		// 破壊進捗の表示を消し、ピース情報を削除する
		for (class_2338 p : piece)
			class_310.method_1551().field_1769.method_8569(p.hashCode(), p, -1);

		// Removes by equality, so an equal set built by getTargetsForSync removes the entry placed
		// locally, and the other way round.
		builtPieces.remove(piece);
		pieceHealth.remove(piece);
		pieceIsStone.remove(piece);
	}

	/**
	 * Fires a rifle shot: adds recoil and a flash, and plays a sound and a muzzle particle. It
	 * then traces one ray and asks the server for 6 damage on the first entity hit before the
	 * first block.
	 */
	private void shootAR(class_310 client) {
		var p = client.field_1724;
		if (p == null)
			return;

		recoilVelocity += 1.0F; // 跳ね上がり速度

		// マズルフラッシュ開始
		arFlashTicks = 5;

		// 視覚的反動蓄積
		visualRecoil += 1.5f;

		// 音
		p.method_5783(class_3417.field_14600, 0.8f, 1.5f);

		// --- 着弾判定とエフェクト等 ---
		class_243 look = p.method_5663();

		class_243 start = p.method_5836(1.0F);
		class_243 right = look.method_1036(new class_243(0, 1, 0)).method_1029();
		class_243 muzzlePos = start.method_1019(look.method_1021(0.7)).method_1019(right.method_1021(0.3));
		p.method_37908().method_8406(class_2398.field_11248, muzzlePos.field_1352, muzzlePos.field_1351,
				muzzlePos.field_1350, look.field_1352 * 0.1, look.field_1351 * 0.1, look.field_1350 * 0.1);

		double range = 100.0;

		// 弾は最初のブロックで止まる (壁越しには当たらない)
		var end = p.method_37908().method_17742(new class_3959(start, start.method_1019(look.method_1021(range)),
				class_3959.class_3960.field_17558, class_3959.class_242.field_1348, p)).method_17784();

		// Entities are searched only between start and end, where end is where the block ray
		// stopped, so nothing behind that block is hit.
		class_3966 entityHit = class_1675.method_18075(p, start, end,
				p.method_5829().method_18804(look.method_1021(range)).method_1014(0.5),
				e -> !e.method_7325() && e.method_5863(), range * range);

		// The damage is only requested; the client changes nothing on the target.
		if (entityHit != null && entityHit.method_17782() != null) {
			float damage = 6.0f;
			ClientPlayNetworking.send(new DamagePayload(entityHit.method_17782().method_5628(), damage));

			// 着弾エフェクト（赤いダスト）
			for (int i = 0; i < 5; i++)
				p.method_37908().method_8406(
						new class_2390(new Vector3f(1.0f, 0.0f, 0.0f), 1.0f),
						entityHit.method_17784().field_1352, entityHit.method_17784().field_1351,
						entityHit.method_17784().field_1350,
						(p.method_59922().method_43058() - 0.5) * 0.1, p.method_59922().method_43058() * 0.1,
						(p.method_59922().method_43058() - 0.5) * 0.1);
		}
	}

	/**
	 * Fires a shotgun shot: eight pellets, each with its own spread, block stop, distance falloff
	 * and head bonus. Damage is summed per target and sent as one DamagePayload per target.
	 */
	private void shootShotgun(class_310 client) {
		var p = client.field_1724;
		if (p == null)
			return;

		// 反動を大きめにする
		recoilVelocity += 5.0F;

		// フラッシュ開始
		shotgunFlashTicks = 10;

		// 視覚的反動発生
		visualRecoil += 4.0f;

		// 音 (ショットガンっぽく)
		p.method_5783(class_3417.field_15152.comp_349(), 1.0f, 1.0f);

		// --- 着弾判定 ---
		class_243 look = p.method_5663();
		class_243 start = p.method_5836(1.0F);
		class_243 right = look.method_1036(new class_243(0, 1, 0)).method_1029();
		class_243 muzzlePos = start.method_1019(look.method_1021(0.5)).method_1019(right.method_1021(0.3));
		// Pellets reach 20 blocks, and damage falls off linearly to zero at that distance.
		float maxRange = 20.0f;

		// 当たった相手ごとのダメージ
		Map<class_1309, Float> damageByTarget = new HashMap<>();

		// 散弾：複数の弾を出す
		for (int i = 0; i < 8; i++) {
			// 発射エフェクト
			p.method_37908().method_8406(class_2398.field_11240, muzzlePos.field_1352, muzzlePos.field_1351,
					muzzlePos.field_1350,
					(look.field_1352 + (p.method_59922().method_43057() - 0.5f) * 0.4f) * 0.3,
					(look.field_1351 + (p.method_59922().method_43057() - 0.5f) * 0.4f) * 0.3,
					(look.field_1350 + (p.method_59922().method_43057() - 0.5f) * 0.4f) * 0.3);

			// 着弾計算
			class_243 shotDir = look.method_1031((p.method_59922().method_43058() - 0.5) * 0.2,
					(p.method_59922().method_43058() - 0.5) * 0.2, (p.method_59922().method_43058() - 0.5) * 0.2)
					.method_1029();

			// 弾は最初のブロックで止まる (壁越しには当たらない)
			class_243 end = p.method_37908().method_17742(new class_3959(start, start.method_1019(shotDir.method_1021(maxRange)),
					class_3959.class_3960.field_17558, class_3959.class_242.field_1348, p)).method_17784();

			class_3966 entityHit = class_1675.method_18075(p, start, end,
					p.method_5829().method_18804(shotDir.method_1021(maxRange)).method_1014(0.5),
					e -> !e.method_7325() && e.method_5863(), maxRange * maxRange);

			// Only entities of class_1309 take pellet damage; other entities hit are ignored here.
			if (entityHit != null && entityHit.method_17782() instanceof class_1309 livingTarget) {
				// 距離減衰ダメージ計算
				double dist = start.method_1022(entityHit.method_17784());
				// A pellet hitting at 5 blocks keeps 1 - 5/20 = 0.75 of its 2 damage, so it deals
				// 1.5.
				float falloff = (float) Math.max(0, 1.0 - (dist / maxRange));
				float dmg = 2.0f * falloff; // 1発 最大2ダメージ

				// ヘッドショット（散弾も判定）
				double headThreshold = livingTarget.method_23318()
						+ livingTarget.method_18381(livingTarget.method_18376()) - 0.25;
				// Hits above a threshold 0.25 below method_23318 plus method_18381 count as head
				// hits and deal 1.5 times damage, so the 5-block pellet does 2.25. Eight such
				// pellets total 18, and the maximum at point blank is 24.
				if (entityHit.method_17784().field_1351 > headThreshold) {
					dmg *= 1.5f;
					p.method_37908().method_8406(class_2398.field_11205, entityHit.method_17784().field_1352,
							entityHit.method_17784().field_1351, entityHit.method_17784().field_1350, 0, 0.2, 0);
				}

				// エフェクト
				p.method_37908().method_8406(class_2398.field_11209, entityHit.method_17784().field_1352,
						entityHit.method_17784().field_1351, entityHit.method_17784().field_1350, 0, 0.1, 0);

				// Summed per target, so several pellets on one entity become one request.
				damageByTarget.merge(livingTarget, dmg, Float::sum);
			}
		}

		// 相手ごとの累積ダメージを即送信
		damageByTarget.forEach((target, totalDamage) -> {
			// Totals of 0.1 or less are not sent, which drops lone pellets landing near the range
			// limit.
			if (totalDamage > 0.1f)
				ClientPlayNetworking.send(new DamagePayload(target.method_5628(), totalDamage));
		});
	}

	/**
	 * Every target must have method_26215 true or hold a class_2482 block, or the placement fails
	 * at once. At least one of the 26 neighbours of some target must have method_26215 false, so
	 * the piece touches something; an empty array returns false.
	 */
	private boolean canPlace(class_1937 world, class_2338[] positions) {
		boolean connected = false;
		for (class_2338 pos : positions) {
			class_2680 state = world.method_8320(pos);
			if (!state.method_26215() && !(state.method_26204() instanceof class_2482))
				return false;
			// A neighbour that is itself a target still counts when it holds a slab, since only
			// method_26215 is checked here.
			for (int x = -1; x <= 1; x++)
				for (int y = -1; y <= 1; y++)
					for (int z = -1; z <= 1; z++) {
						if (x == 0 && y == 0 && z == 0)
							continue;
						if (!world.method_8320(pos.method_10069(x, y, z)).method_26215())
							connected = true;
					}
		}
		return connected;
	}

	/**
	 * Casts up to 3 blocks along the player's view. On a block hit, the base is the hit position
	 * offset by method_17780; otherwise it is the ray's end point.
	 */
	private void updatePreview(class_310 client) {
		class_243 start = client.field_1724.method_5836(1.0F);
		class_243 look = client.field_1724.method_5828(1.0F);
		class_243 end = start.method_1019(look.method_1021(3.0));
		class_3965 hit = client.field_1687
				.method_17742(new class_3959(start, end, class_3959.class_3960.field_17559,
						class_3959.class_242.field_1348, client.field_1724));
		class_2338 base = hit.method_17783() == class_239.class_240.field_1332
				? hit.method_17777().method_10093(hit.method_17780())
				: class_2338.method_49638(end);
		// Snaps each coordinate to the nearest multiple of 3 with Math.round(v / 3f) * 3: 4
		// becomes 3, 5 becomes 6 and -4 becomes -3, so pieces line up on a 3-block grid.
		previewPos = new class_2338(Math.round(base.method_10263() / 3.0f) * 3, Math.round(base.method_10264() / 3.0f) * 3,
				Math.round(base.method_10260() / 3.0f) * 3);
		// Stairs are anchored one block toward method_10153 of the player's facing.
		if (mode == Mode.STAIR)
			previewPos = previewPos.method_10093(client.field_1724.method_5735().method_10153());
		// The result is cached in the canPlace field for renderPreview; the placement path checks
		// again with fresh targets.
		canPlace = canPlace(client.field_1687, getTargets(client));
	}

	/**
	 * Records the piece locally before changing blocks, then sets each target to its getState
	 * block with flags 19. Finally it tells the server the consumed item, the anchor, the packed
	 * mode and the facing.
	 */
	private void place(class_310 client) {
		class_2338[] targets = getTargets(client);
		if (targets == null || targets.length == 0)
			return;

		Set<class_2338> newPiece = new HashSet<>(Arrays.asList(targets));
		// Removing equal sets first keeps a rebuilt piece from creating a duplicate entry, and
		// resets its health.
		builtPieces.removeIf(piece -> piece.equals(newPiece));
		builtPieces.add(newPiece);
		pieceHealth.put(newPiece, mat == Material.WOOD ? 2 : 4);
		pieceIsStone.put(newPiece, mat == Material.BRICK);

		for (class_2338 target : targets)
			client.field_1687.method_8652(target, this.getState(client, target, previewPos), 19);

		// 消費したアイテムのIDを送信時に取得
		int itemId = -1;
		// Stays -1 when nothing was recorded, as for creative players, because consumeMaterial
		// returns before recording.
		if (lastConsumedItem != null) {
			itemId = class_7923.field_41178.method_10206(lastConsumedItem);
		}
		// Packs mode, rotation and material into one number: a brick STAIR at rotation 2 sends
		// 3*100 + 2*10 + 1 = 321. The facing is sent as its method_10146 id.
		ClientPlayNetworking.send(new BuildPayload(itemId, previewPos,
				mode.ordinal() * 100 + rotation * 10 + (mat == Material.WOOD ? 0 : 1),
				client.field_1724.method_5735().method_10146()));
	}

	/**
	 * Chooses the block for one target from mode and material. FLOOR gives a slab, STAIR gives
	 * stairs facing the rotated player direction, ROOF gives a slab on top with stairs around it,
	 * and WALL or anything else gives the full block.
	 */
	private class_2680 getState(class_310 client, class_2338 pos, class_2338 basePos) {
		class_2248 plank = mat == Material.WOOD ? class_2246.field_10161 : class_2246.field_10104;
		class_2248 stair = mat == Material.WOOD ? class_2246.field_10563 : class_2246.field_10089;
		class_2248 slab = mat == Material.WOOD ? class_2246.field_10119 : class_2246.field_10191;
		// Rotated by the same number of steps as in getTargets; only the STAIR branch uses it.
		class_2350 dir = client.field_1724.method_5735();
		for (int i = 0; i < rotation; i++)
			dir = dir.method_10170();

		if (mode == Mode.FLOOR)
			return slab.method_9564().method_11657(class_2482.field_11501, class_2771.field_12681);
		if (mode == Mode.STAIR) {
			return stair.method_9564().method_11657(class_2510.field_11571, dir).method_11657(class_2510.field_11565,
					class_2778.field_12710);
		}
		if (mode == Mode.ROOF) {
			// The one roof position from method_10084 of the anchor gets the same slab as a floor.
			if (pos.equals(basePos.method_10084()))
				return slab.method_9564().method_11657(class_2482.field_11501, class_2771.field_12681);

			int dx = pos.method_10263() - basePos.method_10263();
			int dz = pos.method_10260() - basePos.method_10260();

			// The four corners of the roof ring use stairs with class_2778.field_12708, each
			// facing a fixed direction chosen by its corner.
			if (dx == -1 && dz == -1)
				return stair.method_9564().method_11657(class_2510.field_11571, class_2350.field_11035)
						.method_11657(class_2510.field_11565, class_2778.field_12708);
			if (dx == 1 && dz == -1)
				return stair.method_9564().method_11657(class_2510.field_11571, class_2350.field_11039)
						.method_11657(class_2510.field_11565, class_2778.field_12708);
			if (dx == -1 && dz == 1)
				return stair.method_9564().method_11657(class_2510.field_11571, class_2350.field_11034)
						.method_11657(class_2510.field_11565, class_2778.field_12708);
			if (dx == 1 && dz == 1)
				return stair.method_9564().method_11657(class_2510.field_11571, class_2350.field_11043)
						.method_11657(class_2510.field_11565, class_2778.field_12708);

			// Edge positions use field_12710 stairs facing a fixed direction per side. Every ring
			// position has dx and dz in -1 to 1, not both 0, so each matches one branch.
			if (dz == -1)
				return stair.method_9564().method_11657(class_2510.field_11571, class_2350.field_11035)
						.method_11657(class_2510.field_11565, class_2778.field_12710);
			if (dz == 1)
				return stair.method_9564().method_11657(class_2510.field_11571, class_2350.field_11043)
						.method_11657(class_2510.field_11565, class_2778.field_12710);
			if (dx == -1)
				return stair.method_9564().method_11657(class_2510.field_11571, class_2350.field_11034)
						.method_11657(class_2510.field_11565, class_2778.field_12710);
			if (dx == 1)
				return stair.method_9564().method_11657(class_2510.field_11571, class_2350.field_11039)
						.method_11657(class_2510.field_11565, class_2778.field_12710);
		}
		// WALL positions, and any position not matched above, use the full block.
		return plank.method_9564();
	}

	/**
	 * Lists the nine positions a piece covers for the current mode, rotation and player facing.
	 * Returns an empty array when there is no preview or the mode is NONE.
	 */
	private class_2338[] getTargets(class_310 client) {
		if (previewPos == null)
			return new class_2338[0];
		class_2338[] targets;
		class_2350 d = client.field_1724.method_5735();
		for (int i = 0; i < rotation; i++)
			d = d.method_10170();

		switch (mode) {
			case WALL :
				// The wall starts two steps along d from the anchor via method_10079 and is three
				// rows high from there.
				class_2338 b = previewPos.method_10079(d, 2);
				targets = new class_2338[9];
				int i = 0;
				// Columns vary along x when d's axis is class_2350.class_2351.field_11051, and
				// along z otherwise.
				for (int y = 0; y < 3; y++)
					for (int x = -1; x <= 1; x++)
						targets[i++] = d.method_10166() == class_2350.class_2351.field_11051 ? b.method_10069(x, y, 0)
								: b.method_10069(0, y, x);
				break;
			case FLOOR :
				targets = new class_2338[9];
				i = 0;
				// A flat 3 by 3 at the anchor's height.
				for (int x = -1; x <= 1; x++)
					for (int z = -1; z <= 1; z++)
						targets[i++] = previewPos.method_10069(x, 0, z);
				break;
			case STAIR :
				targets = new class_2338[9];
				i = 0;
				// Step s moves s along d with method_10079 and s with method_10086, and each step
				// is three positions wide across d.
				for (int s = 0; s < 3; s++) {
					for (int side = -1; side <= 1; side++) {
						class_2338 p = previewPos.method_10079(d, s).method_10086(s);
						targets[i++] = d.method_10166() == class_2350.class_2351.field_11051 ? p.method_10069(side, 0, 0)
								: p.method_10069(0, 0, side);
					}
				}
				break;
			case ROOF :
				// Four neighbours from method_10095, method_10072, method_10078 and method_10067,
				// the four diagonal offsets, and method_10084; rotation and facing are not used.
				targets = new class_2338[]{previewPos.method_10095(), previewPos.method_10072(), previewPos.method_10078(),
						previewPos.method_10067(), previewPos.method_10069(1, 0, 1), previewPos.method_10069(-1, 0, 1),
						previewPos.method_10069(1, 0, -1), previewPos.method_10069(-1, 0, -1), previewPos.method_10084()};
				break;
			default :
				targets = new class_2338[0];
		}
		return targets;
	}

	// 回転情報を考慮してピースの座標を求める
	private static Set<class_2338> getTargetsForSync(class_2338 previewPos, int modeVal, int rotations, class_2350 d) {
		// Static mirror of getTargets for a piece received from the server, with modes given as 1
		// to 4 to match the Mode ordinals; any other number yields an empty set. It must stay in
		// step with getTargets, or the equality-based deduplication in the SyncBuildPayload
		// receiver stops matching local pieces.
		for (int i = 0; i < rotations; i++)
			d = d.method_10170();
		// A HashSet, so the result compares equal to the set place builds from getTargets' array,
		// whatever the order.
		Set<class_2338> targets = new HashSet<>();
		if (modeVal == 1) { // WALL
			class_2338 b = previewPos.method_10079(d, 2);
			for (int y = 0; y < 3; y++)
				for (int x = -1; x <= 1; x++)
					targets.add(d.method_10166() == class_2350.class_2351.field_11051 ? b.method_10069(x, y, 0)
							: b.method_10069(0, y, x));
		} else if (modeVal == 2) { // FLOOR
			for (int x = -1; x <= 1; x++)
				for (int z = -1; z <= 1; z++)
					targets.add(previewPos.method_10069(x, 0, z));
		} else if (modeVal == 3) { // STAIR
			for (int s = 0; s < 3; s++) {
				for (int side = -1; side <= 1; side++) {
					class_2338 p = previewPos.method_10079(d, s).method_10086(s);
					targets.add(d.method_10166() == class_2350.class_2351.field_11051 ? p.method_10069(side, 0, 0)
							: p.method_10069(0, 0, side));
				}
			}
		} else if (modeVal == 4) { // ROOF
			targets.add(previewPos.method_10095());
			targets.add(previewPos.method_10072());
			targets.add(previewPos.method_10078());
			targets.add(previewPos.method_10067());
			targets.add(previewPos.method_10069(1, 0, 1));
			targets.add(previewPos.method_10069(-1, 0, 1));
			targets.add(previewPos.method_10069(1, 0, -1));
			targets.add(previewPos.method_10069(-1, 0, -1));
			targets.add(previewPos.method_10084());
		}
		return targets;
	}

	/**
	 * Writes 24 vertices, four per face, into a buffer that renderPreview began in field_27382
	 * mode with field_1576 format; every vertex gets the same colour.
	 */
	private static void drawFilledBox(class_4587 matrices, class_4588 vertexConsumer, float minX, float minY, float minZ, float maxX, float maxY, float maxZ, float r, float g, float b, float a) {
		Matrix4f matrix = matrices.method_23760().method_23761();
		// 6個の面を描画 (各面4頂点)
		// 1. Front
		vertexConsumer.method_22918(matrix, minX, minY, maxZ).method_22915(r, g, b, a);
		vertexConsumer.method_22918(matrix, maxX, minY, maxZ).method_22915(r, g, b, a);
		vertexConsumer.method_22918(matrix, maxX, maxY, maxZ).method_22915(r, g, b, a);
		vertexConsumer.method_22918(matrix, minX, maxY, maxZ).method_22915(r, g, b, a);
		// 2. Back
		vertexConsumer.method_22918(matrix, minX, minY, minZ).method_22915(r, g, b, a);
		vertexConsumer.method_22918(matrix, minX, maxY, minZ).method_22915(r, g, b, a);
		vertexConsumer.method_22918(matrix, maxX, maxY, minZ).method_22915(r, g, b, a);
		vertexConsumer.method_22918(matrix, maxX, minY, minZ).method_22915(r, g, b, a);
		// 3. Top
		vertexConsumer.method_22918(matrix, minX, maxY, minZ).method_22915(r, g, b, a);
		vertexConsumer.method_22918(matrix, minX, maxY, maxZ).method_22915(r, g, b, a);
		vertexConsumer.method_22918(matrix, maxX, maxY, maxZ).method_22915(r, g, b, a);
		vertexConsumer.method_22918(matrix, maxX, maxY, minZ).method_22915(r, g, b, a);
		// 4. Bottom
		vertexConsumer.method_22918(matrix, minX, minY, minZ).method_22915(r, g, b, a);
		vertexConsumer.method_22918(matrix, maxX, minY, minZ).method_22915(r, g, b, a);
		vertexConsumer.method_22918(matrix, maxX, minY, maxZ).method_22915(r, g, b, a);
		vertexConsumer.method_22918(matrix, minX, minY, maxZ).method_22915(r, g, b, a);
		// 5. Left
		vertexConsumer.method_22918(matrix, minX, minY, minZ).method_22915(r, g, b, a);
		vertexConsumer.method_22918(matrix, minX, minY, maxZ).method_22915(r, g, b, a);
		vertexConsumer.method_22918(matrix, minX, maxY, maxZ).method_22915(r, g, b, a);
		vertexConsumer.method_22918(matrix, minX, maxY, minZ).method_22915(r, g, b, a);
		// 6. Right
		vertexConsumer.method_22918(matrix, maxX, minY, minZ).method_22915(r, g, b, a);
		vertexConsumer.method_22918(matrix, maxX, maxY, minZ).method_22915(r, g, b, a);
		vertexConsumer.method_22918(matrix, maxX, maxY, maxZ).method_22915(r, g, b, a);
		vertexConsumer.method_22918(matrix, maxX, minY, maxZ).method_22915(r, g, b, a);
	}

	/**
	 * Draws the preview for each target using the shape of the block getState would place, green
	 * when the cached canPlace is true and red otherwise. Translucent mode draws outlines and then
	 * filled faces; the other mode draws outlines only.
	 */
	private void renderPreview(class_4587 matrices, class_243 camera) {
		class_310 client = class_310.method_1551();
		// Checked again here because the render hook tests only previewPos.
		if (!buildMode || client.field_1687 == null || client.field_1724 == null || client.field_1690.field_1842
				|| previewPos == null)
			return;
		class_2338[] targets = getTargets(client);
		if (targets == null || targets.length == 0)
			return;

		// Read every frame, so a config change shows on the next frame.
		boolean translucent = FortniteBuildConfig.useTranslucentPreview;

		// 線の描画 (共通)
		class_4588 linesConsumer = client.method_22940().method_23000().getBuffer(class_1921.method_23594());

		if (translucent) {
			// 半透明モード: まず線を描画
			for (class_2338 target : targets) {
				class_2680 state = getState(client, target, previewPos);
				class_265 shape = state.method_26218(client.field_1687, target);
				matrices.method_22903();
				// Positions are camera-relative here, so each block is translated by its position
				// minus the camera position before its boxes are drawn.
				matrices.method_22904(target.method_10263() - camera.field_1352, target.method_10264() - camera.field_1351,
						target.method_10260() - camera.field_1350);
				for (class_238 box : shape.method_1090()) {
					float r = canPlace ? 0.2f : 1.0f;
					float g = canPlace ? 1.0f : 0.2f;
					float b = 0.2f;
					class_761.method_22982(matrices, linesConsumer, box, r, g, b, 0.8f);
				}
				matrices.method_22909();
			}

			// 面の描画 (半透明)
			RenderSystem.enableBlend();
			// Blending is turned on for the filled faces and turned off again after the draw, so
			// later rendering is not affected.
			RenderSystem.defaultBlendFunc();
			// POSITION_COLOR シェーダーで複数ブロックの面をまとめて描画する
			RenderSystem.setShader(class_757::method_34540);

			class_289 tessellator = class_289.method_1348();
			// One buffer collects every face of every target and is drawn once.
			class_287 buffer = tessellator.method_60827(class_293.class_5596.field_27382, class_290.field_1576);

			boolean hasVertices = false;
			for (class_2338 target : targets) {
				class_2680 state = getState(client, target, previewPos);
				class_265 shape = state.method_26218(client.field_1687, target);
				matrices.method_22903();
				matrices.method_22904(target.method_10263() - camera.field_1352, target.method_10264() - camera.field_1351,
						target.method_10260() - camera.field_1350);
				for (class_238 box : shape.method_1090()) {
					float r = canPlace ? 0.2f : 1.0f;
					float g = canPlace ? 1.0f : 0.2f;
					float b = 0.2f;
					// 面のみ描画 (透明度 0.15)
					drawFilledBox(matrices, buffer, (float) box.field_1323, (float) box.field_1322, (float) box.field_1321,
							(float) box.field_1320, (float) box.field_1325, (float) box.field_1324, r, g, b, 0.15f);
					hasVertices = true;
				}
				matrices.method_22909();
			}
			// The buffer is finished and drawn only when at least one box added vertices.
			if (hasVertices)
				class_286.method_43433(buffer.method_60800());
			RenderSystem.disableBlend();
		} else {
			// 不透明モード
			for (class_2338 target : targets) {
				class_2680 state = getState(client, target, previewPos);
				class_265 shape = state.method_26218(client.field_1687, target);
				matrices.method_22903();
				matrices.method_22904(target.method_10263() - camera.field_1352, target.method_10264() - camera.field_1351,
						target.method_10260() - camera.field_1350);
				for (class_238 box : shape.method_1090()) {
					// Outline-only mode uses pure green or red at alpha 0.4.
					class_761.method_22982(matrices, linesConsumer, box, canPlace ? 0.0f : 1.0f, canPlace ? 1.0f : 0.0f,
							0.0f, 0.4f);
				}
				matrices.method_22909();
			}
		}
	}

	/**
	 * Draws four mode icons, with the current one outlined, and the material icon beside them,
	 * scaled up while in build mode.
	 */
	private void renderUI(class_332 context) {
		class_310 client = class_310.method_1551();

		// F1（HUD非表示）時はUIを完全に非表示にする
		if (client.field_1690.field_1842)
			return;

		float scale = buildMode ? 1.3f : 0.8f;
		context.method_51448().method_22903();
		context.method_51448().method_22905(scale, scale, 1.0f);
		// Positions are divided by the scale so the bar stays at the same scaled distance from the
		// bottom-right corner: a width of 854 at scale 1.3 gives (int) (656.9 - 120) = 536.
		int baseX = (int) (client.method_22683().method_4486() / scale - 120);
		int y = (int) (client.method_22683().method_4502() / scale - 60);
		class_1799[] icons = {new class_1799(class_1802.field_8118), new class_1799(class_1802.field_8320),
				new class_1799(class_1802.field_8212), new class_1799(class_1802.field_8663)};
		for (int i = 0; i < 4; i++) {
			int x = baseX + i * 22;
			context.method_25294(x, y, x + 20, y + 20, 0x88000000);
			context.method_51427(icons[i], x + 2, y + 2);
			// Icon i belongs to mode ordinal i + 1, so NONE highlights nothing.
			if (i == mode.ordinal() - 1)
				context.method_49601(x, y, 20, 20, 0xFFFFFFFF);
		}
		context.method_51427(new class_1799(mat == Material.WOOD ? class_1802.field_8118 : class_1802.field_20390),
				baseX + 95, y);
		context.method_51448().method_22909();
	}

	/**
	 * Finds one building item for the current material and takes one from the client copy of the
	 * stack. Returns false when none is held, and true at once for creative players.
	 */
	private boolean consumeMaterial(class_310 client) {
		if (client.field_1724 == null)
			return false;
		if (client.field_1724.method_7337())
			return true;
		class_1661 inv = client.field_1724.method_31548();
		// Any item in these lists pays for a piece: eleven kinds for wood, six for brick.
		List<class_1792> validMaterials = (mat == Material.WOOD) ? Arrays.asList(class_1802.field_8118,
				class_1802.field_8113, class_1802.field_8191, class_1802.field_8842, class_1802.field_8651,
				class_1802.field_8404, class_1802.field_37507, class_1802.field_42687, class_1802.field_40213,
				class_1802.field_22031, class_1802.field_22032)
				: Arrays.asList(class_1802.field_20390, class_1802.field_20412, class_1802.field_20391,
						class_1802.field_20407, class_1802.field_20401, class_1802.field_20394);
		// Scans slots in index order and uses the first matching stack.
		for (int i = 0; i < inv.method_5439(); i++) {
			class_1799 stack = inv.method_5438(i);
			if (validMaterials.contains(stack.method_7909())) {
				lastConsumedItem = stack.method_7909(); // 消費したアイテムを記録
				// クライアント側でも count を減らす（クリエイティブではここに来ない）
				stack.method_7934(1);
				return true;
			}
		}
		return false;
	}

	/**
	 * The buildMode guard drops repeated calls, so the mode change is sent once; the selected slot
	 * is then set to 0 on the client.
	 */
	private void enterBuildMode(class_310 client) {
		if (client.field_1724 == null || buildMode)
			return;
		buildMode = true;

		// 1. サーバーにモード変更を通知
		ClientPlayNetworking.send(new FortniteBuildMod.ToggleBuildModePayload(true));

		// 2. クライアント側でもスロットを 0 に固定
		client.field_1724.method_31548().field_7545 = 0;
	}

	/**
	 * Clearing previewPos stops the preview from being drawn before the next tick runs.
	 */
	private void exitBuildMode(class_310 client) {
		if (client.field_1724 == null || !buildMode)
			return;
		buildMode = false;
		previewPos = null;

		// サーバーにモード変更を通知
		ClientPlayNetworking.send(new FortniteBuildMod.ToggleBuildModePayload(false));
	}
}
