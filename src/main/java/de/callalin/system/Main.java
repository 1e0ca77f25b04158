/*
 * Starts the plugin and wires it together. onEnable logs to the console, registers JoinMessage,
 * Color and the plugin itself as event listeners, binds every command name to a new executor built
 * with this plugin, and then writes config defaults. JoinMessage reads the "OnJoin.Auto-Deop" key
 * that cfg() adds, but only later, when a player quits.
 */
package de.callalin.system;

import Commands.Chatclear;
import Commands.Clear;
import Commands.Day;
import Commands.Deop;
import Commands.Ecclear;
import Commands.Enderchest;
import Commands.Feed;
import Commands.Fly;
import Commands.Gamemode;
import Commands.Give;
import Commands.Heal;
import Commands.Help;
import Commands.Invsee;
import Commands.Night;
import Commands.Op;
import Commands.Ping;
import Commands.Repair;
import Commands.Vanish;
import Commands.Version;
import Commands.Weather;
import Commands.Workbench;

import de.callalin.Listener.Color;
import de.callalin.Listener.JoinMessage;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	
	public String header = "§7---------------§8[§6System§8]§7---------------";
	
	public void onEnable()
	{
		Bukkit.getConsoleSender().sendMessage("§8[§ePvPEssentials§8] §awurde erfolgreich gestartet§8!");
		Bukkit.getConsoleSender().sendMessage("§8[§ePvPEssentials§8] §aPlugin by §cSampleDev§a!");
		// JoinMessage gets no plugin reference here; it looks the plugin up itself with
		// JavaPlugin.getPlugin the first time a player quits.
		Bukkit.getPluginManager().registerEvents(new JoinMessage(), this);
		Bukkit.getPluginManager().registerEvents(new Color(), this);
		Bukkit.getPluginManager().registerEvents(this, this);
		registerCommands();
		cfg();
	}
	
	public void onDisable()
	{
		Bukkit.getConsoleSender().sendMessage("§8[§ePvPEssentials§8] §cwurde erfolgreich gestoppt§8!");
	}
	
	public void cfg()
	{
		// reloadConfig loads config.yml from disk first, so values a server owner edited are kept;
		// addDefault only supplies keys the file lacks.
		reloadConfig();
		getConfig().options().header(" Für eine Farbe & schreiben. Beispiel: &a --> grün");
		getConfig().addDefault("Message.Prefix", "&6&lSystem&r&6 » &7");
		getConfig().addDefault("Message.Unknown", "&6&lSystem&r&6 » &7Unknown command!");
		getConfig().addDefault("Message.NoPerm", "You have no permissions for this command!");
		getConfig().addDefault("Command.Vanish", true);
		// JoinMessage checks this flag on every player quit. With the default false, operators
		// keep their status.
		getConfig().addDefault("OnJoin.Auto-Deop", false);
		// copyDefaults(true) makes the following saveConfig write any missing default keys into
		// config.yml on disk.
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	
	/**
	 * getCommand returns null for a name not declared in plugin.yml, so each setExecutor call
	 * needs its command declared there or enabling fails.
	 */
	public void registerCommands()
	{
		Heal cHeal = new Heal(this);
		getCommand("heal").setExecutor(cHeal);
		
		Help cHelp = new Help(this);
		getCommand("pvpessentials").setExecutor(cHelp);
				
		Gamemode cGamemode = new Gamemode(this);
		getCommand("gamemode").setExecutor(cGamemode);
		
		// Aliases such as gm and gamemode get separate instances of the same executor class rather
		// than sharing one.
		Gamemode cGm = new Gamemode(this);
		getCommand("gm").setExecutor(cGm);
		
	    Day cDay = new Day(this);
	    getCommand("day").setExecutor(cDay);
	    
	    Night cNight = new Night(this);
	    getCommand("night").setExecutor(cNight);
	    
	    Fly cFly = new Fly(this);
	    getCommand("fly").setExecutor(cFly);
	    
	    Give cGive = new Give(this);
	    getCommand("i").setExecutor(cGive);
	    
	    Clear cClear = new Clear(this);
	    getCommand("clear").setExecutor(cClear);
	    
	    Chatclear cCc = new Chatclear(this);
	    getCommand("cc").setExecutor(cCc);
	    
	    Chatclear cChatclear = new Chatclear(this);
	    getCommand("chatclear").setExecutor(cChatclear);
	    
	    Version cVersion = new Version(this);
	    getCommand("system").setExecutor(cVersion);
	    
	    Ping cPing = new Ping(this);
	    getCommand("ping").setExecutor(cPing);
	    
	    Feed cFeed = new Feed(this);
	    getCommand("feed").setExecutor(cFeed);
	    
	    Op cOp = new Op(this);
	    getCommand("op").setExecutor(cOp);
	    
	    Vanish cVanish = new Vanish(this);
	    getCommand("vanish").setExecutor(cVanish);
	    // Vanish also serves as a Listener, so besides being the executor for "vanish" it is
	    // registered for events under this plugin.
	    Bukkit.getPluginManager().registerEvents(cVanish, this);
	    
	    Deop cDeop = new Deop(this);
	    getCommand("deop").setExecutor(cDeop);
	    
	    Enderchest cEnderchest = new Enderchest(this);
	    getCommand("enderchest").setExecutor(cEnderchest);
	    
	    Enderchest cEc = new Enderchest(this);
	    getCommand("ec").setExecutor(cEc);
	    
	    Workbench cWorkbench = new Workbench(this);
	    getCommand("workbench").setExecutor(cWorkbench);
	    
	    Workbench cWb = new Workbench(this);
	    getCommand("wb").setExecutor(cWb);
	    
	    Invsee cInvsee = new Invsee(this);
	    getCommand("invsee").setExecutor(cInvsee);
	    
	    Ecclear cEcclear = new Ecclear(this);
	    getCommand("ecclear").setExecutor(cEcclear);
	    
	    Repair cRepair = new Repair(this);
	    getCommand("repair").setExecutor(cRepair);
	    
	    Weather cWeather = new Weather(this);
	    getCommand("weather").setExecutor(cWeather);
		
	    // Both pvpe and pvpessentials route to Help, each through its own instance.
	    Help cpvpe = new Help(this);
	    getCommand("pvpe").setExecutor(cpvpe);
	    
	}

}
