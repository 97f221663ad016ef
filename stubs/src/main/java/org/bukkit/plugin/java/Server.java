// Stand-in for the Minecraft server: loads one plug-in and runs the commands typed on standard input.
package org.bukkit.plugin.java;

import java.io.File;
import java.net.*;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.configuration.Configuration;
import org.bukkit.entity.Player;
import org.yaml.snakeyaml.Yaml;

public final class Server
{
	// args[0]: the plug-in's jar or classes folder
	public static void main(String[] args) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() });
		Map<String, Object> description = new Yaml().load(loader.findResource("plugin.yml").openStream());
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
		plugin.name = (String) description.get("name");
		plugin.config = new Configuration(new File("plugins/" + plugin.name, "config.yml"));
		((Map<String, Map<String, String>>) description.get("commands"))
			.forEach((label, command) -> plugin.commands.put(label, new Command(command.get("usage"))));
		plugin.onEnable();

		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] words = in.nextLine().trim().split("\\s+");
			if (words.length < 2)
				continue;
			CommandSender sender = words[0].equals("console") ? new CommandSender("console") : new Player(words[0]);
			Command command = plugin.getCommand(words[1]);
			if (command == null)
				sender.sendMessage("Unknown command: " + words[1]);
			else
				command.execute(sender, words[1], Arrays.copyOfRange(words, 2, words.length));
		}
		plugin.onDisable();
	}
}
