// Stand-in for CraftBukkit v1_8_R3 (no registry here serves it): the server the KitPvP plugin and its tests run on.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicePriority;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

/** The stand-in server: one world, one plugin, players driven by the test harness or the Console. */
public class CraftServer implements Server {
    private final PrintStream out;
    private final CraftWorld world = new CraftWorld(this, "world");
    private final Map<String, CraftPlayer> players = new LinkedHashMap<String, CraftPlayer>();
    private final Set<String> banned = new HashSet<String>();
    private final Set<String> ops = new HashSet<String>();
    private final Map<String, Set<String>> grants = new HashMap<String, Set<String>>();
    private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
    private final List<String> errors = new ArrayList<String>();
    private final CraftPluginManager pluginManager = new CraftPluginManager(this);
    private final ServicesManager servicesManager = new ServicesManager();
    private final CraftScheduler scheduler = new CraftScheduler(this);
    private final ScoreboardManager scoreboardManager = new ScoreboardManager();
    private final Economy economy = new MemoryEconomy();
    private final Permission permission = new MemoryPermission();
    private JavaPlugin plugin;
    private ClassLoader pluginClassLoader;
    private boolean enabled;
    private long currentTick;

    private CraftServer(PrintStream out) {
        this.out = out;
    }

    /**
     * Loads the plugin (a jar or a classes folder holding plugin.yml) with a fresh class loader,
     * registers the Vault providers and enables the plugin. Its data folder is serverDir/plugins/NAME.
     * Output lines go to out (null: nothing is printed).
     */
    @SuppressWarnings("unchecked")
    public static CraftServer start(File serverDir, File plugin, PrintStream out) {
        CraftServer server = new CraftServer(out);
        Bukkit.setServer(server);
        server.servicesManager.register(Economy.class, server.economy, null, ServicePriority.Normal);
        server.servicesManager.register(Permission.class, server.permission, null, ServicePriority.Normal);
        try {
            PluginClassLoader loader = new PluginClassLoader(plugin.getAbsoluteFile().toURI().toURL(),
                    CraftServer.class.getClassLoader());
            URL descriptionUrl = loader.findResource("plugin.yml");
            if (descriptionUrl == null) {
                throw new IllegalArgumentException("No plugin.yml in " + plugin);
            }
            URLConnection connection = descriptionUrl.openConnection();
            connection.setUseCaches(false);
            Map<String, Object> description;
            InputStream in = connection.getInputStream();
            try {
                description = (Map<String, Object>) new Yaml().load(in);
            } finally {
                in.close();
            }
            String name = String.valueOf(description.get("name"));
            JavaPlugin instance = Class.forName(String.valueOf(description.get("main")), true, loader)
                    .asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
            instance.init(server, name, new File(new File(serverDir, "plugins"), name), loader);
            server.plugin = instance;
            server.pluginClassLoader = loader;
            Object commandSection = description.get("commands");
            if (commandSection instanceof Map) {
                for (Map.Entry<?, ?> e : ((Map<?, ?>) commandSection).entrySet()) {
                    String command = String.valueOf(e.getKey());
                    server.commands.put(command.toLowerCase(Locale.ROOT), newCommand(command, e.getValue(), instance));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Could not load the plugin " + plugin, e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not load the plugin " + plugin, e);
        }
        try {
            server.plugin.onEnable();
            // Set only when onEnable returns, so a failed enable also skips onDisable at stop;
            // CraftBukkit keeps such a plugin enabled.
            server.enabled = true;
        } catch (Throwable e) {
            server.recordError("enabling " + server.plugin.getName(), e);
        }
        return server;
    }

    /** A command from its plugin.yml section (aliases: a list or one name; usage: text). */
    @SuppressWarnings("unchecked")
    private static PluginCommand newCommand(String name, Object section, Plugin owner) {
        PluginCommand command = new PluginCommand(name, owner);
        Map<String, Object> map = section instanceof Map ? (Map<String, Object>) section : Collections.<String, Object>emptyMap();
        List<String> aliases = new ArrayList<String>();
        Object a = map.get("aliases");
        if (a instanceof List) {
            for (Object alias : (List<Object>) a) {
                aliases.add(String.valueOf(alias));
            }
        } else if (a != null) {
            aliases.add(String.valueOf(a));
        }
        command.setAliases(aliases);
        if (map.get("usage") != null) {
            command.setUsage(String.valueOf(map.get("usage")));
        }
        return command;
    }

    /** Runs onDisable, cancels every task and unsets Bukkit's server. */
    public void stop() {
        if (enabled) {
            enabled = false;
            try {
                plugin.onDisable();
            } catch (Throwable e) {
                recordError("disabling " + plugin.getName(), e);
            }
        }
        scheduler.cancelAll();
        if (Bukkit.getServer() == this) {
            Bukkit.setServer(null);
        }
    }

    // ---- harness API

    /** A player joins at the world spawn; null (and a "[refused]" line) when the name is banned. */
    public CraftPlayer join(String name) {
        if (isBanned(name)) {
            print("[refused] " + name + ": You are banned from this server!");
            return null;
        }
        CraftPlayer old = getPlayerExact(name);
        if (old != null) {
            old.kickPlayer("You logged in from another location");
        }
        CraftPlayer player = new CraftPlayer(this, name, world.getSpawnLocation());
        players.put(name.toLowerCase(Locale.ROOT), player);
        PlayerJoinEvent event = new PlayerJoinEvent(player, ChatColor.YELLOW + name + " joined the game");
        pluginManager.callEvent(event);
        if (event.getJoinMessage() != null) {
            broadcastMessage(event.getJoinMessage());
        }
        return player;
    }

    public CraftWorld getWorld() {
        return world;
    }

    public Plugin getPlugin() {
        return plugin;
    }

    public ClassLoader getPluginClassLoader() {
        return pluginClassLoader;
    }

    /** Each tick runs the due tasks, moves projectiles and counts potion effects down. */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            currentTick++;
            scheduler.runDue(currentTick);
            world.tickProjectiles();
            for (CraftPlayer p : getOnlinePlayers()) {
                p.tickEffects();
            }
        }
    }

    /** Fires a ServerListPingEvent; returns "motd (online/max)". */
    public String ping() {
        ServerListPingEvent event = new ServerListPingEvent("A Minecraft Server", players.size(), 20);
        pluginManager.callEvent(event);
        return event.getMotd() + " (" + event.getNumPlayers() + "/" + event.getMaxPlayers() + ")";
    }

    /** Asks for rain through a WeatherChangeEvent; returns whether it now rains. */
    public boolean rain() {
        WeatherChangeEvent event = new WeatherChangeEvent(world, true);
        pluginManager.callEvent(event);
        if (!event.isCancelled()) {
            world.setStorm(true);
        }
        return world.hasStorm();
    }

    /** "where: root cause" of every exception a handler, command or task threw. */
    public List<String> getErrors() {
        return errors;
    }

    public Economy economy() {
        return economy;
    }

    // ---- stand-in use

    public long getCurrentTick() {
        return currentTick;
    }

    public void print(String line) {
        if (out != null) {
            out.println(line);
        }
    }

    public void recordError(String where, Throwable e) {
        Throwable root = e;
        while (root.getCause() != null && root.getCause() != root) {
            root = root.getCause();
        }
        String text = where + ": " + root;
        errors.add(text);
        print("[error] " + text);
        e.printStackTrace();
    }

    public void removePlayer(CraftPlayer player) {
        if (players.get(player.getName().toLowerCase(Locale.ROOT)) == player) {
            players.remove(player.getName().toLowerCase(Locale.ROOT));
        }
    }

    public CraftPlayer getPlayerExact(String name) {
        return name == null ? null : players.get(name.toLowerCase(Locale.ROOT));
    }

    public boolean isBanned(String name) {
        return banned.contains(name.toLowerCase(Locale.ROOT));
    }

    public void setBanned(String name, boolean ban) {
        if (ban) {
            banned.add(name.toLowerCase(Locale.ROOT));
        } else {
            banned.remove(name.toLowerCase(Locale.ROOT));
        }
    }

    public boolean isOp(String name) {
        return ops.contains(name.toLowerCase(Locale.ROOT));
    }

    public void setOp(String name, boolean op) {
        if (op) {
            ops.add(name.toLowerCase(Locale.ROOT));
        } else {
            ops.remove(name.toLowerCase(Locale.ROOT));
        }
    }

    public void grant(String name, String node) {
        String key = name.toLowerCase(Locale.ROOT);
        if (!grants.containsKey(key)) {
            grants.put(key, new HashSet<String>());
        }
        grants.get(key).add(node.toLowerCase(Locale.ROOT));
    }

    public boolean hasGrant(String name, String node) {
        Set<String> nodes = grants.get(name.toLowerCase(Locale.ROOT));
        return nodes != null && nodes.contains(node.toLowerCase(Locale.ROOT));
    }

    // ---- Server

    public Collection<CraftPlayer> getOnlinePlayers() {
        // A snapshot, unlike CraftBukkit's live view: a join or quit during iteration does not
        // show in it.
        return Collections.unmodifiableList(new ArrayList<CraftPlayer>(players.values()));
    }

    public Player getPlayer(String name) {
        CraftPlayer exact = getPlayerExact(name);
        if (exact != null) {
            return exact;
        }
        String prefix = name.toLowerCase(Locale.ROOT);
        CraftPlayer found = null;
        for (CraftPlayer p : players.values()) {
            if (p.getName().toLowerCase(Locale.ROOT).startsWith(prefix)
                    && (found == null || p.getName().length() < found.getName().length())) {
                found = p;
            }
        }
        return found;
    }

    public OfflinePlayer getOfflinePlayer(String name) {
        CraftPlayer online = getPlayerExact(name);
        return online != null ? online : new CraftOfflinePlayer(this, name);
    }

    /** Every online player gets the line; it is printed once as "[broadcast] text". */
    public int broadcastMessage(String message) {
        // Every online player gets the line; CraftBukkit sends only to holders of
        // bukkit.broadcast.user.
        Collection<CraftPlayer> online = getOnlinePlayers();
        for (CraftPlayer p : online) {
            p.receiveBroadcast(message);
        }
        print("[broadcast] " + message);
        return online.size();
    }

    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new Inventory(owner, size, title);
    }

    /** Runs "label args..."; unknown commands and commands that throw are reported to the sender. */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] parts = commandLine.split(" ");
        String label = parts[0].toLowerCase(Locale.ROOT);
        PluginCommand command = getPluginCommand(label);
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        // Returns what execute returns, where CraftBukkit returns true for any known command and
        // throws a CommandException instead of telling the sender.
        try {
            return command.execute(sender, label, Arrays.copyOfRange(parts, 1, parts.length));
        } catch (Throwable e) {
            recordError("command /" + commandLine + " by " + sender.getName(), e);
            sender.sendMessage("An internal error occurred while attempting to perform this command");
            return false;
        }
    }

    /** By name or alias, ignoring case. */
    public PluginCommand getPluginCommand(String name) {
        // There is no "plugin:label" form here, though CraftBukkit also registers each command
        // under its plugin's name.
        String key = name.toLowerCase(Locale.ROOT);
        PluginCommand command = commands.get(key);
        if (command != null) {
            return command;
        }
        for (PluginCommand c : commands.values()) {
            for (String alias : c.getAliases()) {
                if (alias.equalsIgnoreCase(key)) {
                    return c;
                }
            }
        }
        return null;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public World getWorld(String name) {
        return world.getName().equalsIgnoreCase(name) ? world : null;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public ServicesManager getServicesManager() {
        return servicesManager;
    }

    public ScoreboardManager getScoreboardManager() {
        return scoreboardManager;
    }
}
