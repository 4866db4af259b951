/*
 * Plugin entry point that holds the per-player settings map, which the command and every listener
 * read by UUID. onLoad registers the settings class for YAML. onEnable wires up the command and
 * listeners and fills the map from settings.yml. onDisable writes the map back to that file, so
 * changes live only in memory until shutdown.
 */
package com.valsaza.fastlogin;

import com.valsaza.fastlogin.commands.FastLoginCommand;
import com.valsaza.fastlogin.events.FastLoginEvent;
import com.valsaza.fastlogin.events.FastLoginInventoryEvent;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.configuration.serialization.ConfigurationSerialization;
import org.bukkit.plugin.java.JavaPlugin;

public class Core extends JavaPlugin {
    /**
     * Keyed by player UUID. Entries are created on first join and changed in place by the login
     * and menu listeners.
     */
    public static final HashMap<UUID, FastLoginSettings> settings = new HashMap<UUID, FastLoginSettings>();

    private static FileConfiguration config;
    private static FileConfiguration settingscfg;
    private static File settingsfile;

    public static FileConfiguration getCfg()
    {
        return ins.getConfig();
    }

    /**
     * Set first in onEnable because getCfg and the reload command reach the plugin through it.
     */
    public static Core ins;

    @Override
    public void onEnable() {
        ins=this;
        getCommand("fastlogin").setExecutor(new FastLoginCommand());
        Bukkit.getServer().getPluginManager().registerEvents(new FastLoginEvent(), this);
        Bukkit.getServer().getPluginManager().registerEvents(new FastLoginInventoryEvent(), this);
        saveDefaultConfig();

        settingsfile = new File(getDataFolder(), "settings.yml");
        if(!settingsfile.exists())
        {
            try {
                getDataFolder().mkdir();
                settingsfile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Each child key under settings must be a UUID string; UUID.fromString throws on anything
        // else and stops the load.
        settingscfg = YamlConfiguration.loadConfiguration(settingsfile);
        if(settingscfg.getConfigurationSection("settings") != null)
        {
            for (String key : settingscfg.getConfigurationSection("settings").getKeys(false)) {
                UUID id = UUID.fromString(key);
                FastLoginSettings set = (FastLoginSettings) settingscfg.get("settings."+key);
                settings.put(id, set);
            }
        }
    }

    @Override
    public void onLoad()
    {
        // Runs before onEnable so the YAML loader can rebuild FastLoginSettings objects from their
        // stored maps.
        ConfigurationSerialization.registerClass(FastLoginSettings.class);
    }

    @Override
    public void onDisable() {
        // Overwrites the old section before each entry is written back under settings.<uuid>.
        settingscfg.set("settings", "");
        for (UUID id : settings.keySet()) {
            FastLoginSettings set = settings.get(id);
            settingscfg.set("settings."+id.toString(), set);
        }
        try {
            settingscfg.save(settingsfile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
