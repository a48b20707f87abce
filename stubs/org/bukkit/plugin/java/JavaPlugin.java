// Stand-in for Paper's API, and its plugin loader.
package org.bukkit.plugin.java;

import java.nio.file.*;
import java.util.*;
import java.util.concurrent.Callable;
import java.util.logging.Logger;

import org.bukkit.command.PluginCommand;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

    private final Map<String, PluginCommand> commands = new HashMap<>();
    private String name;
    private Path config;
    private Logger logger;
    private FileConfiguration values;

    public static JavaPlugin load(ClassLoader loader, Path folder) throws Exception {
        Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        var plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getConstructor().newInstance();
        plugin.name = (String) yml.get("name");
        plugin.config = folder.resolve(plugin.name).resolve("config.yml");
        plugin.logger = Logger.getLogger(plugin.name);
        ((Map<?, ?>) yml.get("commands")).keySet().forEach(command -> plugin.commands.put((String) command, new PluginCommand()));
        return plugin;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public String getName() {
        return name;
    }

    public Logger getLogger() {
        return logger;
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    public void saveDefaultConfig() {
        if (Files.notExists(config)) {
            unchecked(() -> Files.copy(getClass().getClassLoader().getResourceAsStream("config.yml"), Files.createDirectories(config.getParent()).resolve("config.yml")));
        }
    }

    public FileConfiguration getConfig() {
        if (values == null) {
            reloadConfig();
        }
        return values;
    }

    /**
     * A missing file throws here; Paper's loader yields an empty config instead.
     */
    public void reloadConfig() {
        values = new FileConfiguration(unchecked(() -> new Yaml().load(Files.readString(config))));
    }

    public record FileConfiguration(Map<String, Object> values) {

        /**
         * Only top-level keys, and a value of another type throws; Paper returns def for
         * non-numbers.
         */
        public int getInt(String path, int def) {
            return (int) values.getOrDefault(path, def);
        }

        /**
         * Paper likewise returns def for non-booleans rather than throwing.
         */
        public boolean getBoolean(String path, boolean def) {
            return (boolean) values.getOrDefault(path, def);
        }
    }

    private static <T> T unchecked(Callable<T> io) {
        try {
            return io.call();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
