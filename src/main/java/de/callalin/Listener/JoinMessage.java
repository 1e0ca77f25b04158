package de.callalin.Listener;

import de.callalin.system.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class JoinMessage implements Listener {
	
	private Main plugin;
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e)
	{
		// The listener is created without a plugin reference, so look it up on first use
		if (plugin == null)
		{
			plugin = JavaPlugin.getPlugin(Main.class);
		}
		// When OnJoin.Auto-Deop is true, any operator who leaves loses operator status, so the
		// next session starts without it.
		if (plugin.getConfig().getBoolean("OnJoin.Auto-Deop") == true)
		{
			Player p = e.getPlayer();
			if (p.isOp()) 
		      {
		        p.setOp(false);
		      }
		}
	}
}
