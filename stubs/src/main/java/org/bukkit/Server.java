// Stand-in for the Bukkit server, not the real one, and the plug-in's start: loads the plug-in that
// plugin.yml names, creates the players named on its command line and hands it what they or the console type.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> players = new HashMap<String, Player>();
	private JavaPlugin plugin;
	private String usage = "";
	private final CommandSender console = message -> System.out.println("[to console] " + message);

	/** Each player is a name, then optionally = and its permissions, e.g. Steve=cgm.change,cgm.change.other */
	public Server(String... playerArgs) {
		Bukkit.server = this;
		for (String arg : playerArgs) {
			String[] parts = arg.split("=", 2);
			Set<String> permissions = new HashSet<String>();
			if (parts.length == 2) {
				permissions.addAll(Arrays.asList(parts[1].split(",")));
			}
			players.put(parts[0], new Player(parts[0], permissions));
		}
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Player getPlayer(String name) {
		// Exact, case-sensitive lookup here, while Bukkit's getPlayer also matches a name
		// case-insensitively by its start.
		return players.get(name);
	}

	/** Reads plugin.yml from the classpath, creates the class its main: line names and enables it. */
	public void load() throws Exception {
		BufferedReader in = new BufferedReader(new InputStreamReader(getClass().getResourceAsStream("/plugin.yml"), "UTF-8"));
		String main = null;
		for (String line; (line = in.readLine()) != null;) {
			line = line.trim();
			if (line.startsWith("main:")) {
				main = line.substring(5).trim();
			} else if (line.startsWith("usage:")) {
				usage = line.substring(6).trim();
			}
		}
		in.close();
		plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	/** Hands the plug-in one typed line, "<player|console> <command> <args...>"; returns what onCommand returned. */
	public boolean dispatch(String line) {
		String[] words = line.trim().split("\\s+");
		CommandSender sender = words[0].equals("console") ? console : players.get(words[0]);
		if (sender == null || words.length < 2) {
			System.out.println("Type <player> <command> <args...> for an online player");
			return false;
		}
		String label = words[1];
		try {
			if (plugin.onCommand(sender, new Command(label), label, Arrays.copyOfRange(words, 2, words.length))) {
				return true;
			}
			sender.sendMessage(usage.replace("<command>", label));
		} catch (RuntimeException e) {
			sender.sendMessage("An internal error occurred while attempting to perform this command: " + e);
		}
		return false;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(args);
		server.load();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			if (!line.trim().isEmpty()) {
				server.dispatch(line);
			}
		}
		server.plugin.onDisable();
	}
}
