// Stand-in for the Bukkit 1.8 API (no registry here serves it): only what the KitPvP plugin calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.metadata.Metadatable;
import org.bukkit.util.Vector;

public interface Entity extends Metadatable {
    /** A copy: changing it does not move the entity. */
    Location getLocation();

    World getWorld();

    boolean teleport(Location location);

    Vector getVelocity();

    void setVelocity(Vector velocity);

    void setFireTicks(int ticks);
}
