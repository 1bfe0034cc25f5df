// Stand-in, Bukkit API: a configuration read from YAML by snakeyaml.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;

import org.yaml.snakeyaml.*;

public class YamlConfiguration extends FileConfiguration {

	@SuppressWarnings("unchecked")
	public static YamlConfiguration loadConfiguration(InputStream stream) {
		YamlConfiguration config = new YamlConfiguration();
		Object yml = new Yaml().load(stream);
		if (yml instanceof Map) config.map = (Map<String, Object>) yml;
		return config;
	}

	public static YamlConfiguration loadConfiguration(File file) {
		if (!file.exists()) return new YamlConfiguration();
		try (InputStream stream = new FileInputStream(file)) {
			return loadConfiguration(stream);
		} catch (IOException e) {
			// Bukkit logs a read failure and returns an empty configuration; this throws instead.
			throw new IllegalArgumentException("Cannot load " + file, e);
		}
	}
}
