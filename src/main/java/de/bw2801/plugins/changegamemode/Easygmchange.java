/*
 * Lets a player change game mode with the "gm" command: one argument sets the sender's own mode,
 * and two arguments set the mode of a named online player. onEnable registers the plugin as its
 * own event listener, and onCommand does all the work. It refuses non-player senders, checks the
 * permission node for the argument count, then parses the mode number, where 0 means survival and
 * 1 means creative.
 */
package de.bw2801.plugins.changegamemode;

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
	 * Bukkit calls this for each command the plugin declares; returning true marks the command as
	 * handled, so no usage text appears.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// Console senders are refused here, before the cast below, which would throw
		// ClassCastException for a non-player.
		if (!(sender instanceof Player)) {
			sender.sendMessage("Only players can use this command.");
			return true;
		}
		Player p = (Player) sender;
		if (cmd.getName().equalsIgnoreCase("gm")) {
			
			if (args.length == 1) {
				if (p.hasPermission("cgm.change")) {
					// Only 0 and 1 map to a game mode; anything else gets an error message.
					int value;
					try {
						value = Integer.parseInt(args[0]);
					} catch (NumberFormatException ex) {
						// A word such as "creative" becomes -1 and reaches the error branch, so a
						// bad argument never throws out of the command.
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
				
				// Changing another player's mode needs its own node; holding only cgm.change is
				// not enough.
				if (p.hasPermission("cgm.change.other")) {
					
					int value;
					try {
						value = Integer.parseInt(args[1]);
					} catch (NumberFormatException ex) {
						value = -1;
					}
					
					// A null lookup means no online player matches the name, so the sender gets
					// the "no player" message.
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
		
		// Returning false makes Bukkit show the command's usage text.
		return false;
	}
	
	

}
