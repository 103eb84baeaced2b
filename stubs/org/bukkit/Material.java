// Stands in for the game server's API.
package org.bukkit;

public enum Material {
	/**
	 * Lists only six materials; any other id gives null.
	 */
	AIR(0), STONE(1), STATIONARY_LAVA(11), CHEST(54), GLOWSTONE(89), DIAMOND(264);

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
