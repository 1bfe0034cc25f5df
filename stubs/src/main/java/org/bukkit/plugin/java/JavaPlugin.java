// Stand-in, Bukkit API: a plug-in, made from its jar as a server does.
package org.bukkit.plugin.java;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.logging.*;

import org.bukkit.command.*;
import org.bukkit.configuration.file.*;
import org.bukkit.plugin.*;

public abstract class JavaPlugin implements Plugin {
	private static File nextFile;
	private static URLClassLoader nextLoader;
	private static PluginDescriptionFile nextDescription;

	private final File file = nextFile;
	private final URLClassLoader loader = nextLoader;
	private final PluginDescriptionFile description = nextDescription;
	private final File dataFolder = new File(file.getParentFile(), description.getName());
	private final File configFile = new File(dataFolder, "config.yml");
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private FileConfiguration config;

	public JavaPlugin() {
		for (String name : description.getCommands().keySet()) commands.put(name, new PluginCommand(name, this));
	}

	/** Makes the plug-in in a jar, with its jar, description and class loader ready for its field initialisers. */
	public static JavaPlugin load(File jar) throws Exception {
		nextLoader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, JavaPlugin.class.getClassLoader());
		try (InputStream yml = nextLoader.findResource("plugin.yml").openStream()) {
			nextDescription = new PluginDescriptionFile(yml);
		}
		nextFile = jar;
		return (JavaPlugin) Class.forName(nextDescription.getMain(), true, nextLoader).newInstance();
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	/**
	 * Looks up plugin.yml names only; Bukkit's lookup goes through the server's command map, so
	 * aliases and plugin:command names also work there.
	 */
	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	protected File getFile() {
		return file;
	}

	/**
	 * Every plugin shares the Minecraft logger here, where Bukkit gives each plugin a PluginLogger
	 * that prefixes its name.
	 */
	public Logger getLogger() {
		return Logger.getLogger("Minecraft");
	}

	public InputStream getResource(String filename) {
		URL url = loader.findResource(filename);
		try {
			return url == null ? null : url.openStream();
		} catch (IOException e) {
			return null;
		}
	}

	public FileConfiguration getConfig() {
		if (config == null) reloadConfig();
		return config;
	}

	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(configFile);
		InputStream defaults = getResource("config.yml");
		if (defaults != null) config.setDefaults(YamlConfiguration.loadConfiguration(defaults));
	}

	public void saveConfig() {
		try {
			getConfig().save(configFile);
		} catch (IOException e) {
			getLogger().severe("Could not save config.yml: " + e);
		}
	}

	public void saveDefaultConfig() {
		if (!configFile.exists()) try (InputStream defaults = getResource("config.yml")) {
			dataFolder.mkdirs();
			Files.copy(defaults, configFile.toPath());
		} catch (IOException e) {
			getLogger().severe("Could not save config.yml: " + e);
		}
	}
}
