// Stands in for the game server's API.
package org.bukkit.block;

import org.bukkit.inventory.Inventory;

public interface Chest {
	Inventory getInventory();
}
