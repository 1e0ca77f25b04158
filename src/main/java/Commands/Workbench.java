/*
 * Opens a crafting-table window for the workbench command to players with system.workbench,
 * system.admin or operator status. Console senders, any arguments and missing permission each get
 * a prefixed text reply.
 */
package Commands;

import de.callalin.system.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Workbench implements CommandExecutor {

    private Main plugin;


    public Workbench(Main main) {

        plugin = main;
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + "You must be a player!");
        } else {
            Player p = (Player) sender;
            if(p.hasPermission("system.workbench")| p.hasPermission("system.admin")| p.isOp()) {
                if(args.length == 0) {
                    // A null location with force set to true opens the crafting view without
                    // needing a workbench block nearby, and no message follows.
                    p.openWorkbench(null, true);
                } else {
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + "/workbench");
                }
            } else {
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.NoPerm")));
            }
        }
        // Always returns true, so Bukkit never prints the registered usage for this command.
        return true;
    }
}
