/*
 * Handles the op command, which makes one named online player an operator. Console senders and
 * players take near-identical branches. Console senders need no permission, while players need
 * system.op, system.admin or operator status. Every reply starts with the Message.Prefix config
 * value after its '&' colour codes are translated. After a grant, online players with system.op or
 * operator status get a notice naming who opped whom.
 */
package Commands;

import de.callalin.system.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Op implements CommandExecutor {

    /**
     * Main instance, used only to read message texts from its config.
     */
    private Main plugin;


    public Op(Main main) {

        plugin = main;
    }
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(!(sender instanceof Player)) {
            //Console
            if(args.length == 1) {
                // Bukkit.getPlayer looks only among online players, so an offline name yields null
                // and leads to the "isn't online" reply.
                Player p2 = Bukkit.getPlayer(args[0]);
                if(p2 != null) {
                    if(p2.isOp() == false) {
                        // setOp runs before the notice loop, so the newly opped player already
                        // counts as an operator there and receives the notice too.
                        p2.setOp(true);
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + "You setted " + p2.getName() + "to an Operator!");
                        for(Player all : Bukkit.getOnlinePlayers()) {
                            // The single | is a non-short-circuit or: both checks always run, with
                            // the same result as ||.
                            if(all.hasPermission("system.op")| all.isOp()) {
                                all.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + "[Console: Opped " + p2.getName() + "]");
                            }
                        }
                    } else {
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + "This player is already an Operator!");
                    }
                } else {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + "This player isn't online!");
                }
            } else {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + "/op <name>");
            }
        } else {
            //User
            Player p = (Player) sender;
            // A player with only system.admin passes this check but does not match the notice
            // filter below, so they get no confirmation of the grant.
            if(p.hasPermission("system.op")| p.isOp()| p.hasPermission("system.admin")) {
                if(args.length == 1) {
                    Player p2 = Bukkit.getPlayer(args[0]);
                    if(p2 != null) {
                        if(p2.isOp() == false) {
                            p2.setOp(true);
                            // Unlike the console branch, the issuing player gets no direct message
                            // and sees the grant only through this notice.
                            for(Player all : Bukkit.getOnlinePlayers()) {
                                if(all.hasPermission("system.op")| all.isOp()) {
                                    all.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + "[" + p.getName() + ": Opped " + p2.getName() + "]");
                                }
                            }
                        } else {
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + "This player is already an Operator!");
                        }
                    } else {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + "This player isn't online!");
                    }
                } else {
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + "/op <name>");
                }
            } else {
                // Players without permission get the unknown-command text, with no prefix, instead
                // of a no-permission reply.
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Unknown")));
            }
        }
        // Returning true on every path keeps Bukkit from printing the command's registered usage.
        return true;
    }
}
