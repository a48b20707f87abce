// Stand-in for Paper's API.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.NamespacedKey;

public record Player(String name, Set<NamespacedKey> discovered) {

    /**
     * Prints each discovery, unlike Paper.
     */
    public boolean discoverRecipe(NamespacedKey key) {
        System.out.println(name + " discovered " + key.asString());
        return discovered.add(key);
    }
}
