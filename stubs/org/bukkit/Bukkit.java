// Stand-in for the Bukkit 1.8 API, which is not served here: the static entry point, handing on
// to the stand-in server (org.bukkit.craftbukkit.v1_8_R3.CraftServer).
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	private static CraftServer server;

	private Bukkit() {
	}

	public static void setServer(CraftServer server) {
		Bukkit.server = server;
	}

	public static CraftServer getServer() {
		return server;
	}

	public static ConsoleCommandSender getConsoleSender() {
		return server.getConsoleSender();
	}

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}

	public static Player getPlayer(String name) {
		return server.getPlayer(name);
	}

	public static Player getPlayerExact(String name) {
		return server.getPlayerExact(name);
	}

	public static Collection<? extends Player> getOnlinePlayers() {
		return server.getOnlinePlayers();
	}
}
