/*
 * Handles a command that removes operator status from one named online player. The console path
 * has no permission check, while a player needs system.op or operator status. Both paths then
 * require exactly one name, an online target, and a target who is currently an operator. After a
 * change, every online player with system.op or operator status gets a line naming who de-opped
 * whom.
 */
package Commands;

import de.callalin.system.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Deop implements CommandExecutor{

	private Main plugin;
	
	public Deop(Main main) {
		this.plugin = main;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		// Non-player senders, such as the console, skip the permission check entirely.
		if(!(sender instanceof Player)){
			if(args.length == 1){
				Player p2 = Bukkit.getPlayer(args[0]);
		
						if(p2 != null){
							if(p2.isOp()){
								p2.setOp(false);
								sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + "You removed Operator from §a" + p2.getName() + " §7!");
									// This broadcast runs after setOp(false), so the de-opped
									// target only sees it if they still hold the system.op
									// permission.
									for(Player all: Bukkit.getOnlinePlayers()){
										if(all.hasPermission("system.op")| all.isOp()){
											all.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + "[Console: De-opped " + p2.getName() + "]");
										}
									}
							}else{
								sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + "This play isn't an Operator!");
							}
						}else{
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + "This player isn't online!");
						}
			}else{
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + "/deop <name>");
			}
		}else{
			Player p = (Player) sender;
			// This condition also decides who receives the broadcast. A sender who de-ops
			// themselves while qualifying only through operator status drops out of it and sees no
			// confirmation.
			if(p.hasPermission("system.op") | p.isOp()){
				if(args.length == 1){
					Player p2 = Bukkit.getPlayer(args[0]);
					if(p2 != null){
						if(p2.isOp()){
							p2.setOp(false);
							// Unlike the console path, there is no direct confirmation here; the
							// sender learns of success only through this broadcast, provided they
							// still match its filter.
							for(Player all: Bukkit.getOnlinePlayers()){
								if(all.hasPermission("system.op")| all.isOp()){
									all.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + "[" + p.getName() + ": De-opped " + p2.getName() + "]");
								}
							}
						}else{
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + "This player isn't an Operator!");
						}
					}else{
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + "This Player isn't online!");
					}
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + "/deop <name>");
				}
			}else{
				// Players without rights get the configured Unknown text with no prefix, rather
				// than the NoPerm text used by the other commands.
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Unknown")));
			}
		}
		return true;
	}

}
