// Stand-in for Paper's API.
package org.bukkit.inventory;

import java.util.List;

import org.bukkit.*;

public class ShapedRecipe extends CraftingRecipe {

    public ShapedRecipe(NamespacedKey key, ItemStack result) {
        super(key, result);
    }

    /**
     * Paper rejects shapes outside one-to-three rows.
     */
    public ShapedRecipe shape(String... rows) {
        ingredients.addAll(List.of(rows));
        return this;
    }

    public void setIngredient(char key, Material ingredient) {
        ingredients.add(key + "=" + ingredient);
    }
}
