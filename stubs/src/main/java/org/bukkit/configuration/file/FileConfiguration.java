// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.nio.file.Files;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration extends ConfigurationSection {
    public void save(File file) throws IOException {
        // Missing parent folders are not created here, unlike Bukkit's save.
        try (Writer writer = Files.newBufferedWriter(file.toPath())) {
            new Yaml().dump(write(map), writer);
        }
    }
}
