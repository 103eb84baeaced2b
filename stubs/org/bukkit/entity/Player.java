// Stands in for the game server's API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	private final World world;

	public Player(String name, World world) {
		super(name, false);
		this.world = world;
	}

	public World getWorld() {
		return world;
	}

	// A new copy at each call: callers move it in place.
	public Location getLocation() {
		return new Location(world, 0.5, 64, 0.5);
	}
}
