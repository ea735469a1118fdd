// Stand-in for the Bukkit 1.8 API (no registry here serves it): only what the KitPvP plugin calls.
package org.bukkit;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

public interface World {
    String getName();

    /** Online players in this world, then flying projectiles. */
    List<Entity> getEntities();

    boolean getPVP();

    void setPVP(boolean pvp);

    Location getSpawnLocation();

    Block getBlockAt(int x, int y, int z);

    Block getBlockAt(Location location);

    boolean createExplosion(Location location, float power);

    void playSound(Location location, Sound sound, float volume, float pitch);

    boolean hasStorm();

    void setStorm(boolean hasStorm);
}
