// Stand-in for CraftBukkit v1_8_R3 (no registry here serves it): the server the KitPvP plugin and its tests run on.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.LivingEntity;
import org.bukkit.util.Vector;

/** A fireball in flight; the world moves it by its velocity each tick. */
public class CraftFireball extends CraftEntity implements Fireball {
    private final LivingEntity shooter;
    private int ticksLived;

    public CraftFireball(CraftServer server, Location location, LivingEntity shooter, Vector velocity) {
        super(server, location);
        this.shooter = shooter;
        setVelocity(velocity);
    }

    public LivingEntity getShooter() {
        return shooter;
    }

    /** Stand-in use: counts one more tick of flight and returns the total. */
    public int addTickLived() {
        return ++ticksLived;
    }

    @Override
    public String toString() {
        return "CraftFireball at " + location;
    }
}
