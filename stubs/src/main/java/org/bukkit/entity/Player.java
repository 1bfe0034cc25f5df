// Stand-in, Bukkit API.
package org.bukkit.entity;

import java.net.*;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.inventory.*;

public interface Player extends CommandSender {
	String getDisplayName();

	void setDisplayName(String name);

	void setPlayerListName(String name);

	boolean isOp();

	boolean hasPermission(String name);

	boolean isWhitelisted();

	boolean isBanned();

	boolean hasPlayedBefore();

	Player getPlayer();

	double getHealth();

	void setHealth(double health);

	double getMaxHealth();

	void setMaxHealth(double health);

	int getFoodLevel();

	void setFoodLevel(int value);

	Location getLocation();

	boolean teleport(Location location);

	PlayerInventory getInventory();

	void hidePlayer(Player player);

	void showPlayer(Player player);

	void kickPlayer(String message);

	InetSocketAddress getAddress();
}
