/*
 * Replies to the ping command with the player's connection latency in milliseconds, read from the
 * server's internal player object. Console senders and calls with arguments get short prefixed
 * text replies instead.
 */
package Commands;

import de.callalin.system.Main;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class Ping implements CommandExecutor {

    private Main plugin;


    public Ping(Main main) {

        plugin = main;
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + "You must be a player!");
        } else {
            Player p = (Player) sender;
            if(args.length == 0) {
                // The §a and §7 codes are written in directly, so unlike the prefix they need no
                // translation.
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + "Your ping: §a" + getPing(p) + "ms§7.");
            } else {
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + "/ping");
            }
        }
        return true;
    }

    /**
     * Casts to CraftBukkit's CraftPlayer and reads the ping field of the underlying EntityPlayer,
     * both tied to the v1_8_R3 server classes imported above. The result is whatever value the
     * server last stored in that field.
     */
    public int getPing(Player p) {
        CraftPlayer craftPlayer = (CraftPlayer) p;
        EntityPlayer entityPlayer = craftPlayer.getHandle();
        return entityPlayer.ping;
    }
}
