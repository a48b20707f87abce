// Stand-in for Paper's API.
package org.bukkit;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Unlike Paper, key characters are never validated here.
 */
public record NamespacedKey(String namespace, String key) {

    public NamespacedKey(JavaPlugin plugin, String key) {
        this(plugin.getName().toLowerCase(), key);
    }

    public static NamespacedKey minecraft(String key) {
        return new NamespacedKey("minecraft", key);
    }

    public String asString() {
        return namespace + ":" + key;
    }
}
