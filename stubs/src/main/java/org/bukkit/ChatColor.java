// Stand-in for the Bukkit API, not the real one: each colour's text is its colour code.
package org.bukkit;

public enum ChatColor {
	/**
	 * Only three of Bukkit's colours exist here.
	 */
	RED('c'), GOLD('6'), WHITE('f');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	public String toString() {
		return "\u00a7" + code;
	}
}
