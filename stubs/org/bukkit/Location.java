// Stands in for the game server's API.
package org.bukkit;

import org.bukkit.block.Block;

/**
 * Keeps only a world and mutable x, y, z, unlike the server's Location, which also holds yaw and
 * pitch.
 */
public class Location {
	private final World world;
	private double x, y, z;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	public void setX(double x) { this.x = x; }
	public void setY(double y) { this.y = y; }
	public void setZ(double z) { this.z = z; }

	public Block getBlock() {
		return world.getBlockAt(this);
	}
}
