package dev.koen.cheapanvils;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.recipe.CraftingBookCategory;

/** Builds and registers the iron ingot anvil recipe, and removes the vanilla one. */
final class AnvilRecipe {

    /** Vanilla's anvil recipe, removed unless the config turns replace-vanilla-recipe off. */
    static final NamespacedKey VANILLA_ANVIL = NamespacedKey.minecraft("anvil");

    private final CheapAnvilsPlugin plugin;
    private final NamespacedKey key;

    /**
     * Guards unregister so a recipe that was never added is not removed, and a second unregister
     * does nothing.
     */
    private boolean registered;

    AnvilRecipe(CheapAnvilsPlugin plugin) {
        this.plugin = plugin;
        this.key = new NamespacedKey(plugin, "cheap_anvil");
    }

    NamespacedKey key() {
        return key;
    }

    /**
     * Reads result-amount at call time, so a reload followed by register picks up a changed value.
     * The key stays the same, so unregister must run first.
     */
    void register() {
        var recipe = new ShapedRecipe(key, buildResult());
        // Top and bottom rows take three ingots and the middle row one, seven ingots per craft.
        recipe.shape("III", " I ", "III");
        recipe.setIngredient('I', Material.IRON_INGOT);
        // File it under misc in the crafting book, then let every
        // online player discover it.
        recipe.setCategory(CraftingBookCategory.MISC);
        Bukkit.addRecipe(recipe, true);
        registered = true;
        for (Player player : Bukkit.getOnlinePlayers()) {
            discoverFor(player);
        }
    }

    void unregister() {
        if (registered) {
            Bukkit.removeRecipe(key, true);
            registered = false;
        }
    }

    /** Adds the recipe to a single player's recipe book. */
    void discoverFor(Player player) {
        player.discoverRecipe(key);
    }

    /**
     * Removes vanilla's recipe. Returns true only when it was actually there -
     * on a later reload it is already gone, and that is not an error.
     */
    static boolean removeVanillaRecipe() {
        return Bukkit.removeRecipe(VANILLA_ANVIL, true);
    }

    private ItemStack buildResult() {
        return new ItemStack(Material.ANVIL, resultAmount());
    }

    private int resultAmount() {
        int amount = plugin.getConfig().getInt("result-amount", 1);
        // The config value is kept only when it falls within 1 to 64; for example, 0 or 65 logs a
        // warning and yields a single anvil.
        if (amount < 1 || amount > 64) {
            plugin.getLogger().warning(
                "result-amount " + amount + " is outside 1-64 - falling back to 1.");
            return 1;
        }
        return amount;
    }
}
