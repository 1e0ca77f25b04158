// Stand-in for the Bukkit 1.8 API, which is not served here.
package org.bukkit.command;

public abstract class Command {
	private final String name;
	private final String usageMessage;

	protected Command(String name) {
		this.name = name;
		this.usageMessage = "/" + name;
	}

	public String getName() {
		return name;
	}

	public String getUsage() {
		return usageMessage;
	}

	public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);
}
