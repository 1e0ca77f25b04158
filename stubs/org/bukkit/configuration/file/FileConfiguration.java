// Stand-in for the Bukkit 1.8 API, which is not served here: a YAML file (through SnakeYAML)
// whose dotted paths are nested keys, with defaults for the keys it lacks.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> values;
	private final Map<String, Object> defaults = new LinkedHashMap<String, Object>();
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	private FileConfiguration(Map<String, Object> values) {
		this.values = values;
	}

	/** Reads the file; a file that does not exist yet gives an empty configuration. */
	@SuppressWarnings("unchecked")
	public static FileConfiguration load(File file) {
		Map<String, Object> values = null;
		if (file.isFile()) {
			try (InputStream in = new FileInputStream(file)) {
				// A malformed file throws SnakeYAML's unchecked YAMLException out of here, since
				// only IOException is caught; Bukkit's YamlConfiguration.loadConfiguration logs
				// such a file and returns an empty configuration.
				values = (Map<String, Object>) new Yaml().load(in);
			} catch (IOException e) {
				System.err.println("Cannot load " + file + ": " + e);
			}
		}
		return new FileConfiguration(values != null ? values : new LinkedHashMap<String, Object>());
	}

	public FileConfigurationOptions options() {
		return options;
	}

	public void addDefault(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = defaults;
		for (int i = 0; i < keys.length - 1; i++) {
			if (!(section.get(keys[i]) instanceof Map)) {
				section.put(keys[i], new LinkedHashMap<String, Object>());
			}
			section = section(section.get(keys[i]));
		}
		section.put(keys[keys.length - 1], value);
	}

	public String getString(String path) {
		Object value = find(values, path);
		if (value == null) {
			value = find(defaults, path);
		}
		return value != null ? value.toString() : null;
	}

	public boolean getBoolean(String path) {
		Object value = find(values, path);
		Object def = find(defaults, path);
		return value instanceof Boolean ? (Boolean) value : def instanceof Boolean && (Boolean) def;
	}

	/** Writes the header as "# " lines, then the values, with the defaults they lack when copyDefaults is on. */
	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		DumperOptions dump = new DumperOptions();
		dump.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
			if (options.header() != null) {
				for (String line : options.header().split("\n")) {
					out.write("# " + line + "\n");
				}
				out.write("\n");
			}
			new Yaml(dump).dump(options.copyDefaults() ? merged(values, defaults) : values, out);
		}
	}

	private static Object find(Map<String, Object> root, String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			if (!(value instanceof Map)) {
				return null;
			}
			value = section(value).get(key);
		}
		return value;
	}

	private static Map<String, Object> merged(Map<String, Object> values, Map<String, Object> defaults) {
		Map<String, Object> out = new LinkedHashMap<String, Object>(values);
		for (Map.Entry<String, Object> def : defaults.entrySet()) {
			Object value = out.get(def.getKey());
			if (value == null) {
				out.put(def.getKey(), def.getValue());
			} else if (value instanceof Map && def.getValue() instanceof Map) {
				out.put(def.getKey(), merged(section(value), section(def.getValue())));
			}
		}
		return out;
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> section(Object map) {
		return (Map<String, Object>) map;
	}
}
