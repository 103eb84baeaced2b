// Stands in for the game server's API: a chest; title and items print.
package net.minecraft.server.v1_7_R1;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class TileEntityChest implements Inventory {
	private final List<ItemStack> items = new ArrayList<ItemStack>();
	private String title;

	public void a(String title) {
		this.title = title;
		System.out.println("Chest title: " + title);
	}

	public void addItem(ItemStack... stacks) {
		for (ItemStack stack : stacks) {
			items.add(stack);
			System.out.println("Chest gets " + stack);
		}
	}
}
