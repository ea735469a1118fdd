// Stand-in for the Bukkit 1.8 API (no registry here serves it): only what the KitPvP plugin calls.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public interface Server {
    Collection<? extends Player> getOnlinePlayers();

    /** Exact name (ignoring case) first, then the shortest online name starting with the text. */
    Player getPlayer(String name);

    OfflinePlayer getOfflinePlayer(String name);

    int broadcastMessage(String message);

    Inventory createInventory(InventoryHolder owner, int size, String title);

    boolean dispatchCommand(CommandSender sender, String commandLine);

    PluginCommand getPluginCommand(String name);

    BukkitScheduler getScheduler();

    World getWorld(String name);

    PluginManager getPluginManager();

    ServicesManager getServicesManager();

    ScoreboardManager getScoreboardManager();
}
