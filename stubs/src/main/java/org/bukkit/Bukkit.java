// Stand-in for Bukkit's API, not the real one.
package org.bukkit;

public final class Bukkit {
    private static Server server;

    public static Server getServer() {
        return server;
    }

    public static void setServer(Server server) {
        Bukkit.server = server;
    }

    public static int broadcastMessage(String message) {
        return server.broadcastMessage(message);
    }
}
