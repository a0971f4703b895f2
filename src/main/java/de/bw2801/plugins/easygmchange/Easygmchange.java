/*
 * Lets a player change game mode with the "gm" command: one argument switches the sender, and two
 * arguments switch a named online player. onEnable registers the plugin as its own listener, and
 * onCommand parses and applies each request. The numbers map as 0 to survival and 1 to creative.
 * Each branch checks the permission node before changing anything, and reports bad numbers or
 * unknown names in chat.
 */
package de.bw2801.plugins.easygmchange;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Easygmchange extends JavaPlugin implements Listener {
	public void onDisable() {
	}
	
	public void onEnable() {
		getServer().getPluginManager().registerEvents(this, this);
		
	}

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		
	}
	 
	/**
	 * Bukkit calls this for each declared command; true means handled, and false makes Bukkit show
	 * usage.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// p stays null for console or other non-player senders, and the check below then refuses
		// them.
		Player p = null;
		if (sender instanceof Player) {
		    p = (Player) sender;
		}
		if (p == null) {
			sender.sendMessage("Only players can use this command.");
			return true;
		}
		if (cmd.getName().equalsIgnoreCase("gm")) {
			
			if (args.length == 1) {
				if (p.hasPermission("cgm.change")) {
					// Values other than 0 and 1, numeric or not, get an error message.
					int value;
					try {
						value = Integer.parseInt(args[0]);
					} catch (NumberFormatException ex) {
						// Non-numeric input maps to -1, so for example "gm abc" prints the "no
						// gamemode" message instead of throwing.
						value = -1;
					}
					if (value == 0) {
						p.setGameMode(GameMode.SURVIVAL);
					} else if (value == 1) {
						p.setGameMode(GameMode.CREATIVE);
						
					} else {
						p.sendMessage("There is no gamemode with this number " + ChatColor.RED + args[0]);
					}
				}
				else {
					p.sendMessage("You don't have permissions to do that.");
				}
				return true;
					
			}
			else if (args.length == 2) {
				
				// Affecting another player needs the cgm.change.other node, separate from
				// cgm.change for oneself.
				if (p.hasPermission("cgm.change.other")) {
					
					int value;
					try {
						value = Integer.parseInt(args[1]);
					} catch (NumberFormatException ex) {
						value = -1;
					}
					
					// getPlayer looks the name up among online players only, so an offline name
					// lands in the "no player" branch.
					if (Bukkit.getServer().getPlayer(args[0]) != null) {
						if (!args[0].equals(p)) {
							if (value == 0) {
								Bukkit.getServer().getPlayer(args[0]).setGameMode(GameMode.SURVIVAL);
								p.sendMessage("You changed " + ChatColor.GOLD + args[0] + "s " + ChatColor.WHITE +"to " + ChatColor.GOLD + "SURVIVAL");
							} else if (value == 1) {
								Bukkit.getServer().getPlayer(args[0]).setGameMode(GameMode.CREATIVE);
								p.sendMessage("You changed " + ChatColor.GOLD + args[0] + "s " +ChatColor.WHITE + "to " + ChatColor.GOLD + "CREATIVE");
							} else {
								p.sendMessage("There is no gamemode with the number " + ChatColor.RED + args[1]);
							}
						
						}
						
						
						
					}
					
					else {
						p.sendMessage("There is no player with the name " + ChatColor.GOLD +args[0]);
					}
					
				}
				
				else {
					p.sendMessage("You don't have permissions to do that.");
					}
				return true;
				
			}
			
		}
		
		// Returning false tells Bukkit to print the command usage, for any other argument count.
		return false;
	}
	
	

}
