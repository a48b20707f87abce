// Stand-in for Paper's API.
package org.bukkit.inventory.recipe;

public enum CraftingBookCategory {
    MISC
}
