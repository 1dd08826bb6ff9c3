// Stand-in for Bukkit's API, not the real one.
package org.bukkit;

public enum ChatColor {
    GREEN('a'), RED('c'), BLUE('9');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
