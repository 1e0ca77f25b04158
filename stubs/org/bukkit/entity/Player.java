// Stand-in for the Bukkit 1.8 API, which is not served here: the members the plug-in calls; the
// stand-in server's players are org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public interface Player extends CommandSender {
	boolean hasPermission(String name);

	boolean isOp();

	void setOp(boolean value);

	void setHealth(double health);

	void setFoodLevel(int value);

	void setGameMode(GameMode mode);

	boolean getAllowFlight();

	void setAllowFlight(boolean flight);

	World getWorld();

	PlayerInventory getInventory();

	Inventory getEnderChest();

	ItemStack getItemInHand();

	InventoryView openInventory(Inventory inventory);

	InventoryView openWorkbench(Location location, boolean force);

	void hidePlayer(Player player);

	void showPlayer(Player player);
}
