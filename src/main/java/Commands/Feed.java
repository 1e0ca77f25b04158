/*
 * Handles a command that fills the food bar of the sender, or of one named online player. Players
 * need system.feed, system.admin or operator status; non-players are refused even when they give a
 * name. When feeding someone else, both the sender and the target get a message naming the other.
 */
package Commands;

import de.callalin.system.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Feed implements CommandExecutor{

	private Main plugin;
	
	public Feed(Main main) {
		this.plugin = main;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if(!(sender instanceof Player)){
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + "You musst be a player!");
		}else{
			Player p = (Player) sender;
			if(p.hasPermission("system.feed") | p.hasPermission("system.admin") | p.isOp()){
				if(args.length == 0){
					// 20 is a full food bar. Only the food level is set; saturation and health are
					// left as they are.
					p.setFoodLevel(20);
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + "Your hunger was stilled!");
				}else if(args.length == 1){
					Player p2 = Bukkit.getPlayer(args[0]);
					// An offline or unknown name yields null from getPlayer, and then nothing
					// changes.
					if(p2 != null){
						p2.setFoodLevel(20);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + "The hunger from§a " + p2.getName() + " §7was stilled!");
						p2.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + "Your hunger was stilled from §a" + p.getName() + " §7!");
					}else{
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + "This player isn't online!");
					}
				}else{
						// Two or more arguments end here. The reply shows only the named form,
						// although zero arguments are accepted too.
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + "/feed <name>");
					}
			}else{
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.NoPerm")));
			}
		}
		return true;
	}

}
