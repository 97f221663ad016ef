// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.plugin.java;

import java.util.*;
import java.util.logging.*;

import org.bukkit.command.Command;
import org.bukkit.configuration.Configuration;

public abstract class JavaPlugin
{
	// Set by the server before onEnable
	String name;
	Configuration config;
	final Map<String, Command> commands = new HashMap<>();

	public void onEnable() {
	}

	public void onDisable() {
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

	public Configuration getConfig() {
		return config;
	}

	public void saveConfig() {
		config.save();
	}

	/**
	 * Each call makes a new logger here, while Bukkit returns the plug-in's single logger.
	 */
	public Logger getLogger() {
		return new Logger(name, null) {
			@Override
			public void log(LogRecord record) {
				System.out.println("[" + getName() + "] " + record.getMessage());
			}
		};
	}
}
