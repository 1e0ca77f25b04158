// Stand-in for the Bukkit 1.8 API, which is not served here: the project only passes null
// (Player.openWorkbench), so no member is needed.
package org.bukkit;

public class Location {
}
