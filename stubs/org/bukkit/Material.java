// Stand-in for the Bukkit 1.8 API, which is not served here: an item type by numeric id. Tools,
// weapons and armour wear down and have their maximum durability; every other type has 0, and
// its durability value tells its variant instead (wool colour, potion).
package org.bukkit;

public final class Material {
	/** Armour ids run from 298 in fours (helmet, chestplate, leggings, boots) per material. */
	private static final int[] ARMOUR_MATERIAL_FACTORS = { 5, 15, 15, 33, 7 };
	private static final int[] ARMOUR_PIECE_BASES = { 11, 16, 15, 13 };
	private final int id;

	private Material(int id) {
		this.id = id;
	}

	public static Material getMaterial(int id) {
		return new Material(id);
	}

	public short getMaxDurability() {
		if (id >= 298 && id <= 317) {
			return (short) (ARMOUR_MATERIAL_FACTORS[(id - 298) / 4] * ARMOUR_PIECE_BASES[(id - 298) % 4]);
		}
		switch (id) {
		case 268: case 269: case 270: case 271: case 290:
			return 59;
		case 272: case 273: case 274: case 275: case 291:
			return 131;
		case 256: case 257: case 258: case 267: case 292:
			return 250;
		case 276: case 277: case 278: case 279: case 293:
			return 1561;
		case 283: case 284: case 285: case 286: case 294:
			return 32;
		case 259: case 346:
			return 64;
		case 261:
			return 384;
		case 359:
			return 238;
		case 398:
			return 25;
		default:
			return 0;
		}
	}
}
