// Stands in for the game server's API.
package org.bukkit.inventory;

public interface Inventory {
	void addItem(ItemStack... stacks);
}
