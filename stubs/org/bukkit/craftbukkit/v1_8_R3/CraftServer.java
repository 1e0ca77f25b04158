// Stand-in for the Minecraft 1.8 server, CraftBukkit v1_8_R3 (a host program, not rebuilt): it
// loads the plug-in from plugin.yml and enables it, runs the commands and chat of players and the
// console, and reads console lines from standard input (see README.md).
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class CraftServer {
	private static final Pattern SAID = Pattern.compile("(\\S+): (.*)");
	private final File root;
	private final PrintStream out;
	private final World world = new World("world");
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final Map<String, CraftPlayer> players = new LinkedHashMap<String, CraftPlayer>();
	/** Operators by name, kept across quit and join like the server's ops list. */
	private final Set<String> ops = new HashSet<String>();
	/** Nodes granted by the console's perm line, in place of a permissions plug-in. */
	private final Map<String, Set<String>> grants = new HashMap<String, Set<String>>();
	/** Every message the console received, in order. */
	public final List<String> consoleMessages = new ArrayList<String>();
	private final ConsoleCommandSender console = new ConsoleCommandSender() {
		public void sendMessage(String message) {
			consoleMessages.add(message);
			print(message);
		}

		public String getName() {
			return "CONSOLE";
		}
	};
	private String pluginName;
	private JavaPlugin plugin;

	/** A server whose plug-ins keep their data under root/plugins/. */
	public CraftServer(File root) throws UnsupportedEncodingException {
		this.root = root;
		this.out = new PrintStream(System.out, true, "UTF-8");
		Bukkit.setServer(this);
	}

	public static void main(String[] args) throws Exception {
		CraftServer server = new CraftServer(new File("."));
		server.start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			try {
				if (!server.handle(line)) {
					break;
				}
			} catch (RuntimeException e) {
				server.print("Cannot run \"" + line + "\": " + e.getMessage());
			}
		}
		server.stop();
	}

	/** Loads plugin.yml from the classpath, creates its main class with the data folder plugins/<name>/ and enables it. */
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		// Only the one plug-in whose plugin.yml is on the classpath is loaded, unlike Bukkit,
		// which loads every plug-in jar found in the plugins folder.
		Map<String, Object> description = (Map<String, Object>) new Yaml().load(CraftServer.class.getClassLoader().getResourceAsStream("plugin.yml"));
		pluginName = (String) description.get("name");
		for (String name : ((Map<String, Object>) description.get("commands")).keySet()) {
			commands.put(name.toLowerCase(), new PluginCommand(name));
		}
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(new File(root, "plugins/" + pluginName));
		plugin.onEnable();
	}

	public void stop() {
		plugin.onDisable();
	}

	/** Runs one console line (see README.md); false for "stop". */
	public boolean handle(String line) {
		Matcher said = SAID.matcher(line);
		if (said.matches()) {
			CraftPlayer player = online(said.group(1));
			if (said.group(2).startsWith("/")) {
				dispatchCommand(player, said.group(2).substring(1));
			} else {
				chat(player, said.group(2));
			}
			return true;
		}
		String[] words = line.trim().split(" +");
		switch (words[0]) {
		case "stop":
			return false;
		case "join":
			players.put(words[1].toLowerCase(), new CraftPlayer(this, words[1], words.length > 2 ? Integer.parseInt(words[2]) : 0));
			pluginManager.callEvent(new PlayerJoinEvent(online(words[1])));
			print(words[1] + " joined the game");
			break;
		case "quit":
			pluginManager.callEvent(new PlayerQuitEvent(online(words[1])));
			players.remove(words[1].toLowerCase());
			print(words[1] + " left the game");
			break;
		case "perm":
			grants.computeIfAbsent(words[1].toLowerCase(), name -> new HashSet<String>()).add(words[2].toLowerCase());
			break;
		case "look":
			look(online(words[1]));
			break;
		case "":
			break;
		default:
			dispatchCommand(console, line.trim());
		}
		return true;
	}

	/** As the server runs a command: an unknown name and an executor's exception are answered, and the server goes on. */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		PluginCommand command = getPluginCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		try {
			return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException e) {
			print("Unhandled exception executing command '" + commandLine + "' in plugin " + pluginName + ": " + e);
			sender.sendMessage("\u00A7cAn internal error occurred while attempting to perform this command");
			return false;
		}
	}

	/** Fires the chat event, then every online player gets the message as the listeners left it. */
	public void chat(CraftPlayer player, String message) {
		// The event is fired on the calling thread and has no cancel flag, so every online player
		// always gets the message. In Bukkit, a player's chat fires this event asynchronously, and
		// a cancelled event is not broadcast.
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, message);
		pluginManager.callEvent(event);
		for (CraftPlayer all : players.values()) {
			all.sendMessage("<" + player.getName() + "> " + event.getMessage());
		}
	}

	private void look(CraftPlayer player) {
		List<String> hiddenFrom = new ArrayList<String>();
		List<String> cannotSee = new ArrayList<String>();
		Inventory top = player.getOpenInventory().getTopInventory();
		String open = top.getType().toString();
		for (CraftPlayer other : players.values()) {
			if (!other.canSee(player)) {
				hiddenFrom.add(other.getName());
			}
			if (!player.canSee(other)) {
				cannotSee.add(other.getName());
			}
			if (top == other.getInventory() || top == other.getEnderChest()) {
				open += " of " + other.getName();
			}
		}
		print(player.getName() + ": op " + player.isOp() + ", health " + player.getHealth() + ", food " + player.getFoodLevel() + ", " + player.getGameMode() + ", allow-flight " + player.getAllowFlight() + ", ping " + player.getHandle().ping);
		print("  world " + world.getName() + ": time " + world.getTime() + ", storm " + world.hasStorm() + ", thundering " + world.isThundering());
		print("  hidden from " + hiddenFrom + ", cannot see " + cannotSee);
		print("  in hand " + player.getItemInHand() + ", inventory " + player.getInventory() + ", ender chest " + player.getEnderChest());
		print("  open " + open + ", " + player.messages.size() + " messages received");
	}

	private CraftPlayer online(String name) {
		CraftPlayer player = getPlayerExact(name);
		if (player == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return player;
	}

	public void print(String line) {
		out.println(line);
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public JavaPlugin getPlugin() {
		return plugin;
	}

	public World getWorld() {
		return world;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public Collection<CraftPlayer> getOnlinePlayers() {
		return Collections.unmodifiableCollection(players.values());
	}

	public CraftPlayer getPlayerExact(String name) {
		return players.get(name.toLowerCase());
	}

	/** The online player of that name, else the one whose name begins with it most closely. */
	public CraftPlayer getPlayer(String name) {
		CraftPlayer found = getPlayerExact(name);
		if (found != null) {
			return found;
		}
		for (CraftPlayer player : players.values()) {
			if (player.getName().toLowerCase().startsWith(name.toLowerCase()) && (found == null || player.getName().length() < found.getName().length())) {
				found = player;
			}
		}
		return found;
	}

	public boolean isOp(String name) {
		return ops.contains(name.toLowerCase());
	}

	public void setOp(String name, boolean value) {
		if (value) {
			ops.add(name.toLowerCase());
		} else {
			ops.remove(name.toLowerCase());
		}
	}

	public boolean isGranted(String name, String node) {
		Set<String> nodes = grants.get(name.toLowerCase());
		return nodes != null && nodes.contains(node.toLowerCase());
	}
}
