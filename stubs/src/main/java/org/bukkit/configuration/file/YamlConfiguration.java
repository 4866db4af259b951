// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.Reader;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
    /**
     * A null file is caught and printed here; Bukkit throws.
     */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try (Reader reader = Files.newBufferedReader(file.toPath())) {
            Object data = read(new Yaml().load(reader));
            if (data instanceof Map)
                config.map = (Map<String, Object>) data;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return config;
    }
}
