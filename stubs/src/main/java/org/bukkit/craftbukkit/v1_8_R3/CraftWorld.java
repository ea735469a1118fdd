// Stand-in for CraftBukkit v1_8_R3 (no registry here serves it): the server the KitPvP plugin and its tests run on.
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftFireball;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.util.Vector;

/** The one world: blocks (AIR unless set), PvP and storm flags, and flying projectiles. */
public class CraftWorld implements World {
    private final CraftServer server;
    private final String name;
    private final Map<String, Block> blocks = new HashMap<String, Block>();
    private final List<CraftFireball> projectiles = new ArrayList<CraftFireball>();
    private boolean pvp = true;
    private boolean storm;

    CraftWorld(CraftServer server, String name) {
        this.server = server;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<Entity> getEntities() {
        List<Entity> entities = new ArrayList<Entity>();
        for (Player p : server.getOnlinePlayers()) {
            if (p.getWorld() == this) {
                entities.add(p);
            }
        }
        entities.addAll(projectiles);
        return entities;
    }

    public boolean getPVP() {
        return pvp;
    }

    public void setPVP(boolean pvp) {
        this.pvp = pvp;
    }

    public Location getSpawnLocation() {
        return new Location(this, 0.5, 64, 0.5);
    }

    /**
     * Caches one Block per position, so == holds here; CraftBukkit gives a new object on each
     * call.
     */
    public Block getBlockAt(int x, int y, int z) {
        String key = x + "," + y + "," + z;
        Block block = blocks.get(key);
        if (block == null) {
            block = new Block(this, x, y, z);
            blocks.put(key, block);
        }
        return block;
    }

    public Block getBlockAt(Location location) {
        return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
    }

    /**
     * Hurts every player within 2*power blocks by (impact^2 + impact)/2 * 7 * 2*power + 1, where
     * impact = 1 - distance/(2*power), through a BLOCK_EXPLOSION damage event each. Breaks no blocks.
     */
    public boolean createExplosion(Location location, float power) {
        double radius = 2 * power;
        for (CraftPlayer p : new ArrayList<CraftPlayer>(server.getOnlinePlayers())) {
            double distance = p.getLocation().distance(location);
            if (p.getWorld() != this || distance > radius || !p.isOnline()) {
                continue;
            }
            double impact = 1 - distance / radius;
            double damage = (impact * impact + impact) / 2 * 7 * radius + 1;
            EntityDamageEvent event = new EntityDamageEvent(p, DamageCause.BLOCK_EXPLOSION, damage);
            server.getPluginManager().callEvent(event);
            if (!event.isCancelled()) {
                p.applyDamage(event.getDamage());
            }
        }
        // Always true here; CraftBukkit returns false when the explosion was cancelled.
        return true;
    }

    /**
     * Plays nothing; CraftBukkit sends the sound to nearby players.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) {
    }

    public boolean hasStorm() {
        return storm;
    }

    public void setStorm(boolean hasStorm) {
        storm = hasStorm;
    }

    public void addProjectile(CraftFireball fireball) {
        projectiles.add(fireball);
    }

    /**
     * Moves each projectile by its velocity; the first time it is inside a non-AIR block or within
     * 1 block of a player other than its shooter (of the player's body: feet to 1.8 above) it hits
     * (ProjectileHitEvent) and is gone. After 200 ticks of flight it is removed silently.
     */
    void tickProjectiles() {
        for (CraftFireball f : new ArrayList<CraftFireball>(projectiles)) {
            Vector v = f.getVelocity();
            Location at = f.getLocation().add(v.getX(), v.getY(), v.getZ());
            f.teleport(at);
            int lived = f.addTickLived();
            boolean hit = getBlockAt(at).getType() != Material.AIR;
            for (Player p : server.getOnlinePlayers()) {
                Location body = p.getLocation(); // the nearest point of the body to the projectile
                body.setY(Math.max(body.getY(), Math.min(at.getY(), body.getY() + 1.8)));
                if (p != f.getShooter() && p.getWorld() == this && body.distance(at) <= 1.0) {
                    hit = true;
                }
            }
            if (hit) {
                projectiles.remove(f);
                server.getPluginManager().callEvent(new ProjectileHitEvent(f));
            } else if (lived >= 200) {
                projectiles.remove(f);
            }
        }
    }

    @Override
    public String toString() {
        return name;
    }
}
