/*
 * Sets the time in the sender's current world to tick 18000 when a permitted player runs it with
 * no arguments. Other worlds keep their own time. Console senders, and players lacking
 * system.night, system.admin or operator status, just get a message.
 */
package Commands;

import de.callalin.system.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Night implements CommandExecutor {
	private Main plugin;

	public Night(Main main) {
		this.plugin = main;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)){
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
					plugin.getConfig().getString("Message.Prefix")) + "You must be a player!");
		}else{
			Player p = (Player) sender;
			if(p.hasPermission("system.admin") | p.hasPermission("system.night") | p.isOp()){
				if (args.length==0) {
					// Only the world the sender is standing in is changed.
					p.getWorld().setTime(18000);
					p.sendMessage(ChatColor.translateAlternateColorCodes('&',
							plugin.getConfig().getString("Message.Prefix")) + "Change time to §anight§7!");
				}else{
					// Any argument at all gets the usage line and leaves the time alone.
					p.sendMessage(ChatColor.translateAlternateColorCodes('&',
							plugin.getConfig().getString("Message.Prefix")) + "/night");
				}
			}else{
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',
						plugin.getConfig().getString("Message.Prefix")) + ChatColor.translateAlternateColorCodes('&',
								plugin.getConfig().getString("Message.NoPerm")));
			}
		}
		return true;
	}
}
