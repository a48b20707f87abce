/*
 * Puts the iron ingot anvil recipe and the two repair recipes into the server when the plugin
 * starts, removes vanilla's anvil recipe if the config asks, and hooks up the reload command. Both
 * recipe holders are created and registered before the vanilla recipe is handled. On reload, each
 * holder is unregistered and registered again after the config is re-read, so config changes take
 * effect without a restart. vanillaRemoved lives for the whole session because nothing ever
 * re-adds vanilla's recipe.
 */
package dev.koen.cheapanvils;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.java.JavaPlugin;

public final class CheapAnvilsPlugin extends JavaPlugin {

    private AnvilRecipe recipe;
    private RepairRecipes repairRecipes;
    private boolean vanillaRemoved;

    @Override
    public void onEnable() {
        // Writes the bundled config only when none exists yet, so the config reads that follow see
        // the default values on a first run.
        saveDefaultConfig();

        recipe = new AnvilRecipe(this);
        recipe.register();

        repairRecipes = new RepairRecipes(this);
        repairRecipes.register();

        applyVanillaRemoval();

        PluginCommand command = getCommand("cheapanvils");
        if (command != null) {
            var reload = new ReloadCommand(this);
            command.setExecutor(reload);
            command.setTabCompleter(reload);
        }

        getLogger().info("Registered recipe " + recipe.key().asString() + ".");
    }

    @Override
    public void onDisable() {
        // These stay null if onEnable stopped before creating them.
        if (recipe != null) {
            recipe.unregister();
        }
        if (repairRecipes != null) {
            repairRecipes.unregister();
        }
    }

    /** Re-reads the config and re-syncs both recipes to it. */
    void reload() {
        reloadConfig();
        // Each holder is removed before it is rebuilt, so the recipe under its fixed key matches
        // the freshly read config.
        recipe.unregister();
        recipe.register();
        repairRecipes.unregister();
        repairRecipes.register();
        applyVanillaRemoval();
    }

    private void applyVanillaRemoval() {
        // Turning the option off does not bring vanilla's recipe back. It only warns if the recipe
        // was already removed earlier in this session.
        if (!getConfig().getBoolean("replace-vanilla-recipe", true)) {
            if (vanillaRemoved) {
                getLogger().warning("replace-vanilla-recipe was turned off, but "
                    + AnvilRecipe.VANILLA_ANVIL.asString()
                    + " was already removed this session - restart the server to get it back.");
            }
            return;
        }

        // Returns false once the recipe is already gone, as on any later reload, so the info line
        // is logged once per session.
        if (AnvilRecipe.removeVanillaRecipe()) {
            vanillaRemoved = true;
            getLogger().info("Removed " + AnvilRecipe.VANILLA_ANVIL.asString()
                + "; the iron ingot recipe is now the only way to craft an anvil.");
        }
    }
}
