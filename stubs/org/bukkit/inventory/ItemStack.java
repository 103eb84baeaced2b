// Stands in for the game server's API.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
	private final Material type;
	private final int amount;

	public ItemStack(int id, int amount) {
		this.type = Material.getMaterial(id);
		this.amount = amount;
	}

	public String toString() {
		return type + " x " + amount;
	}
}
