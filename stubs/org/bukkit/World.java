// Stand-in for the Bukkit 1.8 API, which is not served here: a world's time and weather.
package org.bukkit;

public class World {
	private final String name;
	private long time;
	private boolean storm;
	private boolean thundering;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public boolean hasStorm() {
		return storm;
	}

	public void setStorm(boolean storm) {
		this.storm = storm;
	}

	public boolean isThundering() {
		return thundering;
	}

	public void setThundering(boolean thundering) {
		this.thundering = thundering;
	}
}
