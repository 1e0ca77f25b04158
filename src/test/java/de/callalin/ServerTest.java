package de.callalin;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** Enables the plug-in from plugin.yml in the stand-in server and joins alice (op, ping 42), bob and carol. */
abstract class ServerTest {
	static final String PREFIX = "§6§lSystem§r§6 » §7";
	static final String NO_PERM = PREFIX + "You have no permissions for this command!";

	@TempDir
	File dir;
	CraftServer server;

	@BeforeEach
	void setUp() throws Exception {
		start();
	}

	/** Writes the given lines to config.yml, if any, then starts a new server. */
	void start(String... config) throws Exception {
		if (config.length > 0) {
			File file = configFile();
			file.getParentFile().mkdirs();
			Files.write(file.toPath(), Arrays.asList(config), StandardCharsets.UTF_8);
		}
		server = new CraftServer(dir);
		server.start();
		run("join alice 42", "join bob", "join carol", "op alice");
	}

	File configFile() {
		return new File(dir, "plugins/PvPEssentials/config.yml");
	}

	void run(String... lines) {
		for (String line : lines) {
			server.handle(line);
		}
	}

	CraftPlayer player(String name) {
		return server.getPlayerExact(name);
	}

	List<String> messages(String name) {
		return name.equals("console") ? server.consoleMessages : player(name).messages;
	}

	String last(String name) {
		List<String> messages = messages(name);
		return messages.get(messages.size() - 1);
	}

	/** What the player (or "console") received while the console line ran. */
	List<String> reply(String name, String line) {
		int before = messages(name).size();
		run(line);
		return new ArrayList<String>(messages(name).subList(before, messages(name).size()));
	}
}
