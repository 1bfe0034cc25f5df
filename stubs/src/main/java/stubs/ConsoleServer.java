// Stand-in for a Minecraft server, which can't be had here: loads a plug-in jar as a server does and plays the lines typed at its console (README).
package stubs;

import java.io.*;
import java.lang.reflect.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.logging.*;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.*;
import org.bukkit.scheduler.*;

public class ConsoleServer implements Server, PluginManager, BukkitScheduler, CommandSender {
	public final List<String> out = new CopyOnWriteArrayList<>();
	final Set<String> ops = new HashSet<>(), whitelist = new HashSet<>(), joined = new HashSet<>();
	private final List<ConsolePlayer> online = new ArrayList<>();
	private final Map<String, World> worlds = new HashMap<>();
	private final Map<Method, Listener> handlers = new HashMap<>();
	private final List<Future<?>> tasks = new ArrayList<>();
	private final ScheduledExecutorService main = Executors.newSingleThreadScheduledExecutor();
	private JavaPlugin plugin;
	private boolean enabled;

	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%6$s%n");
		ConsoleServer server = new ConsoleServer();
		server.load(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.equals("stop");) {
			try {
				server.run(line);
			} catch (Exception e) {
				System.out.println(e.getCause());
			}
		}
		server.stop();
	}

	public ConsoleServer() {
		Bukkit.setServer(this);
		world("world");
	}

	public void load(File jar) throws Exception {
		plugin = JavaPlugin.load(jar);
		enabled = true;
		main.submit(plugin::onEnable).get();
	}

	public void stop() throws Exception {
		main.submit(() -> disablePlugin(plugin)).get();
		main.shutdown();
	}

	public void run(String line) throws Exception {
		String[] w = line.split(" ");
		if (w[0].equals("wait")) Thread.sleep((long) (Double.parseDouble(w[1]) * 1000));
		else main.submit(() -> {
			ConsolePlayer player = (ConsolePlayer) getPlayer(w[0].endsWith(":") ? w[0].replace(":", "") : w.length > 1 ? w[1] : "");
			String text = line.substring(w[0].length()).trim();
			if (line.startsWith("/")) dispatch(this, line.substring(1));
			else if (w[0].endsWith(":") && text.startsWith("/")) dispatch(player, text.substring(1));
			else if (w[0].endsWith(":")) {
				AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, text);
				fire(event);
				if (!event.isCancelled()) broadcastMessage("<" + player.getDisplayName() + "> " + text);
			} else if (w[0].equals("join")) {
				online.add(player = new ConsolePlayer(this, w[1], !joined.add(w[1])));
				PlayerJoinEvent event = new PlayerJoinEvent(player, w[1] + " joined the game");
				fire(event);
				announce(event.getJoinMessage());
			} else if (w[0].equals("quit")) quit(player);
			else if (w[0].equals("op")) ops.add(w[1]);
			else if (w[0].equals("whitelist")) whitelist.add(w[1]);
			else if (w[0].equals("move")) player.teleport(new Location(world(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]), Double.parseDouble(w[5])));
			else if (w[0].equals("hurt")) {
				player.setHealth(Double.parseDouble(w[2]));
				player.setFoodLevel(Integer.parseInt(w[3]));
			} else if (w[0].equals("info")) print(player.info());
			return null;
		}).get();
	}

	private World world(String name) {
		return worlds.computeIfAbsent(name, n -> () -> n);
	}

	void print(String line) {
		out.add(line);
		System.out.println(line);
	}

	void quit(Player player) {
		PlayerQuitEvent event = new PlayerQuitEvent(player, player.getName() + " left the game");
		fire(event);
		online.remove(player);
		announce(event.getQuitMessage());
	}

	private void announce(String message) {
		if (message != null && !message.isEmpty()) broadcastMessage(message);
	}

	private void dispatch(CommandSender sender, String text) {
		String[] w = text.split(" ");
		PluginCommand command = enabled ? plugin.getCommand(w[0]) : null;
		if (command == null) sender.sendMessage("Unknown command. Type \"/help\" for help.");
		else try {
			command.getExecutor().onCommand(sender, command, w[0], Arrays.copyOfRange(w, 1, w.length));
		} catch (Exception e) {
			plugin.getLogger().log(Level.SEVERE, "Unhandled exception executing command '" + text + "'", e);
			sender.sendMessage("An internal error occurred while attempting to perform this command");
		}
	}

	private void fire(Object event) {
		for (Map.Entry<Method, Listener> handler : handlers.entrySet()) {
			// Calls every handler whose parameter accepts the event, in hash-map order, where
			// Bukkit calls handlers by their priority.
			if (handler.getKey().getParameterTypes()[0].isInstance(event)) try {
				handler.getKey().invoke(handler.getValue(), event);
			} catch (Exception e) {
				plugin.getLogger().log(Level.SEVERE, "Could not pass " + event.getClass().getSimpleName(), e.getCause());
			}
		}
	}

	public void registerEvents(Listener listener, Plugin owner) {
		// Finds public methods only, where Bukkit also registers annotated non-public methods
		// declared by the listener class; the owner argument is ignored.
		for (Method method : listener.getClass().getMethods())
			if (method.isAnnotationPresent(EventHandler.class)) handlers.put(method, listener);
	}

	/**
	 * owner is ignored: the one loaded plugin is disabled, its repeating tasks are cancelled and
	 * all handlers are dropped.
	 */
	public void disablePlugin(Plugin owner) {
		if (enabled) plugin.onDisable();
		enabled = false;
		for (Future<?> task : tasks) task.cancel(false);
		handlers.clear();
	}

	public int scheduleSyncRepeatingTask(Plugin owner, Runnable task, long delay, long period) {
		// Ticks are taken as 50 ms each on one thread, and the returned id is just the number of
		// tasks scheduled so far.
		tasks.add(main.scheduleAtFixedRate(task, delay * 50, period * 50, TimeUnit.MILLISECONDS));
		return tasks.size();
	}

	public Collection<? extends Player> getOnlinePlayers() {
		return new ArrayList<>(online);
	}

	public Player getPlayer(String name) {
		// Matches a whole name ignoring case, where Bukkit's getPlayer also falls back to a name
		// that starts with the given text.
		for (Player player : online) if (player.getName().equalsIgnoreCase(name)) return player;
		return null;
	}

	public World getWorld(String name) {
		return worlds.get(name);
	}

	public int broadcastMessage(String message) {
		print(message);
		return online.size();
	}

	public BukkitScheduler getScheduler() {
		return this;
	}

	public PluginManager getPluginManager() {
		return this;
	}

	public void sendMessage(String message) {
		print("[CONSOLE] " + message);
	}

	public String getName() {
		return "CONSOLE";
	}
}
