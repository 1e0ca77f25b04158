/*
 * Restarts with a config that sets only Message.NoPerm, then checks the two startup console lines,
 * that each command and alias from plugin.yml is bound to its Commands class, and that config.yml
 * then holds the defaults plus the file's own NoPerm value.
 */
package de.callalin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

class StartTest extends ServerTest {
	@Test
	void enablesFromPluginYmlRegistersEveryCommandAndWritesTheDefaultsKeepingTheFilesValue() throws Exception {
		start("Message:", "  NoPerm: Nope!");
		assertEquals(Arrays.asList("§8[§ePvPEssentials§8] §awurde erfolgreich gestartet§8!", "§8[§ePvPEssentials§8] §aPlugin by §cSampleDev§a!"),
				server.consoleMessages.subList(0, 2));
		// Pairs of command name and expected executor class name, split on spaces.
		String[] executors = ("heal Heal pvpessentials Help gamemode Gamemode gm Gamemode day Day night Night fly Fly i Give clear Clear cc Chatclear"
				+ " chatclear Chatclear system Version ping Ping feed Feed op Op vanish Vanish deop Deop enderchest Enderchest ec Enderchest"
				+ " workbench Workbench wb Workbench invsee Invsee ecclear Ecclear repair Repair weather Weather pvpe Help").split(" ");
		for (int i = 0; i < executors.length; i += 2) {
			assertEquals("Commands." + executors[i + 1], server.getPluginCommand(executors[i]).getExecutor().getClass().getName(), executors[i]);
		}

		Map<String, Map<String, Object>> config;
		try (InputStream in = new FileInputStream(configFile())) {
			config = new Yaml().load(in);
		}
		assertEquals("&6&lSystem&r&6 » &7", config.get("Message").get("Prefix"));
		assertEquals("&6&lSystem&r&6 » &7Unknown command!", config.get("Message").get("Unknown"));
		assertEquals("Nope!", config.get("Message").get("NoPerm"));
		assertEquals(true, config.get("Command").get("Vanish"));
		assertEquals(false, config.get("OnJoin").get("Auto-Deop"));
		// The file's NoPerm, not a default, is what a refused player now sees, after the prefix.
		assertEquals(Arrays.asList(PREFIX + "Nope!"), reply("bob", "bob: /heal"));
	}
}
