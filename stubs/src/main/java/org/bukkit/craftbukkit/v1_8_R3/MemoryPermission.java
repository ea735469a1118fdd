// Stand-in for CraftBukkit v1_8_R3 (no registry here serves it): the server the KitPvP plugin and its tests run on.
package org.bukkit.craftbukkit.v1_8_R3;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

/** Grants go to the server's per-name permission store, so Player.hasPermission sees them. */
final class MemoryPermission extends Permission {
    public boolean has(Player player, String permission) {
        return player.hasPermission(permission);
    }

    public boolean playerAdd(Player player, String permission) {
        ((CraftPlayer) player).addPermission(permission);
        return true;
    }
}
