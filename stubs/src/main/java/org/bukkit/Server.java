// Stand-in for Bukkit's API, not the real one.
package org.bukkit;

import java.util.logging.Logger;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {
    Logger getLogger();

    BukkitScheduler getScheduler();

    int broadcastMessage(String message);
}
