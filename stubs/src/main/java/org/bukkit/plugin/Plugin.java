// Stand-in, Bukkit API.
package org.bukkit.plugin;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.command.CommandExecutor;
import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin extends CommandExecutor {
	File getDataFolder();

	PluginDescriptionFile getDescription();

	FileConfiguration getConfig();

	Logger getLogger();
}
