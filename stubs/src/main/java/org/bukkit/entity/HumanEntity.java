// Stand-in for the Bukkit 1.8 API (no registry here serves it): only what the KitPvP plugin calls.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public interface HumanEntity extends LivingEntity {
    String getName();

    PlayerInventory getInventory();

    ItemStack getItemInHand();

    void setItemInHand(ItemStack item);

    void openInventory(Inventory inventory);

    /** Opens a crafting grid; the stand-in needs no real workbench, whatever location and force say. */
    void openWorkbench(Location location, boolean force);

    void closeInventory();

    GameMode getGameMode();

    void setGameMode(GameMode mode);
}
