// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender
{
	public Player(String name) {
		super(name);
	}

	// Same name, same id
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(name.getBytes());
	}

	public String getDisplayName() {
		return name;
	}

	public void setHealth(double health) {
		if (health <= 0)
			System.out.println(name + " died");
	}
}
