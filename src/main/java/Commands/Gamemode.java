/*
 * Handles a gamemode command by mapping a numeric mode argument onto a Bukkit GameMode: 0 is
 * survival, 1 creative, 2 adventure and 3 spectator. Non-player senders must give a target name
 * and a mode. Players with the right permission may give just a mode for themselves, or a name and
 * a mode for someone else. Every reply starts with the Message.Prefix config string after its '&'
 * colour codes are translated, and the method always returns true.
 */
package Commands;

import de.callalin.system.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Gamemode implements CommandExecutor {
	/**
	 * Used only to read the configuration for the message prefix and the no-permission text.
	 */
	private Main plugin;

	public Gamemode(Main main) {
		this.plugin = main;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd,
			String label,String[] args) {
		// Non-player senders, such as the console, take this branch and are not checked for any
		// permission, and they can only act on another player.
		if (!(sender instanceof Player)){
			if(args.length==2){
				// Bukkit.getPlayer looks only at online players and returns null when none
				// matches, which leads to the not-online reply below.
				Player p2 = Bukkit.getPlayer(args[0]);
				if (p2 != null) {
					// The mode is compared as text rather than parsed, so only the exact strings 0
					// to 3 are accepted. For example, '1' selects CREATIVE, while '01' or
					// 'creative' falls through to the usage reply. The confirmation goes only to
					// the target and is sent before the mode actually changes.
					if (args[1].equalsIgnoreCase("0")) {
						p2.sendMessage(ChatColor.translateAlternateColorCodes('&',
								plugin.getConfig().getString("Message.Prefix")) + "§aYour gamemode has been set to §a0§7!");
						p2.setGameMode(GameMode.SURVIVAL);
					} else if (args[1]
							.equalsIgnoreCase("1")) {
						p2.sendMessage(ChatColor.translateAlternateColorCodes('&',
								plugin.getConfig().getString("Message.Prefix")) + "§aYour gamemode has been set to §a1§7!");
						p2.setGameMode(GameMode.CREATIVE);
					} else if (args[1]
							.equalsIgnoreCase("2")) {
						p2.sendMessage(ChatColor.translateAlternateColorCodes('&',
								plugin.getConfig().getString("Message.Prefix")) + "§aYour gamemode has been set to §a2§7!");
						p2.setGameMode(GameMode.ADVENTURE);
					} else if (args[1]
							.equalsIgnoreCase("3")) {
						p2.sendMessage(ChatColor.translateAlternateColorCodes('&',
								plugin.getConfig().getString("Message.Prefix")) + "§aYour gamemode has been set to §a3§7!");
						p2.setGameMode(GameMode.SPECTATOR);
					} else {
						// An unknown mode is reported to the sender, not the target, and nothing
						// changes.
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
								plugin.getConfig().getString("Message.Prefix")) + "Gamemode (name) <modus>");
					}
				} else {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
							plugin.getConfig().getString("Message.Prefix")) + "This player isn't online!");
				}
			}else{
				// Any argument count other than two, including none, gets the usage text.
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
						plugin.getConfig().getString("Message.Prefix")) + "Gamemode (name) <modus>");
			}
			
	
		}else{
			Player p = (Player) sender;
			// The non-short-circuit | evaluates all three checks. If any one of them is true, the
			// player may use both the self form and the other-player form.
			if (p.hasPermission("system.gamemode") | p.hasPermission("system.admin") | p.isOp()) {
				// With one argument the sender is also the target, so '/gamemode 3' switches the
				// sender to SPECTATOR.
				if (args.length==1) {
					if (args[0]
							.equalsIgnoreCase("0")) {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&',
								plugin.getConfig().getString("Message.Prefix")) + "§aYour gamemode has been set to §a0§7!");
						p.setGameMode(GameMode.SURVIVAL);
					} else if (args[0]
							.equalsIgnoreCase("1")) {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&',
								plugin.getConfig().getString("Message.Prefix")) + "§aYour gamemode has been set to §a1§7!");
						p.setGameMode(GameMode.CREATIVE);
					} else if (args[0]
							.equalsIgnoreCase("2")) {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&',
								plugin.getConfig().getString("Message.Prefix")) + "§aYour gamemode has been set to §a2§7!");
						p.setGameMode(GameMode.ADVENTURE);
					} else if (args[0]
							.equalsIgnoreCase("3")) {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&',
								plugin.getConfig().getString("Message.Prefix")) + "§aYour gamemode has been set to §a3§7!");
						p.setGameMode(GameMode.SPECTATOR);
					} else {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&',
								plugin.getConfig().getString("Message.Prefix")) + "Gamemode (name) <modus>");
					}
				}else if (args.length == 2) {
					// Uses the same lookup and mode mapping as the console branch, and here too
					// only the target receives the confirmation.
					Player p2 = Bukkit.getPlayer(args[0]);
					if (p2 != null) {
						if (args[1].equalsIgnoreCase("0")) {
							p2.sendMessage(ChatColor.translateAlternateColorCodes('&',
									plugin.getConfig().getString("Message.Prefix")) + "§aYour gamemode has been set to §a0§7!");
							p2.setGameMode(GameMode.SURVIVAL);
						} else if (args[1]
								.equalsIgnoreCase("1")) {
							p2.sendMessage(ChatColor.translateAlternateColorCodes('&',
									plugin.getConfig().getString("Message.Prefix")) + "§aYour gamemode has been set to §a1§7!");
							p2.setGameMode(GameMode.CREATIVE);
						} else if (args[1]
								.equalsIgnoreCase("2")) {
							p2.sendMessage(ChatColor.translateAlternateColorCodes('&',
									plugin.getConfig().getString("Message.Prefix")) + "§aYour gamemode has been set to §a2§7!");
							p2.setGameMode(GameMode.ADVENTURE);
						} else if (args[1]
								.equalsIgnoreCase("3")) {
							p2.sendMessage(ChatColor.translateAlternateColorCodes('&',
									plugin.getConfig().getString("Message.Prefix")) + "§aYour gamemode has been set to §a3§7!");
							p2.setGameMode(GameMode.SPECTATOR);
						} else {
							// Errors in this form are reported to the sending player rather than
							// to the target.
							p.sendMessage(ChatColor.translateAlternateColorCodes('&',
									plugin.getConfig().getString("Message.Prefix")) + "Gamemode (name) <modus>");
						}
					} else {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&',
								plugin.getConfig().getString("Message.Prefix")) + "This player isn't online!");
					}
				}else{
					// Zero arguments, or more than two, end here.
					p.sendMessage(ChatColor.translateAlternateColorCodes('&',
							plugin.getConfig().getString("Message.Prefix")) + "Gamemode (name) <modus>");
				}
			}else{
				// The no-permission reply joins the translated prefix with the separately
				// translated Message.NoPerm string.
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',
						plugin.getConfig().getString("Message.Prefix")) + ChatColor.translateAlternateColorCodes('&',
								plugin.getConfig().getString("Message.NoPerm")));
			}
		}
			// Returning true in every case means Bukkit never adds the command's registered usage
			// text.
			return true;
		}
	}
