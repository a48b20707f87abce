/*
 * Drives the plugin through the stub server: each test starts a fresh server, loads the plugin
 * against a temporary plugins folder and compares the server's recipes as one string. Log records
 * and command replies go to the same list, so assertions can check either. enable must come before
 * run, which looks up the loaded plugin's command.
 */
package dev.koen.cheapanvils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CheapAnvilsPluginTest {

    /**
     * Shared start of the cheap iron anvil recipe's string; each test appends the result part,
     * such as "1 ANVIL MISC".
     */
    private static final String IRON = "cheapanvils:cheap_anvil [III,  I , III, I=IRON_INGOT] -> ";

    @TempDir
    Path plugins;

    /** What the plugin logged, and told a sender. */
    private final List<String> said = new ArrayList<>();
    private JavaPlugin plugin;

    /** Enables the plugin as the stand-in server loads it, with Alex online and this config, if any. */
    private void enable(String config) throws Exception {
        Bukkit.start("Alex");
        plugin = JavaPlugin.load(getClass().getClassLoader(), plugins);
        // The filter records each message and returns the result of add, which is true, so every
        // record is still logged.
        plugin.getLogger().setFilter(record -> said.add(record.getMessage()));
        writeConfig(config);
        plugin.onEnable();
    }

    private void writeConfig(String config) throws Exception {
        if (config != null) {
            Files.writeString(Files.createDirectories(plugins.resolve("CheapAnvils")).resolve("config.yml"), config);
        }
    }

    private boolean run(String... args) {
        // The sender is a lambda that adds each reply to said; the result is the executor's, false
        // for bad arguments.
        return plugin.getCommand("cheapanvils").execute(said::add, "cheapanvils", args);
    }

    @Test
    void enableReplacesVanillasRecipeAndDisableRemovesThePlugins() throws Exception {
        enable(null);
        assertEquals("[" + IRON + "1 ANVIL MISC, cheapanvils:repair_damaged_anvil [DAMAGED_ANVIL, IRON_INGOT] -> 1 "
            + "CHIPPED_ANVIL MISC, cheapanvils:repair_chipped_anvil [CHIPPED_ANVIL, IRON_INGOT] -> 1 ANVIL MISC]",
            Bukkit.getRecipes().toString());
        assertEquals(3, Bukkit.getOnlinePlayers().get(0).discovered().size());
        plugin.onDisable();
        assertEquals("[]", Bukkit.getRecipes().toString());
    }

    @Test
    void amountsOutsideOneToSixtyFourWarnAndOptionsTurnOff() throws Exception {
        enable("result-amount: 65");
        // Enabling again restarts the server, so only this second config's recipes remain, while
        // said keeps both warnings.
        enable("result-amount: 0\nreplace-vanilla-recipe: false\nrepair-in-crafting-table: false");
        assertEquals("[minecraft:anvil [BBB,  I , III] -> 1 ANVIL MISC, " + IRON + "1 ANVIL MISC]",
            Bukkit.getRecipes().toString());
        assertEquals(true, said.containsAll(List.of("result-amount 65 is outside 1-64 - falling back to 1.",
            "result-amount 0 is outside 1-64 - falling back to 1.")));
    }

    @Test
    void reloadAppliesTheChangedConfigAndOtherArgumentsFail() throws Exception {
        enable(null);
        writeConfig("result-amount: 16\nreplace-vanilla-recipe: false\nrepair-in-crafting-table: false");
        // Both calls run, because || evaluates its right side when the left is false; each must
        // return false.
        assertEquals(false, run() || run("x"));
        assertEquals(true, run("reload"));
        // The reload reads the file written after enabling: vanilla's anvil stays removed, repairs
        // are off, and the iron recipe now gives 16.
        assertEquals("[" + IRON + "16 ANVIL MISC]", Bukkit.getRecipes().toString());
        assertEquals(true, said.containsAll(List.of("CheapAnvils config reloaded.", "replace-vanilla-"
            + "recipe was turned off, but minecraft:anvil was already removed this session - restart the server to get it back.")));
    }

    @Test
    void completionOffersReloadForItsStart() {
        // Completion never touches the plugin, so null stands in for it and for the sender and
        // command.
        var command = new ReloadCommand(null);
        assertEquals(List.of("reload"), command.onTabComplete(null, null, "", new String[] {"re"}));
        assertEquals(List.of(), command.onTabComplete(null, null, "", new String[] {"x"}));
    }
}
