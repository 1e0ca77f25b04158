/*
 * Resets wear on items for the repair command: with no argument on the held stack, and with "all"
 * (any letter case) on every stack in the player's inventory. Each form has its own permission
 * node, system.repair or system.repair.all, and system.admin or operator status pass both. Console
 * senders, wrong arguments and missing permission get prefixed text replies.
 */
package Commands;

import de.callalin.system.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Repair implements CommandExecutor {

    private Main plugin;


    public Repair(Main main) {

        plugin = main;
    }
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + "You must be a player!");
        } else {
            Player p = (Player) sender;
            if(args.length == 0) {
                if(p.hasPermission("system.repair")| p.hasPermission("system.admin")| p.isOp()) {
                    // With an empty hand this stack is air, whose maximum durability is 0, so
                    // nothing changes but the success message below is still sent.
                    ItemStack item = p.getItemInHand();
                    // Durability here counts damage taken, so 0 means undamaged. Types that do not
                    // wear down keep theirs, as it tells their variant (wool colour, potion).
                    if(item.getType().getMaxDurability() > 0) {
                        item.setDurability((short) 0);
                    }
                    // Unlike the all branch, the single-item path writes the stack back with
                    // setItemInHand.
                    p.getInventory().setItemInHand(item);
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + "§aThe item in your hand has been repaired§7!");
                } else {
                    // The NoPerm text is translated on its own and appended after the prefix.
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.NoPerm")));
                }
            } else if(args.length == 1) {
                if(args[0].equalsIgnoreCase("all")) {
                    if(p.hasPermission("system.repair.all")| p.hasPermission("system.admin")| p.isOp()) {
                        // The confirmation is sent before the loop runs, so it goes out whatever
                        // the loop finds.
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + "§aAll items has been repaired§7!");
                        // Empty slots come back as null here, which the next check skips.
                        for(ItemStack item : p.getInventory()) {
                            if(item != null) {
                                // Only types that wear down are reset; for the others the value is
                                // their variant. Negative values are skipped. Stacks are changed in
                                // place, and no setItem call follows.
                                if(item.getType().getMaxDurability() > 0 && item.getDurability() >= 0) {
                                    item.setDurability((short) 0);
                                }
                            }
                        }
                    } else {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.NoPerm")));
                    }
                } else {
                    // Any single argument other than "all" gets the same usage text as two or more
                    // arguments.
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + "/repair (all)");
                }
            } else {
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.Prefix")) + "/repair (all)");
            }
        }
        return true;
    }
}
