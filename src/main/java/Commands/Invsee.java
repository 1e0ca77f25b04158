/*
 * Lets a permitted player open another online player's inventory by name. Only players with
 * system.invsee, system.admin or operator status can use it, and the command accepts exactly one
 * argument, the target name.
 */
package Commands;

import de.callalin.system.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Invsee implements CommandExecutor {
	private Main plugin;

	public Invsee(Main main) {
		this.plugin = main;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if(!(sender instanceof Player)){
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
					plugin.getConfig().getString("Message.Prefix")) + "You must be a player!");
		}else{
			Player p = (Player) sender;
			if(p.hasPermission("system.invsee") | p.hasPermission("system.admin") | p.isOp()){
				if (args.length == 1) {
					// Bukkit.getPlayer searches only online players; a null result leads to the
					// not-online reply.
					Player p2 = Bukkit.getPlayer(args[0]);
					if (p2 != null) {
						// Success is silent: the inventory view opens and no chat message is sent.
						p.openInventory(p2.getInventory());
					}else{
						p.sendMessage(ChatColor.translateAlternateColorCodes('&',
							plugin.getConfig().getString("Message.Prefix")) + "This player isn't online!");
					}
				}else{
					// Zero arguments, or two or more, get the usage line.
					p.sendMessage(ChatColor.translateAlternateColorCodes('&',
							plugin.getConfig().getString("Message.Prefix")) + "/invsee <name>");
				}
			}else{
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',
						plugin.getConfig().getString("Message.Prefix")) + ChatColor.translateAlternateColorCodes('&',
								plugin.getConfig().getString("Message.NoPerm")));
			}
		}
		// Returning true keeps Bukkit from sending the registered usage text as well.
		return true;
	}

}
