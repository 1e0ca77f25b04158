// Stand-in for the Bukkit 1.8 API, which is not served here.
package org.bukkit;

public enum GameMode {
	SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}
