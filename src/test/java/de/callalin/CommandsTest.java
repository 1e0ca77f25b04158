/*
 * Drives each command through console lines such as "alice: /heal bob" and checks both the text
 * captured by reply and the player or world state afterwards. alice starts as op with ping 42, so
 * most commands run as her; bob and carol are plain players who serve as targets and as witnesses
 * of broadcasts. A line without a "name:" prefix runs as the console. Two tests restart the server
 * with a config snippet, to check the Vanish switch and Auto-Deop.
 */
package de.callalin;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

/** One test a job of the first commit's executors and of the quit listener. */
class CommandsTest extends ServerTest {
	/**
	 * Exact text /system sends, with § colour codes already in place; the console case and the
	 * player case both expect it unchanged.
	 */
	private static final String VERSION = "§7[§6§lPvPEssentials§r§7] §aPlugin by §4SampleDev §7[§6Version 1§7.§60§7]";

	/**
	 * Lowers health to 3 and food to 2, below the full 20 that heal and feed are expected to
	 * restore, so a refill shows in the asserts.
	 */
	private void hurt(String name) {
		player(name).setHealth(3);
		player(name).setFoodLevel(2);
	}

	@Test
	void healRefillsHealthAndFood() {
		hurt("alice");
		assertEquals(asList(PREFIX + "You were healed!"), reply("alice", "alice: /heal"));
		assertEquals(20, player("alice").getHealth());
		assertEquals(20, player("alice").getFoodLevel());
		hurt("bob");
		assertEquals(asList(PREFIX + "You healed the player §abob§7!"), reply("alice", "alice: /heal bob"));
		// The target gets its own notice as well as the sender's reply.
		assertEquals(PREFIX + "You were healed by §aalice §7!", last("bob"));
		assertEquals(20, player("bob").getHealth());
		assertEquals(20, player("bob").getFoodLevel());
	}

	@Test
	void feedRefillsFoodOnly() {
		hurt("alice");
		assertEquals(asList(PREFIX + "Your hunger was stilled!"), reply("alice", "alice: /feed"));
		assertEquals(20, player("alice").getFoodLevel());
		// Health stays at the 3 set by hurt, so feed must not touch it.
		assertEquals(3, player("alice").getHealth());
		hurt("bob");
		assertEquals(asList(PREFIX + "The hunger from§a bob §7was stilled!"), reply("alice", "alice: /feed bob"));
		assertEquals(PREFIX + "Your hunger was stilled from §aalice §7!", last("bob"));
		assertEquals(20, player("bob").getFoodLevel());
	}

	@Test
	void helpShowsFourPages() {
		List<String> first = reply("alice", "alice: /pvpessentials");
		// Page 1 is 8 lines, the first of them the header.
		assertEquals(8, first.size());
		assertEquals("§7---------------§8[§6System§8]§7---------------", first.get(0));
		assertEquals("§6/heal§8:§7 heal you", first.get(1));
		// No page number and page 1 give the same list.
		assertEquals(first, reply("alice", "alice: /pvpessentials 1"));
		assertEquals("§6/vanish§8: §7make you unvisible", reply("alice", "alice: /pvpe 2").get(1));
		assertEquals("§6/cc§8:§7 clear the chat", reply("alice", "alice: /pvpe 3").get(1));
		List<String> fourth = reply("alice", "alice: /pvpe 4");
		// Page 4 is 7 lines, one fewer than page 1.
		assertEquals(asList(7, "§6/ping§8: §7show the ping"), asList(fourth.size(), fourth.get(1)));
		// A page beyond 4 gives the usage instead of a page.
		assertEquals(asList(PREFIX + "/pvpessentials (1-4)"), reply("alice", "alice: /pvpe 5"));
	}

