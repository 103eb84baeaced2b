// Stands in for the game server's API.
package net.minecraft.server.v1_7_R1;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class TileEntityChest implements Inventory {
	public void a(String title) {
		System.out.println("Chest title: " + title);
	}

	/**
	 * Returns nothing, unlike Bukkit, which returns the leftover stacks.
	 */
	public void addItem(ItemStack... stacks) {
		for (ItemStack stack : stacks) {
			System.out.println("Chest gets " + stack);
		}
	}
}
