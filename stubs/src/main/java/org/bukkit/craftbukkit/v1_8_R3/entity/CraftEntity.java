// Stand-in for CraftBukkit v1_8_R3 (no registry here serves it): the server the KitPvP plugin and its tests run on.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Entity;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.plugin.Plugin;
import org.bukkit.util.Vector;

/** Position, velocity, fire ticks and metadata shared by the stand-in's entities. */
public abstract class CraftEntity implements Entity {
    protected final CraftServer server;
    protected Location location;
    protected int fireTicks;
    private Vector velocity = new Vector(0, 0, 0);
    private final Map<String, List<MetadataValue>> metadata = new HashMap<String, List<MetadataValue>>();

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

    /** Replaces the value the same plugin set under that key. */
    public void setMetadata(String key, MetadataValue value) {
        removeMetadata(key, value.getOwningPlugin());
        List<MetadataValue> values = metadata.get(key);
        if (values == null) {
            values = new ArrayList<MetadataValue>();
            metadata.put(key, values);
        }
        values.add(value);
    }

    public List<MetadataValue> getMetadata(String key) {
        List<MetadataValue> values = metadata.get(key);
        return values == null ? new ArrayList<MetadataValue>() : new ArrayList<MetadataValue>(values);
    }

    public boolean hasMetadata(String key) {
        List<MetadataValue> values = metadata.get(key);
        return values != null && !values.isEmpty();
    }

    public void removeMetadata(String key, Plugin owningPlugin) {
        List<MetadataValue> values = metadata.get(key);
        if (values != null) {
            for (Iterator<MetadataValue> it = values.iterator(); it.hasNext(); ) {
                if (it.next().getOwningPlugin() == owningPlugin) {
                    it.remove();
                }
            }
        }
    }
}
