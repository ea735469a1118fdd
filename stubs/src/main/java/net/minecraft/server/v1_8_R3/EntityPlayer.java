// Stand-in for the CraftBukkit v1_8_R3 server internals (no registry here serves them): only what the KitPvP plugin calls.
package net.minecraft.server.v1_8_R3;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

public class EntityPlayer {
    private final CraftPlayer bukkitEntity;
    /**
     * Stays 0 unless set here; the server measures it.
     */
    public int ping;
    public PlayerConnection playerConnection;

    public EntityPlayer(CraftPlayer bukkitEntity) {
        this.bukkitEntity = bukkitEntity;
        this.playerConnection = new PlayerConnection(this);
    }

    public CraftPlayer getBukkitEntity() {
        return bukkitEntity;
    }
}
