// Stand-in for Bukkit's API, not the real one.
package org.bukkit;

public enum Sound {
    HURT_FLESH, WATER, FIRE_IGNITE, LEVEL_UP
}
