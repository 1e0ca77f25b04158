/*
 * Answers the version command with a fixed credit line that already carries its colour codes.
 * Console senders always get it, players only when they give no arguments, and otherwise there is
 * no reply.
 */
package Commands;

import de.callalin.system.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Version implements CommandExecutor {

    /**
     * The Main argument is accepted but not stored, as nothing here reads config.
     */
    public Version(Main main) {
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(!(sender instanceof Player)) {
           sender.sendMessage("§7[§6§lPvPEssentials§r§7] §aPlugin by §4SampleDev §7[§6Version 1§7.§60§7]");
        } else {
            Player p = (Player) sender;
            if(args.length == 0) {
                p.sendMessage("§7[§6§lPvPEssentials§r§7] §aPlugin by §4SampleDev §7[§6Version 1§7.§60§7]");
            }
        }
        return true;
    }
}
