// Stands in for the game server's API.
package org.bukkit.craftbukkit.v1_7_R1.block;

import net.minecraft.server.v1_7_R1.TileEntityChest;

import org.bukkit.block.Chest;
import org.bukkit.inventory.Inventory;

public class CraftChest implements Chest {
	private final TileEntityChest chest;

	public CraftChest(TileEntityChest chest) {
		this.chest = chest;
	}

	public Inventory getInventory() {
		// Hands back the chest itself, not a wrapping inventory.
		return chest;
	}
}
