// Stands in for the game server's API.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
	private final Map<String, Block> blocks = new HashMap<String, Block>();

	public synchronized Block getBlockAt(Location location) {
		int y = (int) Math.floor(location.getY());
		String position = (int) Math.floor(location.getX()) + ", " + y + ", " + (int) Math.floor(location.getZ());
		if (!blocks.containsKey(position)) {
			// Unseen blocks are stone below y 64 and air elsewhere.
			blocks.put(position, new Block(position, y < 64 ? Material.STONE : Material.AIR));
		}
		return blocks.get(position);
	}
}
