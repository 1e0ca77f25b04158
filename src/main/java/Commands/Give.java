/*
 * Gives items by numeric id and amount, either to the sending player or, with a leading name, to
 * another online player. Only players can use it, and only with system.i, system.admin or operator
 * status. A parsing error in any argument is caught once around the whole branch and answered with
 * the usage line.
 */
package Commands;

import de.callalin.system.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Give implements CommandExecutor {
	private Main plugin;

	public Give(Main main) {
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
			if(p.hasPermission("system.i") | p.hasPermission("system.admin") | p.isOp()){
				try {
					if (args.length == 2) {
						// The string is parsed as an integer. Non-numeric input throws
						// NumberFormatException, answered with the usage below.
						int Id = new Integer(args[0]);
						// For '/i 1 64', Id is 1 and Anzahl is 64, and a stack built from those
						// two values is added to the sender's inventory.
						int Anzahl = new Integer(args[1]);
						// The confirmation is sent before the item is added.
						p.sendMessage(ChatColor.translateAlternateColorCodes('&',
								plugin.getConfig().getString("Message.Prefix")) + "You get the item §a"
								+ Id + " §7x§a " + Anzahl + " §7!");
						p.getInventory().addItem(new ItemStack(Id, Anzahl));
					} else if (args.length == 3) {
						// The target is looked up before the numbers are parsed. An offline name
						// with bad numbers therefore gets the not-online reply, while an online
						// name with bad numbers reaches the catch below.
						Player p2 = Bukkit.getPlayer(args[0]);
						if (p2 != null) {
							int Id = new Integer(args[1]);
							int Anzahl = new Integer(args[2]);
							p2.sendMessage(ChatColor.translateAlternateColorCodes('&',
									plugin.getConfig().getString("Message.Prefix")) + "You get the item §a"
									+ Id + " §7x§a " + Anzahl + " §7!");
							p2.getInventory().addItem(new ItemStack(Id, Anzahl));
							// In this form both the recipient and the giver receive a message.
							p.sendMessage(ChatColor.translateAlternateColorCodes('&',
									plugin.getConfig().getString("Message.Prefix")) + "You gave the player§a "
									+ p2.getName() + " §7the item§a "+Id+" §7 x§a " + Anzahl + " §7!");
						} else {
							p.sendMessage(ChatColor.translateAlternateColorCodes('&',
									plugin.getConfig().getString("Message.Prefix")) + "This player isn't online!");
							
						}
					} else {
						// Argument counts other than two or three get the usage line.
						p.sendMessage(ChatColor.translateAlternateColorCodes('&',
								plugin.getConfig().getString("Message.Prefix")) + "/i (name) <ID> <Anzahl>");
					}
				} catch (NumberFormatException e) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&',
							plugin.getConfig().getString("Message.Prefix")) + "/i (name) <ID> <Anzahl>");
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
