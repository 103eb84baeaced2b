// Stands in for the game server's API.
package org.bukkit.command;

import org.bukkit.entity.Player;

public class CommandSender {
	private final String name;
	private boolean op;

	public CommandSender(String name, boolean op) {
		this.name = name;
		this.op = op;
	}

	public String getName() {
		return name;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public boolean hasPermission(String permission) {
		// Ignores the permission name: operators have every permission.
		return op;
	}

	public void sendMessage(String message) {
		System.out.println(this instanceof Player ? "[" + name + "] " + message : message);
	}
}
