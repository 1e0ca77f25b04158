/*
 * Toggles whether a player is hidden from others, for the vanish command. Names of vanished
 * players are kept in an instance list shared with the join handler. Turning vanish on hides the
 * player from everyone online and allows flight; turning it off shows them again and withdraws
 * flight. onJoin reads the same list so that players who join later are hidden from the vanished
 * ones as well, which works only if one instance serves as both command executor and listener. The
 * whole command depends on the Command.Vanish config boolean; when that is false, every sender
 * gets Message.Unknown.
 */
package Commands;

import de.callalin.system.Main;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Vanish implements CommandExecutor, Listener {
    /**
     * Holds names, not Player objects. An entry stays until the same player toggles again, and the
     * contains check before add keeps a name from appearing twice.
     */
    ArrayList<String> vanish = new ArrayList<String>();

    private Main plugin;


    public Vanish(Main main) {

        plugin = main;
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(plugin.getConfig().getBoolean("Command.Vanish") == true) {
            if(!(sender instanceof Player)) {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + "You must be a player!");
            } else {
                Player p = (Player) sender;
                if(p.hasPermission("system.vanish")| p.hasPermission("system.admin")| p.isOp()) {
                    if(args.length == 0) {
                        if(vanish.contains(p.getName())) {
                            vanish.remove(p.getName());
                            p.setAllowFlight(false);
                            for(Player all : Bukkit.getOnlinePlayers()) {
                                all.showPlayer(p);
                            }
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + "You are now §cvisible§7!");
                        } else {
                            // Players online at this moment hide the sender here; those who join
                            // later hide them in onJoin.
                            for(Player all : Bukkit.getOnlinePlayers()) {
                                all.hidePlayer(p);
                            }
                            vanish.add(p.getName());
                            p.setAllowFlight(true);
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + "You are now §ainvisible§7!");
                        }
                    } else {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + "/vanish");
                    }
                } else {
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + (ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.NoPerm"))));
                }
            }
        } else {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Unknown")));
        }
        return true;
    }

    /** A player who joins does not see the players who vanished before. */
    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        for(String name : vanish) {
            // getPlayerExact needs the exact name and returns null for players no longer online;
            // their entries are skipped but stay in the list.
            Player v = Bukkit.getPlayerExact(name);
            if(v != null) {
                e.getPlayer().hidePlayer(v);
            }
        }
    }
}
