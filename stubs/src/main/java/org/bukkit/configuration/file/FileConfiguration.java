// Stand-in, Bukkit API: values under dotted paths in nested maps, with defaults, saved as YAML by snakeyaml.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.charset.*;
import java.util.*;

import org.bukkit.configuration.*;
import org.yaml.snakeyaml.*;

public abstract class FileConfiguration implements ConfigurationSection {
	Map<String, Object> map = new LinkedHashMap<>();
	private FileConfiguration defaults;
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	public Object get(String path) {
		Object value = map;
		for (String key : path.split("\\.")) value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		return value == null && defaults != null ? defaults.get(path) : value;
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		Map<String, Object> section = map;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			if (!(section.get(keys[i]) instanceof Map)) section.put(keys[i], new LinkedHashMap<String, Object>());
			section = (Map<String, Object>) section.get(keys[i]);
		}
		if (value == null) section.remove(keys[keys.length - 1]);
		else section.put(keys[keys.length - 1], value);
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		return (int) getDouble(path);
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public List<String> getStringList(String path) {
		Object value = get(path);
		List<String> list = new ArrayList<>();
		// Turns every item into text, nested maps and null included, where Bukkit keeps only
		// strings and wrapped primitives.
		if (value instanceof List) for (Object item : (List<?>) value) list.add(String.valueOf(item));
		return list;
	}

	@SuppressWarnings("unchecked")
	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		if (!(value instanceof Map)) return null;
		YamlConfiguration section = new YamlConfiguration();
		section.map = (Map<String, Object>) value;
		return section;
	}

	public void setDefaults(FileConfiguration defaults) {
		this.defaults = defaults;
	}

	public void addDefault(String path, Object value) {
		if (defaults == null) defaults = new YamlConfiguration();
		defaults.set(path, value);
	}

	public FileConfigurationOptions options() {
		return options;
	}

	/**
	 * Creates no missing parent folders, which Bukkit's save does.
	 */
	public void save(File file) throws IOException {
		Map<String, Object> values = new LinkedHashMap<>();
		if (options.copyDefaults && defaults != null) values.putAll(defaults.map);
		values.putAll(map);
		DumperOptions dump = new DumperOptions();
		dump.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			new Yaml(dump).dump(values, writer);
		}
	}
}
