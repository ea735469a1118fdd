// Stand-in for Vault (no registry here serves it): only what the KitPvP plugin calls.
package net.milkbowl.vault.permission;

import org.bukkit.entity.Player;

public abstract class Permission {
    public abstract boolean has(Player player, String permission);

    public abstract boolean playerAdd(Player player, String permission);
}
