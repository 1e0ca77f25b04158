/*
 * Sets health and food level to 20 for the sending player, or for a named online player. Only
 * players with system.heal, system.admin or operator status can run it; console senders just get a
 * message.
 */
package Commands;

import de.callalin.system.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Heal implements CommandExecutor {
	private Main plugin;

	public Heal(Main main) {
		this.plugin = main;
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)){
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
					plugin.getConfig().getString("Message.Prefix")) + "You must be a player!");
		}else{
			Player p = (Player) sender;
			if(p.hasPermission("system.heal") | p.hasPermission("system.admin") | p.isOp()){
				// With no arguments the sender is healed and receives a single message.
				if (args.length==0) {
					p.setFoodLevel(20);
					p.setHealth(20);
					p.sendMessage(ChatColor.translateAlternateColorCodes('&',
							plugin.getConfig().getString("Message.Prefix")) + "You were healed!");
				}else if(args.length==1){
					Player p2 = Bukkit.getPlayer(args[0]);
					// When healing someone else, both sides are told: the healer sees the target's
					// name and the target sees the healer's.
					if (p2 != null) {
						p2.setHealth(20);
						p2.setFoodLevel(20);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&',
								plugin.getConfig().getString("Message.Prefix")) + "You healed the player §a"+p2.getName()+"§7!");
						p2.sendMessage(ChatColor.translateAlternateColorCodes('&',
								plugin.getConfig().getString("Message.Prefix")) + "You were healed by §a"+p.getName()+" §7!");
						
					} else {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&',
								plugin.getConfig().getString("Message.Prefix")) + "This player isn't online!");
					}
				}else{
					// Two or more arguments get the usage line.
					p.sendMessage(ChatColor.translateAlternateColorCodes('&',
							plugin.getConfig().getString("Message.Prefix")) + "/heal <name>");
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
