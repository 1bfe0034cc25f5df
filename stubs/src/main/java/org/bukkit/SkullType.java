// Stand-in, Bukkit API: PLAYER keeps its ordinal, the skull item's damage value.
package org.bukkit;

public enum SkullType {
	SKELETON, WITHER, ZOMBIE, PLAYER
}