	@Test
	void gamemodeSetsTheModeByNumber() {
		// Modes go by number, as the asserts below pin down: 0 survival, 1 creative, 2 adventure,
		// 3 spectator.
		assertEquals(asList(PREFIX + "§aYour gamemode has been set to §a1§7!"), reply("alice", "alice: /gamemode 1"));
		assertEquals(GameMode.CREATIVE, player("alice").getGameMode());
		run("alice: /gm 2");
		assertEquals(GameMode.ADVENTURE, player("alice").getGameMode());
		// With two arguments the first names the target and the second the mode.
		run("alice: /gm bob 1");
		assertEquals(GameMode.CREATIVE, player("bob").getGameMode());
		// The console can set another player's mode, and that player is told.
		run("gamemode bob 3");
		assertEquals(GameMode.SPECTATOR, player("bob").getGameMode());
		assertEquals(PREFIX + "§aYour gamemode has been set to §a3§7!", last("bob"));
		run("alice: /gm 0");
		assertEquals(GameMode.SURVIVAL, player("alice").getGameMode());
	}

	@Test
	void dayAndNightSetTheSendersWorldTime() {
		World world = player("alice").getWorld();
		assertEquals(asList(PREFIX + "Change time to §anight§7!"), reply("alice", "alice: /night"));
		// Night is world time 18000 and day 6000, both in the sender's world.
		assertEquals(18000, world.getTime());
		assertEquals(asList(PREFIX + "Change time to §aday§7!"), reply("alice", "alice: /day"));
		assertEquals(6000, world.getTime());
	}

	@Test
	void flyTogglesAllowFlight() {
		assertEquals(asList(PREFIX + "You can §afly §7now!"), reply("alice", "alice: /fly"));
		assertTrue(player("alice").getAllowFlight());
		// A second /fly switches flight back off.
		assertEquals(asList(PREFIX + "You §ccannot fly §7anymore§7!"), reply("alice", "alice: /fly"));
		assertFalse(player("alice").getAllowFlight());
	}

	@Test
	void giveAddsTheItemToTheInventory() {
		// Inventories are compared by their text form, one id x amount entry per stack.
		assertEquals(asList(PREFIX + "You get the item §a1 §7x§a 10 §7!"), reply("alice", "alice: /i 1 10"));
		assertEquals("[1x10]", player("alice").getInventory().toString());
		// With three arguments the first names the receiver, who then gets the same notice as on a
		// self-give.
		assertEquals(asList(PREFIX + "You gave the player§a bob §7the item§a 276 §7 x§a 1 §7!"), reply("alice", "alice: /i bob 276 1"));
		assertEquals("[276x1]", player("bob").getInventory().toString());
		assertEquals(PREFIX + "You get the item §a276 §7x§a 1 §7!", last("bob"));
	}

	@Test
	void clearEmptiesTheInventory() {
		player("alice").getInventory().addItem(new ItemStack(1, 5));
		player("bob").getInventory().addItem(new ItemStack(1, 5));
		assertEquals(asList(PREFIX + "Your inventory has been cleared!"), reply("alice", "alice: /clear"));
		assertEquals("[]", player("alice").getInventory().toString());
		// Clearing another player's inventory sends the sender nothing; only the target is told.
		assertEquals(asList(), reply("alice", "alice: /clear bob"));
		assertEquals("[]", player("bob").getInventory().toString());
		assertEquals(PREFIX + "Your inventory has been cleared!", last("bob"));
	}

	@Test
	void systemSendsTheVersionToConsoleAndPlayer() {
		// The console gets the version too, unlike the player-only commands.
		assertEquals(asList(VERSION), reply("console", "system"));
		assertEquals(asList(VERSION), reply("bob", "bob: /system"));
	}

	@Test
	void pingShowsTheLatencyThePlayerJoinedWith() {
		// 42 is the ping alice joined with in ServerTest.
		assertEquals(asList(PREFIX + "Your ping: §a42ms§7."), reply("alice", "alice: /ping"));
	}

