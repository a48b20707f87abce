// Stand-in for Paper's API.
package org.bukkit;

public enum Material {
    IRON_INGOT, ANVIL, CHIPPED_ANVIL, DAMAGED_ANVIL
}
