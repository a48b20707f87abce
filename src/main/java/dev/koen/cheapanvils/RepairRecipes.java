/*
 * Adds two shapeless crafting recipes, each raising an anvil one repair stage with one iron ingot,
 * but only while repair-in-crafting-table is on. register adds both recipes, sets the registered
 * flag and lets currently online players discover both keys. unregister removes both only when
 * that flag is set. The plugin's reload calls unregister and then register, so toggling the option
 * takes effect.
 */
package dev.koen.cheapanvils;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.inventory.recipe.CraftingBookCategory;

/**
 * The two steps of anvil repair, as shapeless crafting:
 * damaged + iron ingot to chipped, and chipped + iron ingot to whole.
 */
final class RepairRecipes {

    private final CheapAnvilsPlugin plugin;
    private final NamespacedKey damagedToChipped;
    private final NamespacedKey chippedToAnvil;

    /**
     * True only after register actually added the recipes, because register can return early when
     * the option is off.
     */
    private boolean registered;

    RepairRecipes(CheapAnvilsPlugin plugin) {
        this.plugin = plugin;
        this.damagedToChipped = new NamespacedKey(plugin, "repair_damaged_anvil");
        this.chippedToAnvil = new NamespacedKey(plugin, "repair_chipped_anvil");
    }

    List<NamespacedKey> keys() {
        return List.of(damagedToChipped, chippedToAnvil);
    }

    void register() {
        // Defaults to true when the key is absent. When it is false, nothing is added and
        // registered stays false, so a later unregister removes nothing.
        if (!plugin.getConfig().getBoolean("repair-in-crafting-table", true)) {
            return;
        }
        add(damagedToChipped, Material.DAMAGED_ANVIL, Material.CHIPPED_ANVIL);
        add(chippedToAnvil, Material.CHIPPED_ANVIL, Material.ANVIL);
        registered = true;

        for (Player player : Bukkit.getOnlinePlayers()) {
            // Only players online right now get the recipes added to their recipe book here.
            keys().forEach(player::discoverRecipe);
        }
    }

    void unregister() {
        if (registered) {
            keys().forEach(key -> Bukkit.removeRecipe(key, true));
            registered = false;
        }
    }

    /** Shapeless: the damaged anvil and one iron ingot, anywhere in the grid. */
    private void add(NamespacedKey key, Material damaged, Material repaired) {
        // The result is a single anvil of the next stage. Going from damaged to whole therefore
        // takes two crafts and two ingots.
        var recipe = new ShapelessRecipe(key, new ItemStack(repaired));
        recipe.addIngredient(damaged);
        recipe.addIngredient(Material.IRON_INGOT);
        recipe.setCategory(CraftingBookCategory.MISC);
        Bukkit.addRecipe(recipe, true);
    }
}
