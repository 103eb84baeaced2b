// Stands in for the game server's API.
package org.bukkit.event;

public interface Listener {
}
