// Stand-in for Paper's API.
package org.bukkit.inventory;

import java.util.*;

import org.bukkit.NamespacedKey;
import org.bukkit.inventory.recipe.CraftingBookCategory;

public abstract class CraftingRecipe {

    final List<Object> ingredients = new ArrayList<>();
    private final NamespacedKey key;
    private final ItemStack result;
    private CraftingBookCategory category = CraftingBookCategory.MISC;

    CraftingRecipe(NamespacedKey key, ItemStack result) {
        this.key = key;
        this.result = result;
    }

    public NamespacedKey getKey() {
        return key;
    }

    public void setCategory(CraftingBookCategory category) {
        this.category = category;
    }

    /**
     * Paper's recipes lack this toString; the tests compare against this format.
     */
    @Override
    public String toString() {
        return key.asString() + " " + ingredients + " -> " + result + " " + category;
    }
}
