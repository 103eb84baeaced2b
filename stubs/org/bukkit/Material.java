// Stands in for the game server's API: types under their data ids.
package org.bukkit;

public enum Material {
	AIR(0), STONE(1), DIRT(3), STATIONARY_LAVA(11), CHEST(54), GLOWSTONE(89), APPLE(260), DIAMOND(264);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id) {
				return material;
			}
		}
		return null;
	}
}
