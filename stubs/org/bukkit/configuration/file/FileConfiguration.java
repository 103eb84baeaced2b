// Stands in for the game server's API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final File file;
	private final Map<String, Object> values;
	private final Map<String, Object> defaults;

	public FileConfiguration(File file, InputStream defaults) throws IOException {
		this.file = file;
		this.values = file.exists() ? load(new FileInputStream(file)) : new LinkedHashMap<String, Object>();
		this.defaults = load(defaults);
	}

	private static Map<String, Object> load(InputStream input) throws IOException {
		try (InputStream in = input) {
			return new Yaml().load(in);
		}
	}

	// Writes what the file holds, or else the bundled defaults.
	public void save(boolean bundled) throws IOException {
		file.getParentFile().mkdirs();
		try (Writer out = new FileWriter(file)) {
			new Yaml().dump(bundled ? defaults : values, out);
		}
	}

	public boolean isSet(String path) {
		return values.containsKey(path);
	}

	public void set(String path, Object value) {
		values.put(path, value);
	}

	private Object get(String path) {
		return values.containsKey(path) ? values.get(path) : defaults.get(path);
	}

	public int getInt(String path) {
		// A missing or non-numeric value throws here, while Bukkit gives 0.
		return ((Number) get(path)).intValue();
	}

	public List<?> getList(String path) {
		// A value that is not a list throws here; Bukkit returns null.
		return (List<?>) get(path);
	}
}
