/*
 * Clears the chat for everyone on /chatclear: a console sender is refused, a player needs
 * system.chatclear, system.admin or op, and with no arguments each online player gets 100 blank
 * lines and then a notice naming who cleared it.
 */
package Commands;

import de.callalin.system.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Chatclear implements CommandExecutor{

	private Main plugin;
	
	public Chatclear(Main main) {
		this.plugin = main;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if(!(sender instanceof Player)){
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + "You must be a player!");
		}else{
			Player p = (Player) sender;
			// The single | evaluates all three checks, but the outcome is the same as with ||.
			if(p.hasPermission("system.chatclear") | p.hasPermission("system.admin") | p.isOp()){
				if(args.length == 0){
					// 100 empty lines push the old chat out of every online player's view.
					for(Player all : Bukkit.getOnlinePlayers()){
						for(int i = 0; i < 100; i++){
							all.sendMessage("");
						}
						all.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + "The chat has been cleared by §a" + p.getName() + "§7!");
					}
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + "/chatclear");
				}
			}else{
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.NoPerm")));
			}
		}
		// Returning true on every path keeps Bukkit from adding the command's usage line; each
		// branch has already replied itself.
		return true;
	}

}
