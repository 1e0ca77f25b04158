// Stand-in for the Bukkit 1.8 API, which is not served here: the inventory open for a player.
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

public class InventoryView {
	private final Inventory top;

	public InventoryView(Inventory top) {
		this.top = top;
	}

	public Inventory getTopInventory() {
		return top;
	}

	public InventoryType getType() {
		return top.getType();
	}
}
