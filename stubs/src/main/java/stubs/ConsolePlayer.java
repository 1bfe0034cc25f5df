// Stand-in for a player on a Minecraft server, which can't be had here: keeps what the plug-in sets, prints every message it gets.
package stubs;

import java.net.*;
import java.util.*;

import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.inventory.*;

public class ConsolePlayer implements Player {
	private final ConsoleServer server;
	private final String name;
	private final boolean playedBefore;
	private String displayName, listName;
	private double health = 20, maxHealth = 20;
	private int food = 20;
	private Location location;
	private final List<ItemStack> items = new ArrayList<>();
	private final Set<String> hidden = new LinkedHashSet<>();

	ConsolePlayer(ConsoleServer server, String name, boolean playedBefore) {
		this.server = server;
		this.name = displayName = listName = name;
		this.playedBefore = playedBefore;
		location = new Location(server.getWorld("world"), 0, 64, 0);
	}

	String info() {
		return name + ": display name " + displayName + ", list name " + listName + ", health " + health + "/" + maxHealth
				+ ", food " + food + ", at " + location + ", items " + items + ", hides " + hidden;
	}

	public void sendMessage(String message) {
		server.print("[" + name + "] " + message);
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public void setPlayerListName(String name) {
		listName = name;
	}

	public boolean isOp() {
		return server.ops.contains(name);
	}

	/**
	 * Any permission is granted to operators only, where Bukkit also gives non-operators the
	 * permissions that default to true.
	 */
	public boolean hasPermission(String permission) {
		return isOp();
	}

	public boolean isWhitelisted() {
		return server.whitelist.contains(name);
	}

	public boolean isBanned() {
		return false;
	}

	public boolean hasPlayedBefore() {
		return playedBefore;
	}

	public Player getPlayer() {
		return this;
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		this.health = health;
	}

	public double getMaxHealth() {
		return maxHealth;
	}

	public void setMaxHealth(double health) {
		maxHealth = health;
		this.health = Math.min(this.health, health);
	}

	public int getFoodLevel() {
		return food;
	}

	public void setFoodLevel(int value) {
		food = value;
	}

	public Location getLocation() {
		return location;
	}

	public boolean teleport(Location location) {
		this.location = location;
		return true;
	}

	/**
	 * Each call gives a fresh view that appends stacks with no merging or slot limit and never
	 * returns leftovers.
	 */
	public PlayerInventory getInventory() {
		return stacks -> {
			items.addAll(Arrays.asList(stacks));
			return new HashMap<>();
		};
	}

	public void hidePlayer(Player player) {
		hidden.add(player.getName());
	}

	public void showPlayer(Player player) {
		hidden.remove(player.getName());
	}

	public void kickPlayer(String message) {
		server.print(name + " was kicked: " + message);
		server.quit(this);
	}

	public InetSocketAddress getAddress() {
		return new InetSocketAddress(InetAddress.getLoopbackAddress(), 25565);
	}
}
