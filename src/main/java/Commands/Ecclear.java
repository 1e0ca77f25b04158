/*
 * Handles a command that empties the ender chest of one named online player. Console senders may
 * use it without any permission check; players need system.ecclear, system.admin or operator
 * status. Exactly one name is required on both paths, so there is no form that clears the sender's
 * own chest by default. Any other argument count gets a usage reply.
 */
package Commands;

import de.callalin.system.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Ecclear implements CommandExecutor{

	private Main plugin;
	
	public Ecclear(Main main) {
		this.plugin = main;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if(!(sender instanceof Player)){
			if(args.length == 1){
				// Bukkit.getPlayer resolves the name among online players only; null means no
				// match, and then nothing is cleared.
				Player p2 = Bukkit.getPlayer(args[0]);
				if(p2 != null){
					// Only the sender receives this confirmation; the target is not told that
					// their ender chest was emptied.
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + "The enderchest from §a" + p2.getName() + " §7has been cleared!");
					p2.getEnderChest().clear();
				}else{
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + "This player isn't online!");
				}
			}else{
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + "/ecclear <name>");
			}
		}else{
			Player p = (Player) sender;
			// Any one of the three conditions suffices; the single '|' evaluates all three but
			// gives the same result as '||'.
			if(p.hasPermission("system.ecclear") | p.hasPermission("system.admin") | p.isOp()){
				if(args.length == 1){
					Player p2 = Bukkit.getPlayer(args[0]);	
						if(p2 != null){
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + "The enderchest from §a" + p2.getName() + " §7has been cleared!");
							p2.getEnderChest().clear();
						}else{
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + "This player isn't online!");
						}
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + "/ecclear <name>");
				}
			}else{
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.NoPerm")));
			}
		}
		return true;
	}

}
