/*
 * Holds one shared data.yml store in the plugin's data folder, reached through the single
 * instance. setup must run before getData or saveData, because it records the plugin and loads the
 * file that both of them use. Both then work on that same in-memory configuration.
 */
package Ressources;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class SettingsManager {

	private static final SettingsManager instance = new SettingsManager();

	private Plugin plugin;
	private File dfile;
	private FileConfiguration data;

	public static SettingsManager getInstance() {
		return instance;
	}

	public void setup(Plugin p) {
		plugin = p;
		p.getDataFolder().mkdirs();
		dfile = new File(p.getDataFolder(), "data.yml");
		try {
			// An existing data.yml is kept as it is; the file is only created when it is absent.
			dfile.createNewFile();
		} catch (IOException e) {
			p.getLogger().severe("Could not create data.yml!");
		}
		data = YamlConfiguration.loadConfiguration(dfile);
	}

	public FileConfiguration getData() {
		return data;
	}

	public void saveData() {
		try {
			data.save(dfile);
		} catch (IOException e) {
			plugin.getLogger().severe("Could not save data.yml!");
		}
	}
}
