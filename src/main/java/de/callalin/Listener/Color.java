package de.callalin.Listener;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Color implements Listener {
	
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e)
	{
		// Players with the right write colours as & and a code, as the config header explains.
		Player p = e.getPlayer();
		if (p.hasPermission("system.color") | p.hasPermission("system.admin") | p.isOp())
		{
			e.setMessage(ChatColor.translateAlternateColorCodes('&', e.getMessage()));
		}
	}
}
