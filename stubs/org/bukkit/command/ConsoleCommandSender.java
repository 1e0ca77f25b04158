// Stand-in for the Bukkit 1.8 API, which is not served here.
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
