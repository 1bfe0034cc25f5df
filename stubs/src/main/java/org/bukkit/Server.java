// Stand-in, Bukkit API.
package org.bukkit;

import java.util.*;

import org.bukkit.entity.*;
import org.bukkit.plugin.*;
import org.bukkit.scheduler.*;

public interface Server {
	Collection<? extends Player> getOnlinePlayers();

	Player getPlayer(String name);

	World getWorld(String name);

	int broadcastMessage(String message);

	BukkitScheduler getScheduler();

	PluginManager getPluginManager();
}
