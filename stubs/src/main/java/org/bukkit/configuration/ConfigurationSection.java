// Stand-in for the Bukkit API: sections are maps, paths are keys joined by '.'.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.configuration.serialization.ConfigurationSerializable;
import org.bukkit.configuration.serialization.ConfigurationSerialization;

public class ConfigurationSection {
    protected Map<String, Object> map = new LinkedHashMap<String, Object>();

    public Object get(String path) {
        Object value = map;
        for (String key : path.split("\\."))
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        return value;
    }

    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> section = map;
        for (int i = 0; i < keys.length - 1; i++) {
            if (!(section.get(keys[i]) instanceof Map))
                section.put(keys[i], new LinkedHashMap<String, Object>());
            section = (Map<String, Object>) section.get(keys[i]);
        }
        section.put(keys[keys.length - 1], value);
    }

    /**
     * A value that is not a string throws here; Bukkit gives its toString.
     */
    public String getString(String path) {
        return (String) get(path);
    }

    /**
     * A missing path gives null here; Bukkit gives an empty list.
     */
    public List<String> getStringList(String path) {
        return (List<String>) get(path);
    }

    public ConfigurationSection getConfigurationSection(String path) {
        Object value = get(path);
        if (!(value instanceof Map))
            return null;
        ConfigurationSection section = new ConfigurationSection();
        section.map = (Map<String, Object>) value;
        return section;
    }

    /**
     * The deep flag is ignored and only top-level keys come back; Bukkit with deep true also lists
     * nested paths.
     */
    public Set<String> getKeys(boolean deep) {
        return map.keySet();
    }

    // in YAML an object is the map of its fields, whose key "==" names its class
    protected static Object read(Object value) throws ReflectiveOperationException {
        if (!(value instanceof Map))
            return value;
        Map<String, Object> data = (Map<String, Object>) value;
        for (Map.Entry<String, Object> entry : data.entrySet())
            entry.setValue(read(entry.getValue()));
        return data.containsKey("==") ? ConfigurationSerialization.deserializeObject(data) : data;
    }

    protected static Object write(Object value) {
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        if (value instanceof ConfigurationSerializable) {
            data.put("==", value.getClass().getName());
            value = ((ConfigurationSerializable) value).serialize();
        }
        if (!(value instanceof Map))
            return value;
        for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet())
            data.put(entry.getKey(), write(entry.getValue()));
        return data;
    }
}
