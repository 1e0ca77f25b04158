/*
 * Sets the weather in the sender's own world for players with system.weather, system.admin or
 * operator status. "clear" and "sun" both end rain and thunder, while "rain" starts both. Matching
 * ignores letter case, a wrong or missing argument gets the usage text, and a successful change
 * sends no reply.
 */
package Commands;

import de.callalin.system.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Weather implements CommandExecutor {

    private Main plugin;


    public Weather(Main main) {

        plugin = main;
    }
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + "You must be a player!");
        } else {
            Player p = (Player) sender;
            if(p.hasPermission("system.weather")| p.hasPermission("system.admin")| p.isOp()) {
                if(args.length == 1) {
                    if(args[0].equalsIgnoreCase("clear")) {
                        // The "clear" and "sun" bodies are identical: each turns thunder off, then
                        // the storm.
                        p.getWorld().setThundering(false);
                        p.getWorld().setStorm(false);
                    } else if(args[0].equalsIgnoreCase("sun")) {
                        p.getWorld().setThundering(false);
                        p.getWorld().setStorm(false);
                    } else if(args[0].equalsIgnoreCase("rain")) {
                        // Rain also switches on thundering, so this word gives a thunderstorm
                        // rather than plain rain.
                        p.getWorld().setThundering(true);
                        p.getWorld().setStorm(true);
                    } else {
                        // The usage text names only sun and rain, although "clear" is accepted
                        // too.
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + "/weather <sun/rain>");
                    }
                } else {
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + "/weather <sun/rain>");
                }
            } else {
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.NoPerm")));
            }
        }
        return true;
    }
}
