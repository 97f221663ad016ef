/*
 * Sets up default config values before building the command executor that reads them, then binds
 * that executor to the die command. The public path strings are shared with DieCommand, which
 * looks up the same keys.
 */
package io.github.symevia.selfdie;

import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public final class SelfDie extends JavaPlugin
{
	/**
	 * Config keys; dotted names address nested YAML sections.
	 */
	public String configPathCooldownSecs = "cooldownSecs";
	public String configPathSynonymsCommit = "synonyms.commit";
	public String configPathSynonymsAdjective = "synonyms.adjective";
	public String configPathSynonymsDie = "synonyms.die";

	@Override
	public void onEnable() {
		loadConfig();

		// Must follow loadConfig, because the DieCommand constructor reads the defaulted values.
		getCommand("die").setExecutor(new DieCommand(this));
	}

	@Override
	public void onDisable() {
		getLogger().info("SelfDie has been disabled!");
	}

	private void loadConfig()
	{
		// Default values here
		final long cooldownSecs = 60; 
		final List<String> synonymsCommit = Arrays.asList(
				"committed",
				"did", 
				"carried out",
				"executed", 
				"accomplished",
				"achieved", 
				"instigated"); 
		final List<String> synonymsAdjective = Arrays.asList(
				"heckin'", 
				"flippity", 
				"gosh darn", 
				"fantastic", 
				"spectacular", 
				"awe inspiring", 
				"incredible", 
				"masterful", 
				"rootin' tootin'"); 
		final List<String> synonymsDie = Arrays.asList(
				"die", 
				"oopsie", 
				"perish", 
				"oof", 
				"liven't", 
				"cease to exist", 
				"be no more", 
				"expiration", 
				"decease", 
				"departation from this mortal plane"); 

		// Defaults only fill keys absent from the user's file.
		getConfig().addDefault(configPathCooldownSecs, cooldownSecs);
		getConfig().addDefault(configPathSynonymsCommit, synonymsCommit);
		getConfig().addDefault(configPathSynonymsAdjective, synonymsAdjective);
		getConfig().addDefault(configPathSynonymsDie, synonymsDie);

		// copyDefaults plus saveConfig writes any missing defaults into config.yml while keeping
		// values already set there.
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
}
