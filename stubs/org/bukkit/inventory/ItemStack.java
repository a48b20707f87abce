// Stand-in for Paper's API.
package org.bukkit.inventory;

import org.bukkit.Material;

public record ItemStack(Material type, int amount) {

    public ItemStack(Material type) {
        this(type, 1);
    }

    @Override
    public String toString() {
        return amount + " " + type;
    }
}
