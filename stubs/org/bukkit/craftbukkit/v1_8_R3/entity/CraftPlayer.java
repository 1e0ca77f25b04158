// Stand-in for the Minecraft 1.8 server's player (a host program, not rebuilt): the state the
// plug-in's commands change, and the messages the player received.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class CraftPlayer implements Player {
	private final CraftServer server;
	private final String name;
	private final EntityPlayer handle = new EntityPlayer();
	private double health = 20;
	private int foodLevel = 20;
	private GameMode gameMode = GameMode.SURVIVAL;
	private boolean allowFlight;
	/** Names of the players hidden from this one. */
	private final Set<String> hidden = new LinkedHashSet<String>();
	private final PlayerInventory inventory = new PlayerInventory();
	private final Inventory enderChest = new Inventory(InventoryType.ENDER_CHEST, 27);
	private InventoryView openInventory = new InventoryView(new Inventory(InventoryType.CRAFTING, 5));
	/** Every message this player received, in order. */
	public final List<String> messages = new ArrayList<String>();

	public CraftPlayer(CraftServer server, String name, int ping) {
		this.server = server;
		this.name = name;
		handle.ping = ping;
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		messages.add(message);
		server.print("[" + name + "] " + message);
	}

	/** A node granted to the player is true; otherwise an operator has every node and others none. */
	public boolean hasPermission(String node) {
		return server.isGranted(name, node) || isOp();
	}

	public boolean isOp() {
		return server.isOp(name);
	}

	public void setOp(boolean value) {
		server.setOp(name, value);
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		this.health = health;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int value) {
		foodLevel = value;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode mode) {
		gameMode = mode;
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public void setAllowFlight(boolean flight) {
		allowFlight = flight;
	}

	public World getWorld() {
		return server.getWorld();
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public Inventory getEnderChest() {
		return enderChest;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	public InventoryView getOpenInventory() {
		return openInventory;
	}

	public InventoryView openInventory(Inventory inventory) {
		openInventory = new InventoryView(inventory);
		return openInventory;
	}

	/** The stand-in world has no blocks, so the grid opens wherever the player is. */
	public InventoryView openWorkbench(Location location, boolean force) {
		return openInventory(new Inventory(InventoryType.WORKBENCH, 10));
	}

	public boolean canSee(Player player) {
		return !hidden.contains(player.getName().toLowerCase());
	}

	/** As on the server, a player is never hidden from themself. */
	public void hidePlayer(Player player) {
		if (player != this) {
			hidden.add(player.getName().toLowerCase());
		}
	}

	public void showPlayer(Player player) {
		hidden.remove(player.getName().toLowerCase());
	}
}
