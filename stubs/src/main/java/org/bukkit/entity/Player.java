// Stand-in for the Bukkit 1.8 API (no registry here serves it): only what the KitPvP plugin calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.scoreboard.Scoreboard;

public interface Player extends HumanEntity, CommandSender, OfflinePlayer, InventoryHolder {
    String getName();

    String getDisplayName();

    void chat(String message);

    void kickPlayer(String message);

    void playSound(Location location, Sound sound, float volume, float pitch);

    void updateInventory();

    Scoreboard getScoreboard();

    void setScoreboard(Scoreboard scoreboard);

    float getExp();

    void setExp(float exp);

    void setExhaustion(float exhaustion);

    int getFoodLevel();

    void setFoodLevel(int food);

    float getFlySpeed();
}
