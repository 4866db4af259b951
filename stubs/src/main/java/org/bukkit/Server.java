// Stand-in for a Bukkit server: loads the plug-ins of plugins/, then reads what players do (see the README).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import fr.xephi.authme.events.LoginEvent;
import org.bukkit.command.Command;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
    private final Map<String, Command> commands = new HashMap<String, Command>();
    private final Map<String, Player> players = new HashMap<String, Player>();

    public Server() {
        // Each new Server replaces the static one, as the tests need for every start; Bukkit lets
        // its server be set only once.
        Bukkit.server = this;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        File folder = new File("plugins");
        for (File jar : folder.listFiles((dir, name) -> name.endsWith(".jar")))
            server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader()), folder);
        server.run(new BufferedReader(new InputStreamReader(System.in)));
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public Command getPluginCommand(String name) {
        return commands.get(name);
    }

    public void load(ClassLoader loader, File folder) throws Exception {
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet())
            commands.put((String) name, new Command((String) name));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(new File(folder, (String) description.get("name")));
        plugins.add(plugin);
        // Each plug-in is loaded and enabled at once here; Bukkit calls onLoad on every plug-in
        // before enabling any.
        plugin.onLoad();
        plugin.onEnable();
    }

    public void run(BufferedReader in) throws Exception {
        for (String line; (line = in.readLine()) != null && !line.equals("stop"); ) {
            String[] words = line.split(" ");
            Player player = players.get(words[words.length > 1 ? 1 : 0]);
            try {
                if (words[0].equals("join")) {
                    players.put(words[1], player = new Player(words[1], words[2], Arrays.asList(words).subList(3, words.length)));
                    pluginManager.callEvent(new PlayerJoinEvent(player));
                } else if (words[0].equals("login")) {
                    System.out.println(words[1] + " is logged in");
                    pluginManager.callEvent(new LoginEvent(player));
                } else if (words[0].equals("cmd") && commands.containsKey(words[2])) {
                    commands.get(words[2]).execute(words[1].equals("console") ? new ConsoleCommandSender() : player, words[2], Arrays.copyOfRange(words, 3, words.length));
                } else if (words[0].equals("click")) {
                    InventoryClickEvent click = new InventoryClickEvent(player, Integer.parseInt(words[2]));
                    pluginManager.callEvent(click);
                    if (click.isCancelled())
                        System.out.println(words[1] + "'s click is cancelled");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        for (JavaPlugin plugin : plugins)
            plugin.onDisable();
    }
}
