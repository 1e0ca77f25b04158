/*
 * Opens an ender chest inventory view for the sending player: their own with no argument, or a
 * named online player's with one argument. Base access needs system.enderchest, system.admin or
 * operator status. Viewing someone else's chest additionally needs system.enderchest.other,
 * system.admin or operator status.
 */
package Commands;

import de.callalin.system.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Enderchest implements CommandExecutor{

	private Main plugin;
	
	public Enderchest(Main main) {
		 this.plugin = main;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		// Only a player can be shown an inventory view, so non-players are refused.
		if(!(sender instanceof Player)){
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + "You must be a player!");
		}else{
			Player p = (Player) sender;
			if(p.hasPermission("system.enderchest") | p.hasPermission("system.admin") | p.isOp()){
				if(args.length == 0){
					p.openInventory(p.getEnderChest());
				}else if(args.length == 1){
					// Second gate for viewing another player's chest; it is checked before the
					// name is looked up.
					if(p.hasPermission("system.enderchest.other") | p.hasPermission("system.admin") | p.isOp()){
						Player p2 = Bukkit.getPlayer(args[0]);
						if(p2 == null){
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + "This player isn't online!");
						}else{
							p.openInventory(p2.getEnderChest());
						}
					}else{
						// Without the .other rights, the given name is ignored and the sender's
						// own chest opens, with no notice.
						p.openInventory(p.getEnderChest());
					}
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + "/enderchest (name");
				}
			}else{
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.NoPerm")));
			}
		}
		return true;
	}

}
