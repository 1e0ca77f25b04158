/*
 * Handles a command that toggles whether the sending player is allowed to fly. Only players with
 * system.fly, system.admin or operator status may use it, and it takes no arguments; any argument
 * gets a '/fly' usage reply.
 */
package Commands;

import de.callalin.system.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Fly implements CommandExecutor{

	private Main plugin;
	
	public Fly(Main main) {
		this.plugin = main;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if(!(sender instanceof Player)){
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + "You must be a player!");
		}else{
			Player p = (Player) sender;
			if(p.hasPermission("system.fly") | p.hasPermission("system.admin") | p.isOp()){
				if(args.length == 0){
				// toggle based on this player's own flight state
				if(!p.getAllowFlight()){
					// This only permits flight; it does not call setFlying, so the player is not
					// put into flight here.
					p.setAllowFlight(true);
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + "You can §afly §7now!");
				} else {
					// The permission is revoked whatever the player is doing, and the message
					// reports the new setting.
					p.setAllowFlight(false);
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + "You §ccannot fly §7anymore§7!");
				}
			}else{
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + "/fly");
			}
			}else{
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.NoPerm")));
			}
		}
		// Returns true on every path, so the server adds no usage text of its own.
		return true;
	}

}
