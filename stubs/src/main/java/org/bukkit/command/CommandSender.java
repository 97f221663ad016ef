// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.command;

public class CommandSender
{
	protected final String name;

	public CommandSender(String name) {
		this.name = name;
	}

	public void sendMessage(String message) {
		System.out.println("[to " + name + "] " + message);
	}
}
