// Stand-in for the Bukkit 1.8 API, which is not served here: a player's 36 slots, the first
// being the one in hand.
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

public class PlayerInventory extends Inventory {
	private static final int HELD_SLOT = 0;

	public PlayerInventory() {
		super(InventoryType.PLAYER, 36);
	}

	/** An empty hand gives an empty stack of air, not null, as the server does. */
	public ItemStack getItemInHand() {
		ItemStack item = getItem(HELD_SLOT);
		return item != null ? item : new ItemStack(0, 0);
	}

	public void setItemInHand(ItemStack item) {
		setItem(HELD_SLOT, item);
	}
}
