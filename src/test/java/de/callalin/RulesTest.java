/*
 * Tries every command as the console, as bob without rights, with a name nobody online has, and
 * with wrong arguments, comparing the first reply line with the expected text. The third argument
 * of each assertEquals in a loop names the command, so a failure points at it.
 */
package de.callalin;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.GameMode;
import org.junit.jupiter.api.Test;

/** The console and permission checks, names that are not online, usages and the error path. */
class RulesTest extends ServerTest {
	@Test
	void theConsoleIsRefusedByThePlayerOnlyCommands() {
		for (String command : asList("heal", "day", "night", "fly", "i 1 1", "clear", "cc", "ping", "vanish", "enderchest", "workbench",
				"invsee bob", "repair", "weather rain")) {
			assertEquals(PREFIX + "You must be a player!", reply("console", command).get(0), command);
		}
		assertEquals(asList(PREFIX + "You musst be a player!"), reply("console", "feed"));
		assertEquals(asList(PREFIX + "Du musst ein Spieler sein!"), reply("console", "pvpe"));
		// Time still 0 shows that the refused /day and /night changed nothing.
		assertEquals(0, player("bob").getWorld().getTime());
	}

	@Test
	void aPlayerWithoutNodeOrOpIsRefused() {
		// bob holds neither op nor any node, so each of these must answer with NO_PERM first.
		for (String command : asList("heal", "pvpe", "gm 1", "day", "night", "fly", "i 1 1", "clear", "cc", "feed", "vanish", "enderchest",
				"workbench", "invsee alice", "ecclear alice", "repair", "repair all", "weather rain")) {
			assertEquals(NO_PERM, reply("bob", "bob: /" + command).get(0), command);
		}
		// /op and /deop answer a player without the right with the Unknown message, not NO_PERM.
		assertEquals(asList(PREFIX + "Unknown command!"), reply("bob", "bob: /op bob"));
		assertEquals(asList(PREFIX + "Unknown command!"), reply("bob", "bob: /deop alice"));
		assertEquals(GameMode.SURVIVAL, player("bob").getGameMode());
		// Neither refused command changed anyone's op state.
		assertTrue(player("alice").isOp() & !player("bob").isOp());
	}

	@Test
	void grantedNodesOpenTheirCommandsOnly() {
		// system.admin opens any command, here /day; a single node such as system.night opens only
		// its own command.
		run("perm bob system.admin", "bob: /day", "perm carol system.night", "carol: /night");
		assertEquals(PREFIX + "Change time to §aday§7!", messages("bob").get(0));
		assertEquals(18000, player("carol").getWorld().getTime());
		// With system.enderchest alone, carol's /ec alice opens carol's own chest, not alice's.
		run("perm carol system.enderchest", "carol: /ec alice");
		assertSame(player("carol").getEnderChest(), player("carol").getOpenInventory().getTopInventory());
		run("perm carol system.repair");
		// system.repair alone does not open /repair all.
		assertEquals(asList(NO_PERM), reply("carol", "carol: /repair all"));
	}

	@Test
	void aNameThatIsNotOnlineIsReported() {
		// zed never joins, so every command that takes a name must report it.
		for (String command : asList("heal zed", "feed zed", "gm zed 1", "i zed 1 1", "clear zed", "op zed", "ec zed", "invsee zed", "ecclear zed")) {
			assertEquals(PREFIX + "This player isn't online!", reply("alice", "alice: /" + command).get(0), command);
		}
		assertEquals(asList(PREFIX + "This Player isn't online!"), reply("alice", "alice: /deop zed"));
		// The console commands that take a name report it the same way.
		for (String command : asList("gamemode zed 1", "op zed", "deop zed", "ecclear zed")) {
			assertEquals(PREFIX + "This player isn't online!", reply("console", command).get(0), command);
		}
	}

	@Test
	void opAndDeopRefuseAPlayerAlreadyInThatState() {
		// Op and deop check the target's current state before acting, from a player and from the
		// console.
		assertEquals(asList(PREFIX + "This player is already an Operator!"), reply("alice", "alice: /op alice"));
		assertEquals(asList(PREFIX + "This player is already an Operator!"), reply("console", "op alice"));
		assertEquals(asList(PREFIX + "This player isn't an Operator!"), reply("alice", "alice: /deop bob"));
		assertEquals(asList(PREFIX + "This play isn't an Operator!"), reply("console", "deop bob"));
	}

	@Test
	void aWrongArgumentCountGetsTheUsage() {
		// Each pair is the text after the slash and the usage expected as the first reply line; an
		// out-of-range mode such as 9 also gets the usage.
		String[][] usages = { { "heal a b", "/heal <name>" }, { "feed a b", "/feed <name>" }, { "gm", "Gamemode (name) <modus>" },
				{ "gm 9", "Gamemode (name) <modus>" }, { "gm bob 9", "Gamemode (name) <modus>" }, { "day x", "/day" }, { "night x", "/night" },
				{ "fly x", "/fly" }, { "i 1", "/i (name) <ID> <Anzahl>" }, { "clear a b", "/clear (name)" }, { "cc x", "/chatclear" },
				{ "ping x", "/ping" }, { "op", "/op <name>" }, { "deop", "/deop <name>" }, { "vanish x", "/vanish" },
				{ "ec a b", "/enderchest (name" }, { "wb x", "/workbench" }, { "invsee", "/invsee <name>" }, { "ecclear", "/ecclear <name>" },
				{ "repair x", "/repair (all)" }, { "repair a b", "/repair (all)" }, { "weather", "/weather <sun/rain>" },
				{ "weather snow", "/weather <sun/rain>" } };
		for (String[] usage : usages) {
			assertEquals(PREFIX + usage[1], reply("alice", "alice: /" + usage[0]).get(0), usage[0]);
		}
		// The console's /gamemode needs both a name and a valid mode.
		for (String command : asList("gamemode bob", "gamemode bob 9")) {
			assertEquals(asList(PREFIX + "Gamemode (name) <modus>"), reply("console", command), command);
		}
		assertEquals(asList(PREFIX + "/op <name>"), reply("console", "op"));
		assertEquals(asList(PREFIX + "/deop <name>"), reply("console", "deop"));
		assertEquals(asList(PREFIX + "/ecclear <name>"), reply("console", "ecclear"));
	}

	@Test
	void aNonNumericItemGetsTheUsageAndNothingIsGiven() {
		// A non-numeric id gives the usage, and the inventory stays empty.
		assertEquals(asList(PREFIX + "/i (name) <ID> <Anzahl>"), reply("alice", "alice: /i abc 1"));
		assertEquals("[]", player("alice").getInventory().toString());
	}
}