	@Test
	void opFromPlayerAndConsoleIsBroadcastToThoseWithTheRight() {
		// alice's reply is the broadcast itself; bob, opped by it, gets it too, while carol, with
		// neither op nor system.op, gets nothing.
		assertEquals(asList(PREFIX + "[alice: Opped bob]"), reply("alice", "alice: /op bob"));
		assertTrue(player("bob").isOp());
		assertEquals(PREFIX + "[alice: Opped bob]", last("bob"));
		assertEquals(asList(), player("carol").messages);
		// Once carol holds system.op she receives broadcasts; dave joins as a non-op target for
		// the console, which gets its own confirmation while the broadcast names Console.
		run("perm carol system.op", "join dave");
		assertEquals(asList(PREFIX + "You setted daveto an Operator!"), reply("console", "op dave"));
		assertTrue(player("dave").isOp());
		assertEquals(PREFIX + "[Console: Opped dave]", last("carol"));
		assertEquals(PREFIX + "[Console: Opped dave]", last("dave"));
	}

	@Test
	void deopFromPlayerAndConsoleIsBroadcastToThoseWithTheRight() {
		// The console ops bob and carol first, so both hold op when the broadcasts below go out.
		run("op bob", "op carol");
		assertEquals(asList(PREFIX + "[alice: De-opped bob]"), reply("alice", "alice: /deop bob"));
		assertFalse(player("bob").isOp());
		assertEquals(PREFIX + "[alice: De-opped bob]", last("carol"));
		// bob's last message is still the broadcast of carol's op, so the broadcast of his own
		// de-op never reached him.
		assertEquals(PREFIX + "[Console: Opped carol]", last("bob"));
		assertEquals(asList(PREFIX + "You removed Operator from §acarol §7!"), reply("console", "deop carol"));
		assertFalse(player("carol").isOp());
		assertEquals(PREFIX + "[Console: De-opped carol]", last("alice"));
	}

	@Test
	void vanishHidesFromEveryoneAndLaterJoinsThenShowsAgainAndIsOffWhenSwitchedOff() throws Exception {
		// alice is hidden from everyone online, and dave, joining later, cannot see her either;
		// vanish also allows her flight.
		assertEquals(asList(PREFIX + "You are now §ainvisible§7!"), reply("alice", "alice: /vanish"));
		assertFalse(player("bob").canSee(player("alice")));
		assertFalse(player("carol").canSee(player("alice")));
		run("join dave");
		assertFalse(player("dave").canSee(player("alice")));
		assertTrue(player("alice").getAllowFlight());
		// Switching back shows her again to all, dave included, and takes flight away.
		assertEquals(asList(PREFIX + "You are now §cvisible§7!"), reply("alice", "alice: /vanish"));
		assertTrue(player("bob").canSee(player("alice")));
		assertTrue(player("dave").canSee(player("alice")));
		assertFalse(player("alice").getAllowFlight());

		// A restart with Command.Vanish false makes /vanish answer with the Unknown message and
		// leave visibility alone.
		start("Command:", "  Vanish: false");
		assertEquals(asList(PREFIX + "Unknown command!"), reply("alice", "alice: /vanish"));
		assertTrue(player("bob").canSee(player("alice")));
	}

	@Test
	void enderchestOpensTheOwnOrTheNamedPlayersChest() {
		// Opening a chest sends no message; assertSame requires the open view's top to be the very
		// ender chest object.
		assertEquals(asList(), reply("alice", "alice: /enderchest"));
		assertSame(player("alice").getEnderChest(), player("alice").getOpenInventory().getTopInventory());
		// With a name, the named player's chest opens instead.
		run("alice: /ec bob");
		assertSame(player("bob").getEnderChest(), player("alice").getOpenInventory().getTopInventory());
	}

