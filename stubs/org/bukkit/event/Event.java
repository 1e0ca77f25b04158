// Stand-in for the Bukkit 1.8 API, which is not served here: the base of the events the
// stand-in server fires.
package org.bukkit.event;

public abstract class Event {
}
