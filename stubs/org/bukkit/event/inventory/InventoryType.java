// Stand-in for the Bukkit 1.8 API, which is not served here: the kinds of inventory the
// stand-in server opens.
package org.bukkit.event.inventory;

public enum InventoryType {
	CRAFTING, WORKBENCH, PLAYER, ENDER_CHEST
}
