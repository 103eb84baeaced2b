// Stands in for the game server's API: a container.
package org.bukkit.inventory;

public interface Inventory {
	void addItem(ItemStack... stacks);
}
