// Stand-in for the Bukkit API, not the real one: keeps the registered listeners.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Listener;

public class PluginManager {
	private final List<Listener> listeners = new ArrayList<Listener>();

	public void registerEvents(Listener listener, Plugin plugin) {
		// Only stored here; no event ever reaches them, unlike Bukkit.
		listeners.add(listener);
	}
}
