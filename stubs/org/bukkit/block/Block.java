// Stands in for the game server's API.
package org.bukkit.block;

import net.minecraft.server.v1_7_R1.TileEntityChest;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_7_R1.block.CraftChest;

public class Block {
	private final String position;
	private volatile Material type;
	private TileEntityChest chest;

	public Block(String position, Material type) {
		this.position = position;
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
		chest = type == Material.CHEST ? new TileEntityChest() : null;
		System.out.println("Block " + position + " is now " + type);
	}

	public Chest getState() {
		// Gives null unless the block is a chest, unlike Bukkit, which returns a state for any
		// block.
		return chest == null ? null : new CraftChest(chest);
	}
}
