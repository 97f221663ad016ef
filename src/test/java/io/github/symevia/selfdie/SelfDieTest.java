/*
 * Runs the compiled plug-in from target/classes on the stub server, feeding commands on standard
 * input and checking both the printed output and the config.yml left behind. Each run first
 * removes the config file, so a test starts either from defaults or from the YAML it passes.
 */
package io.github.symevia.selfdie;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.plugin.java.Server;
import org.junit.Test;

public class SelfDieTest
{
	private final File config = new File("plugins/SelfDie/config.yml");
	private final String disabled = "[SelfDie] SelfDie has been disabled!";

	// config.yml holds yaml if any; returns what the server printed
	private String[] run(String yaml, String... lines) throws Exception {
		// Deleting first means a run with null yaml starts with no file, so the plug-in itself
		// must write the defaults.
		config.delete();
		if (yaml != null) {
			config.getParentFile().mkdirs();
			Files.writeString(config.toPath(), yaml);
		}
		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
		System.setOut(new PrintStream(printed));
		// The server reads every line until input ends and then disables the plug-in, so this call
		// returns only after the last command.
		Server.main(new String[] { "target/classes" });
		System.setOut(console);
		return printed.toString().split("\n");
	}

	@Test
	public void enableWritesDefaultsAndDisableLogs() throws Exception {
		assertArrayEquals(new String[] { disabled }, run(null));
		assertTrue(Files.readString(config.toPath()).matches("(?s)cooldownSecs: 60\nsynonyms:\n  commit: \\[committed, .+\n  adjective: \\[heckin', .+\n  die: \\[die, .+"));
	}

	@Test
	public void playerDieKillsAndBroadcasts() throws Exception {
		String[] printed = run(null, "Steve die");
		assertEquals("Steve died", printed[0]);
		assertTrue(printed[1], printed[1].matches("\\[broadcast\\] Steve .+ (a [^aeiouAEIOU]|an [aeiouAEIOU]).+"));
	}

	@Test
	public void cooldownRefusesUntilItHasPassed() throws Exception {
		String[] printed = run(null, "Steve die", "Steve die");
		// The first die prints two lines, so the refusal is at index 2, and the disable message
		// makes four in all.
		assertEquals("[to Steve] You must wait another 60 seconds before you can do that again!", printed[2]);
		assertEquals(4, printed.length);

		String died = "Steve died\n[broadcast] Steve did a heckin' oof\n";
		// A zero cooldown and a single synonym in each list make the broadcast fixed, so both die
		// commands must print the same two lines.
		String yaml = "cooldownSecs: 0\nsynonyms: {commit: [did], adjective: [heckin'], die: [oof]}";
		assertEquals(died + died + disabled, String.join("\n", run(yaml, "Steve die", "Steve die")));
	}

	@Test
	public void consoleIsRefusedWithUsage() throws Exception {
		assertArrayEquals(new String[] { "[to console] You are not a player and therefore cannot commit die!",
			"[to console] /die", disabled }, run(null, "console die"));
	}

	@Test
	public void editedConfigIsKeptAndUsed() throws Exception {
		assertEquals("[broadcast] Alex did an Odd oof", run("synonyms: {commit: [did], adjective: [Odd], die: [oof]}", "Alex die")[1]);
		// Keys from the file keep their order, and the missing cooldownSecs default is appended
		// after them.
		assertEquals("synonyms:\n  commit: [did]\n  adjective: [Odd]\n  die: [oof]\ncooldownSecs: 60\n", Files.readString(config.toPath()));
	}
}
