// Stand-in for the Bukkit 1.8 API, which is not served here: a row of slots; an empty slot
// holds null, as the server's iterator gives it.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

import org.bukkit.event.inventory.InventoryType;

public class Inventory implements Iterable<ItemStack> {
	private static final int MAX_STACK = 64;
	private final InventoryType type;
	private final ItemStack[] slots;

	public Inventory(InventoryType type, int size) {
		this.type = type;
		this.slots = new ItemStack[size];
	}

	public InventoryType getType() {
		return type;
	}

	public ItemStack getItem(int index) {
		return slots[index];
	}

	/** Air (type 0) leaves the slot empty. */
	public void setItem(int index, ItemStack item) {
		slots[index] = item == null || item.getTypeId() == 0 ? null : item;
	}

	public void clear() {
		Arrays.fill(slots, null);
	}

	/**
	 * Tops up stacks of the same item first, then fills empty slots; what does not fit is
	 * returned by the index of the item given.
	 */
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> leftover = new HashMap<Integer, ItemStack>();
		for (int i = 0; i < items.length; i++) {
			ItemStack item = items[i];
			int left = item.getAmount();
			for (int s = 0; s < slots.length && left > 0; s++) {
				ItemStack slot = slots[s];
				if (slot != null && slot.getTypeId() == item.getTypeId() && slot.getDurability() == item.getDurability()) {
					int moved = Math.max(0, Math.min(left, MAX_STACK - slot.getAmount()));
					slot.setAmount(slot.getAmount() + moved);
					left -= moved;
				}
			}
			for (int s = 0; s < slots.length && left > 0; s++) {
				if (slots[s] == null) {
					int moved = Math.min(left, MAX_STACK);
					slots[s] = new ItemStack(item.getTypeId(), moved, item.getDurability());
					left -= moved;
				}
			}
			if (left > 0) {
				leftover.put(i, new ItemStack(item.getTypeId(), left, item.getDurability()));
			}
		}
		return leftover;
	}

	@Override
	public Iterator<ItemStack> iterator() {
		return Arrays.asList(slots).iterator();
	}

	@Override
	public String toString() {
		StringBuilder items = new StringBuilder();
		for (ItemStack item : slots) {
			if (item != null) {
				items.append(items.length() == 0 ? "" : ", ").append(item);
			}
		}
		return "[" + items + "]";
	}
}
