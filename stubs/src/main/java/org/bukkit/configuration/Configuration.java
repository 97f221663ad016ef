// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.configuration;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class Configuration
{
	private final File file;
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private Map<String, Object> root;

	public Configuration(File file) throws IOException {
		this.file = file;
		root = file.exists() ? new Yaml().load(Files.readString(file.toPath())) : new LinkedHashMap<>();
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	public Configuration options() {
		return this;
	}

	// Copies the defaults of the keys that have no value yet
	public void copyDefaults(boolean copy) {
		if (copy)
			defaults.forEach((path, value) -> section(path).putIfAbsent(key(path), value));
	}

	/**
	 * A path with no value throws here, unlike Bukkit, which falls back to the added default or to
	 * 0.
	 */
	public long getLong(String path) {
		return ((Number) get(path)).longValue();
	}

	public List<?> getList(String path) {
		return (List<?>) get(path);
	}

	private Object get(String path) {
		return section(path).get(key(path));
	}

	// A dot in a path nests the key under a section
	private Map<String, Object> section(String path) {
		Map<String, Object> node = root;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++)
			node = (Map<String, Object>) node.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
		return node;
	}

	private String key(String path) {
		return path.substring(path.lastIndexOf('.') + 1);
	}

	public void save() {
		file.getParentFile().mkdirs();
		try {
			Files.writeString(file.toPath(), new Yaml().dump(root));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