	@Test
	void workbenchOpensACraftingGrid() {
		assertEquals(asList(), reply("alice", "alice: /workbench"));
		assertEquals(InventoryType.WORKBENCH, player("alice").getOpenInventory().getType());
		// /wb after /ec still opens the workbench, replacing the chest view.
		run("alice: /ec", "alice: /wb");
		assertEquals(InventoryType.WORKBENCH, player("alice").getOpenInventory().getType());
	}

	@Test
	void invseeOpensTheTargetsInventory() {
		assertEquals(asList(), reply("alice", "alice: /invsee bob"));
		assertSame(player("bob").getInventory(), player("alice").getOpenInventory().getTopInventory());
	}

	@Test
	void ecclearEmptiesTheTargetsEnderChestFromPlayerAndConsole() {
		player("bob").getEnderChest().addItem(new ItemStack(264, 3));
		// A player and the console get the same confirmation, and the chest ends empty both times.
		assertEquals(asList(PREFIX + "The enderchest from §abob §7has been cleared!"), reply("alice", "alice: /ecclear bob"));
		assertEquals("[]", player("bob").getEnderChest().toString());
		player("bob").getEnderChest().addItem(new ItemStack(264, 3));
		assertEquals(asList(PREFIX + "The enderchest from §abob §7has been cleared!"), reply("console", "ecclear bob"));
		assertEquals("[]", player("bob").getEnderChest().toString());
	}

	@Test
	void repairResetsDurabilityOfTheHeldItemOrOfAllThatWearDown() {
		CraftPlayer alice = player("alice");
		// 276 and 277 both have a maximum durability in Material (1561), so their damage values
		// count as wear.
		alice.getInventory().setItemInHand(new ItemStack(276, 1, (short) 100));
		alice.getInventory().setItem(5, new ItemStack(277, 1, (short) 40));
		// Plain /repair resets only the held item; the item in slot 5 keeps damage 40.
		assertEquals(asList(PREFIX + "§aThe item in your hand has been repaired§7!"), reply("alice", "alice: /repair"));
		assertEquals("[276x1, 277x1 (damage 40)]", alice.getInventory().toString());
		// Id 35 has maximum durability 0 in Material, so its damage value 14 is a variant and
		// plain /repair leaves it alone.
		alice.getInventory().setItemInHand(new ItemStack(35, 1, (short) 14));
		run("alice: /repair");
		assertEquals("[35x1 (damage 14), 277x1 (damage 40)]", alice.getInventory().toString());
		alice.getInventory().setItem(9, new ItemStack(306, 1, (short) 7));
		alice.getInventory().setItem(10, new ItemStack(373, 1, (short) 8197));
		// /repair all resets every item that wears down, 277 and 306 (armour, in Material's 298 to
		// 317 range), but keeps the damage values of 35 and 373, whose maximum durability is 0.
		assertEquals(asList(PREFIX + "§aAll items has been repaired§7!"), reply("alice", "alice: /repair all"));
		assertEquals("[35x1 (damage 14), 277x1, 306x1, 373x1 (damage 8197)]", alice.getInventory().toString());
	}

	@Test
	void weatherRainStartsStormAndThunderAndSunEndsThem() {
		World world = player("alice").getWorld();
		// /weather rain sends no message and turns on both storm and thunder; sun turns both off.
		assertEquals(asList(), reply("alice", "alice: /weather rain"));
		assertTrue(world.hasStorm());
		assertTrue(world.isThundering());
		run("alice: /weather sun");
		assertFalse(world.hasStorm());
		assertFalse(world.isThundering());
	}

	@Test
	void quittingOperatorKeepsOpUnlessAutoDeopIsOn() throws Exception {
		// By default alice is still op after quitting and rejoining; with OnJoin.Auto-Deop true
		// she rejoins without op.
		run("quit alice", "join alice");
		assertTrue(player("alice").isOp());
		start("OnJoin:", "  Auto-Deop: true");
		run("quit alice", "join alice");
		assertFalse(player("alice").isOp());
	}
}
