// Stand-in for the Bukkit API, not the real one: an online player that keeps its permissions and
// game mode, and prints each message it receives and each change of mode.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	private final Set<String> permissions;
	private final List<String> messages = new ArrayList<String>();
	private GameMode gameMode = GameMode.SURVIVAL;

	public Player(String name, Set<String> permissions) {
		this.name = name;
		this.permissions = permissions;
	}

	public boolean hasPermission(String permission) {
		// Only the listed nodes count here; Bukkit also grants permissions through op status and
		// defaults.
		return permissions.contains(permission);
	}

	public void setGameMode(GameMode mode) {
		gameMode = mode;
		System.out.println(name + " is now in " + mode + " mode");
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[to " + name + "] " + message);
	}

	public List<String> getMessages() {
		return messages;
	}
}
