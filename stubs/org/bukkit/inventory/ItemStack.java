// Stand-in for the Bukkit 1.8 API, which is not served here: an item by numeric type id, with
// amount and durability (the damage taken, 0 undamaged, for types that wear down; else the variant).
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
	private final int type;
	private int amount;
	private short durability;

	public ItemStack(int type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(int type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.durability = damage;
	}

	public int getTypeId() {
		return type;
	}

	public Material getType() {
		return Material.getMaterial(type);
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public short getDurability() {
		return durability;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	@Override
	public String toString() {
		return type + "x" + amount + (durability != 0 ? " (damage " + durability + ")" : "");
	}
}
