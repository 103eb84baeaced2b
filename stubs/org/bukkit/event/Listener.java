// Stands in for the game server's API: holds event handlers.
package org.bukkit.event;

public interface Listener {
}
