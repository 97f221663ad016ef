// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit;

public final class Bukkit
{
	public static void broadcastMessage(String message) {
		System.out.println("[broadcast] " + message);
	}
}
