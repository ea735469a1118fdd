// Stand-in for CraftBukkit v1_8_R3 (no registry here serves it): the server the KitPvP plugin and its tests run on.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Entity;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.util.Vector;

/** Position, velocity, fire ticks and metadata shared by the stand-in's entities. */
public abstract class CraftEntity implements Entity {
    protected final CraftServer server;
    protected Location location;
    protected int fireTicks;
    private Vector velocity = new Vector(0, 0, 0);
    private final Map<String, MetadataValue> metadata = new HashMap<String, MetadataValue>();

    protected CraftEntity(CraftServer server, Location location) {
        this.server = server;
        this.location = location.clone();
    }

    public Location getLocation() {
        return location.clone();
    }

    public World getWorld() {
        return location.getWorld();
    }

    public boolean teleport(Location to) {
        if (to == null || to.getWorld() == null) {
            throw new IllegalArgumentException("Cannot teleport to a location without a world");
        }
        location = to.clone();
        return true;
    }

    public Vector getVelocity() {
        return new Vector(velocity.getX(), velocity.getY(), velocity.getZ());
    }

    public void setVelocity(Vector v) {
        velocity = new Vector(v.getX(), v.getY(), v.getZ());
    }

    public void setFireTicks(int ticks) {
        fireTicks = ticks;
    }

    /**
     * One value per key, whatever the plugin; CraftBukkit keeps a value per owning plugin.
     */
    public void setMetadata(String key, MetadataValue value) {
        metadata.put(key, value);
    }

    public boolean hasMetadata(String key) {
        return metadata.containsKey(key);
    }
}
