// Stands in for the game server's API: a player.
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

	// A new Location at each call, since callers move the one they get in place.
	public Location getLocation() {
		return new Location(world, 0.5, 64, 0.5);
	}
}
