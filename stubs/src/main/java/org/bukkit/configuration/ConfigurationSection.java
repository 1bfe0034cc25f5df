// Stand-in, Bukkit API.
package org.bukkit.configuration;

public interface ConfigurationSection {
}
