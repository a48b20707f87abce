// Stand-in for Paper's API.
package org.bukkit.inventory;

import org.bukkit.*;

public class ShapelessRecipe extends CraftingRecipe {

    public ShapelessRecipe(NamespacedKey key, ItemStack result) {
        super(key, result);
    }

    /**
     * Paper caps this at nine.
     */
    public void addIngredient(Material ingredient) {
        ingredients.add(ingredient);
    }
}
