// Stands in for the game server's API: a chest block.
package org.bukkit.block;

import org.bukkit.inventory.Inventory;

public interface Chest {
	Inventory getInventory();
}
