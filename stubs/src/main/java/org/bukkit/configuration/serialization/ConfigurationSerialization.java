// Stand-in for the Bukkit API.
package org.bukkit.configuration.serialization;

import java.util.HashMap;
import java.util.Map;

public class ConfigurationSerialization {
    private static final Map<String, Class<?>> classes = new HashMap<String, Class<?>>();

    public static void registerClass(Class<? extends ConfigurationSerializable> type) {
        classes.put(type.getName(), type);
    }

    public static Object deserializeObject(Map<String, ?> data) throws ReflectiveOperationException {
        // Only a static deserialize(Map) is used here; Bukkit also tries valueOf(Map) and a Map
        // constructor.
        return classes.get(data.get("==")).getMethod("deserialize", Map.class).invoke(null, data);
    }
}
