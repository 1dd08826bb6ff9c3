// Stand-in for a Bukkit server, not the real one: it loads the plug-in that plugin.yml names, hands
// typed lines on to it as players' commands and runs its tasks at 20 ticks a second.
package standin;

import java.io.*;
import java.util.*;
import java.util.AbstractMap.SimpleEntry;
import java.util.logging.Logger;
import org.bukkit.*;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, BukkitScheduler {
    public final Plugin plugin;
    private final Map<String, ?> commands;
    private final Map<String, StandInPlayer> players = new LinkedHashMap<>();
    private final List<SimpleEntry<Long, Runnable>> tasks = new ArrayList<>();
    private long ticks;
    private int taskCount;

    public StandInServer() throws Exception {
        Map<String, ?> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        commands = (Map<String, ?>) description.get("commands");
        Bukkit.setServer(this);
        plugin = (Plugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer();
        long start = System.nanoTime();
        server.plugin.onEnable();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            while (server.ticks < (System.nanoTime() - start) / 50_000_000) {
                server.tick();
            }
            server.type(line);
        }
        server.plugin.onDisable();
    }

    // "op NAME", or "NAME COMMAND [ARGS...]": player NAME types /COMMAND.
    public void type(String line) {
        String[] words = line.trim().split("\\s+");
        if (words[0].equals("op") && words.length == 2) {
            player(words[1]).op = true;
        } else if (words.length > 1) {
            StandInPlayer player = player(words[0]);
            String name = words[1].toLowerCase();
            if (commands.containsKey(name)) {
                plugin.onCommand(player, new Command(name) {}, words[1], Arrays.copyOfRange(words, 2, words.length));
            } else {
                player.sendMessage("Unknown command.");
            }
        }
    }

    // A player joins the first time its name is used.
    public StandInPlayer player(String name) {
        return players.computeIfAbsent(name, StandInPlayer::new);
    }

    public void tick() {
        ticks++;
        for (SimpleEntry<Long, Runnable> task : new ArrayList<>(tasks)) {
            if (task.getKey() <= ticks) {
                tasks.remove(task);
                task.getValue().run();
            }
        }
    }

    /**
     * The plugin argument is ignored here, while Bukkit refuses to schedule a task for a plug-in
     * that is disabled.
     */
    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        tasks.add(new SimpleEntry<>(ticks + delay, task));
        return ++taskCount;
    }

    public Logger getLogger() {
        return Logger.getLogger("Server");
    }

    public BukkitScheduler getScheduler() {
        return this;
    }

    public int broadcastMessage(String message) {
        // Unlike Bukkit, which also writes to the console and checks a broadcast permission, this
        // reaches every player who has joined.
        players.values().forEach(player -> player.sendMessage(message));
        return players.size();
    }

    public static class StandInPlayer implements Player {
        public final List<String> received = new ArrayList<>();
        private final String name;
        private final Location location = new Location();
        private boolean op;

        StandInPlayer(String name) {
            this.name = name;
        }

        public void sendMessage(String message) {
            received.add(message);
            System.out.println("[" + name + "] " + message);
        }

        // No plug-in declares a permission here, so only operators have it.
        public boolean hasPermission(String permission) {
            return op;
        }

        public String getName() {
            return name;
        }

        public Location getLocation() {
            return location;
        }

        public void playSound(Location location, Sound sound, float volume, float pitch) {
            // No sound is played; the call is only recorded as a chat line, so tests can check it.
            sendMessage("sound " + sound + " " + volume + " " + pitch);
        }
    }
}
