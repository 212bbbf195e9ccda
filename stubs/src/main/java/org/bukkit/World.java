// Stand-in for the Bukkit API.
package org.bukkit;

public record World(String getName, boolean hasStorm, boolean isThundering) {
}
