// Stand-in, Bukkit API: a stack with a skull's meta.
package org.bukkit.inventory;

import org.bukkit.*;
import org.bukkit.inventory.meta.*;

public class ItemStack {
	private final Material type;
	private final int amount;
	private final short damage;
	private Meta meta = new Meta();

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.damage = damage;
	}

	/**
	 * Hands out its own skull meta, so edits apply without setItemMeta; Bukkit returns a copy.
	 */
	public ItemMeta getItemMeta() {
		return meta;
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = (Meta) meta;
		return true;
	}

	public String toString() {
		return amount + " " + type + ":" + damage + " named " + meta.name + " owner " + meta.owner;
	}

	private static class Meta implements SkullMeta {
		String owner, name;

		public void setDisplayName(String name) {
			this.name = name;
		}

		public boolean setOwner(String owner) {
			this.owner = owner;
			return true;
		}
	}
}
