/*
 * Handles a command that empties a player's main inventory: the sender's own with no argument, or
 * an online target's when one name is given. Only in-game players may run it, and they need
 * system.clear, system.admin or operator status. Every reply starts with the '&'-coded prefix read
 * from the plugin config.
 */
package Commands;

import de.callalin.system.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Clear implements CommandExecutor{

	/**
	 * Plugin instance, kept only so each call can read message texts from its configuration.
	 */
	private Main plugin;
	
	public Clear(Main main) {
		this.plugin = main;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		// Console and other non-player senders are refused outright, even when they name a target.
		if(!(sender instanceof Player)){
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + "You must be a player!");
		}else{
			Player p = (Player) sender;
			if(p.hasPermission("system.clear") | p.hasPermission("system.admin") | p.isOp()){
				if (args.length == 0){
					p.getInventory().clear();
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + "Your inventory has been cleared!");
				}else if(args.length == 1){
					// The name is looked up among online players only. On success only the target
					// is told; the sender gets no confirmation.
					Player p2 = Bukkit.getPlayer(args[0]);
					if(p2 != null){
						p2.getInventory().clear();
						p2.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + "Your inventory has been cleared!");
					}else{
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + "This player isn't online!");
					}
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + "/clear (name)");
				}
			}else{
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.NoPerm")));
			}
		}
		// Always returns true, so the server never prints a usage line itself; a wrong argument
		// count gets the manual '/clear (name)' reply instead.
		return true;
	}

}
