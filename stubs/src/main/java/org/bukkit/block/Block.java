// Stand-in for the Bukkit 1.8 API (no registry here serves it): only what the KitPvP plugin calls.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

/** One block of a world; the world hands out a single Block per position, which holds its type and sign text. */
public class Block {
    private final World world;
    private final int x;
    private final int y;
    private final int z;
    private Material type = Material.AIR;
    final String[] lines = {"", "", "", ""};

    /**
     * Bukkit's Block is an interface and has no public constructor.
     */
    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
        if (!isSign()) {
            java.util.Arrays.fill(lines, "");
        }
    }

    boolean isSign() {
        return type == Material.SIGN_POST || type == Material.WALL_SIGN;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    public World getWorld() {
        return world;
    }

    public Location getLocation() {
        return new Location(world, x, y, z);
    }

    public Block getRelative(BlockFace face) {
        return world.getBlockAt(x + face.getModX(), y + face.getModY(), z + face.getModZ());
    }

    /** A Sign for sign blocks, else a plain BlockState. */
    public BlockState getState() {
        return isSign() ? new Sign(this) : new BlockState(this);
    }

    @Override
    public String toString() {
        return type + " at " + x + " " + y + " " + z;
    }
}
