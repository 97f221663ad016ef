/*
 * Handles the die command for players: it kills the sender, then broadcasts a line built from
 * three configured word lists. The cooldown and lists are read from the plugin config once, in the
 * constructor, so later config edits take effect only for a new executor. A per-player map of kill
 * times, filled by killPlayer and read by onCommand, enforces the cooldown; it lives only in
 * memory.
 */
package io.github.symevia.selfdie;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class DieCommand implements CommandExecutor
{
	private SelfDie plugin;
	private Long cooldownSecs;
	private List<String> synonymsCommit, synonymsAdjective, synonymsDie;
	/**
	 * Holds the time, in epoch milliseconds, of each player's last kill by this command, keyed by
	 * player UUID.
	 */
	private HashMap<UUID, Long> lastRun = new HashMap<UUID, Long>(); 

	public DieCommand(SelfDie plugin) {
		this.plugin = plugin;

		// Reads values that SelfDie.loadConfig must already have defaulted, so the executor has to
		// be built after that call.
		cooldownSecs = plugin.getConfig().getLong(plugin.configPathCooldownSecs);
		synonymsCommit = (List<String>) plugin.getConfig().getList(plugin.configPathSynonymsCommit);
		synonymsAdjective = (List<String>) plugin.getConfig().getList(plugin.configPathSynonymsAdjective);
		synonymsDie = (List<String>) plugin.getConfig().getList(plugin.configPathSynonymsDie);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player))
		{
			sender.sendMessage("You are not a player and therefore cannot commit die!");
			// Returning false makes Bukkit also show the command's usage text.
			return false;
		}

		Player player = (Player) sender;

		UUID playerUUID = player.getUniqueId();
		// Are they known?
		if (lastRun.containsKey(playerUUID)) 
		{
			// Calculate their delta time
			long deltaTimeSecs = (System.currentTimeMillis() - lastRun.get(playerUUID)) / 1000;

			// Too soon?
			if (deltaTimeSecs < cooldownSecs)
			{
				// Integer division floors the elapsed time: 30.5s elapsed with a 60s cooldown
				// gives delta 30 and "wait another 30 seconds".
				player.sendMessage("You must wait another " + (cooldownSecs - deltaTimeSecs)  + " seconds before you can do that again!");

				return true;
			}
			else
			{
				// They are all good, go for it!

				killPlayer(player);
			}
		}
		// If they aren't known, fresh PlayerEntity; allow
		else 
		{
			killPlayer(player);
		}

		return true;
	}

	private void killPlayer(Player player) {
		player.setHealth(0d);

		// Need pseudo random number based on the system milliseconds
		long curTime = System.currentTimeMillis();

		// The cooldown counts from this kill time, not from the last attempt.
		lastRun.put(player.getUniqueId(), curTime);

		// All three picks use the same millisecond value, e.g. curTime % 7 == 4 selects the fifth
		// commit word; each list must be non-empty.
		String chosenCommit = synonymsCommit.get((int)(curTime % synonymsCommit.size()));
		String chosenAdjective = synonymsAdjective.get((int)(curTime % synonymsAdjective.size()));
		String chosenDie = synonymsDie.get((int)(curTime % synonymsDie.size()));

		// Only the first character decides, so every adjective must be non-empty.
		String aOrAn;
		// Article depends on whether the adjective starts with a vowel
		if (chosenAdjective.charAt(0) == 'a' || chosenAdjective.charAt(0) == 'e' ||
			chosenAdjective.charAt(0) == 'i' || chosenAdjective.charAt(0) == 'o' ||
			chosenAdjective.charAt(0) == 'u' || chosenAdjective.charAt(0) == 'A' ||
			chosenAdjective.charAt(0) == 'E' || chosenAdjective.charAt(0) == 'I' ||
			chosenAdjective.charAt(0) == 'O' || chosenAdjective.charAt(0) == 'U')
				aOrAn = "an";
		else
			aOrAn = "a";

		Bukkit.broadcastMessage(player.getDisplayName() + " " + chosenCommit + " " + aOrAn + " " + chosenAdjective + " " + chosenDie);
	}
}
