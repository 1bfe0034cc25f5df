// Stand-in, Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public abstract class PlayerEvent {
	private final Player player;

	/**
	 * This constructor is package-private in this stub, so only events in this package can extend
	 * the class, unlike Bukkit, whose constructor is public.
	 */
	PlayerEvent(Player player) {
		this.player = player;
	}

	public final Player getPlayer() {
		return player;
	}
}
