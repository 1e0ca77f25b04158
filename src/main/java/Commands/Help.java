/*
 * Prints a paged command list of up to four pages, each opened with the plugin's header string and
 * closed by a footer line. Players need system.pvpessentials, system.admin or operator status.
 * With no argument it shows page 1, and a single argument from '1' to '4' picks the page. Anything
 * else gets the usage line, and all pages are fixed text apart from the header.
 */
package Commands;

import de.callalin.system.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Help implements CommandExecutor {
	private Main plugin;

	public Help(Main main) {
		this.plugin = main;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if(!(sender instanceof Player)){
			// Non-player senders receive only this message and nothing else.
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
					plugin.getConfig().getString("Message.Prefix")) + "Du musst ein Spieler sein!");
		}else{
			Player p = (Player) sender;
			if(p.hasPermission("system.pvpessentials") | p.hasPermission("system.admin") | p.isOp()){
				// The no-argument case repeats page 1 line for line, so any edit to page 1 has to
				// be made in both places.
				if(args.length == 0){
					p.sendMessage(plugin.header);
					p.sendMessage("§6/heal§8:§7 heal you");
					p.sendMessage("§6/gamemode§8:§7 change your gamemode");
					p.sendMessage("§6/gm§8: §7change your gamemode");
					p.sendMessage("§6/fly§8: §7change your flymode");
					p.sendMessage("§6/day§8: §7set time to day");
					p.sendMessage("§6/night§8: §7set time to night");
					p.sendMessage("§7-----------§8[§6/pvpe 2 next side§8]§7----------");
				}else if(args.length == 1){
					// Page selection compares text, so inputs such as '01' or ' 2' do not match
					// and end in the usage reply.
					if(args[0].equalsIgnoreCase("1")){
						p.sendMessage(plugin.header);
						p.sendMessage("§6/heal§8:§7 heal you");
						p.sendMessage("§6/gamemode§8:§7 change your gamemode");
						p.sendMessage("§6/gm§8: §7change your gamemode");
						p.sendMessage("§6/fly§8: §7change your flymode");
						p.sendMessage("§6/day§8: §7set time to day");
						p.sendMessage("§6/night§8: §7set time to night");
						p.sendMessage("§7-----------§8[§6/pvpe 2 next side§8]§7----------");
					}else if(args[0].equalsIgnoreCase("2")){
						// Pages 1 to 3 each end with a footer naming the page to request next.
						p.sendMessage(plugin.header);
						p.sendMessage("§6/vanish§8: §7make you unvisible");
						p.sendMessage("§6/i§8: §7give a item");
						p.sendMessage("§6/weather§8: §7change the weather");
						p.sendMessage("§6/clear§8: §7clear the inventory");
						p.sendMessage("§6/repair§8: §7repair a item");
						p.sendMessage("§6/invsee§8: §7show the inventory");
						p.sendMessage("§7----------§8[§6/pvpe 3 next side§8]§7-----------");
					}else if(args[0].equalsIgnoreCase("3")){
						p.sendMessage(plugin.header);
						p.sendMessage("§6/cc§8:§7 clear the chat");
						p.sendMessage("§6/chatclear§8:§7 clear the chat");
						p.sendMessage("§6/ecclear§8: §7clear the enderchest");
						p.sendMessage("§6/feed§8:§7 still the hunger");
						p.sendMessage("§6/op§8: §7set to operator");
						p.sendMessage("§6/deop§8: §7remove operator");
						p.sendMessage("§7-----------§8[§6/pvpe 4 next side§8]§7----------");
					}else if(args[0].equalsIgnoreCase("4")){
						p.sendMessage(plugin.header);
						p.sendMessage("§6/ping§8: §7show the ping");
						p.sendMessage("§6/workbench§8:§7 open a workbench");
						p.sendMessage("§6/wb§8:§7 open a workbench");
						p.sendMessage("§6/enderchest§8: §7open the enderchest");
						p.sendMessage("§6/ec§8: §7open the enderchest");
						p.sendMessage("§7-----------§8[§6/pvpe 3 last side§8]§7----------");
					}else{
						p.sendMessage(ChatColor.translateAlternateColorCodes('&',
								plugin.getConfig().getString("Message.Prefix")) + "/pvpessentials (1-4)");
					}
				}else{
					// Two or more arguments also get the usage line.
					p.sendMessage(ChatColor.translateAlternateColorCodes('&',
							plugin.getConfig().getString("Message.Prefix")) + "/pvpessentials (1-4)");
				}
			}else{
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',
						plugin.getConfig().getString("Message.Prefix")) + ChatColor.translateAlternateColorCodes('&',
								plugin.getConfig().getString("Message.NoPerm")));
			}
		}
		// Every branch returns true, so Bukkit sends no usage text after these messages.
		return true;
	}
}
