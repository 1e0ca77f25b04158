/*
 * Handles a command that sets the sender's current world to daytime for players holding
 * system.admin, system.day or operator status. It takes no arguments: any argument produces a
 * usage reply, and non-players are refused.
 */
package Commands;

import de.callalin.system.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Day implements CommandExecutor{

	private Main plugin;
	
	public Day(Main main) {
		this.plugin = main;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if(!(sender instanceof Player)){
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + "You must be a player!");
		}else{
			Player p = (Player) sender;
			if(p.hasPermission("system.admin") | p.hasPermission("system.day") | p.isOp()){
				if(args.length == 0){
					// Tick 6000 is midday in the 24000-tick day cycle. Only the world the player
					// stands in is changed; other worlds keep their time.
					p.getWorld().setTime(6000);
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + "Change time to §aday§7!");
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + "/day");
				}
			}else{
				// Missing rights: the prefix and the configured NoPerm text are each translated
				// from '&' codes separately, then joined.
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.NoPerm")));
			}
		}
		return true;
	}

}
