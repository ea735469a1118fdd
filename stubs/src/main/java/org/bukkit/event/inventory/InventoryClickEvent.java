// Stand-in for the Bukkit 1.8 API (no registry here serves it): only what the KitPvP plugin calls.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/** A click on one slot of the inventory (menu) the player has open. */
public class InventoryClickEvent extends Event implements Cancellable {
    private final Inventory inventory;
    private final HumanEntity whoClicked;
    /**
     * The slot is stored but not exposed. Bukkit offers getSlot() and getRawSlot().
     */
    private final int slot;
    private final ItemStack current;
    private boolean cancelled;

    public InventoryClickEvent(Inventory inventory, HumanEntity whoClicked, int slot, ItemStack current) {
        this.inventory = inventory;
        this.whoClicked = whoClicked;
        this.slot = slot;
        this.current = current;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public HumanEntity getWhoClicked() {
        return whoClicked;
    }

    public ItemStack getCurrentItem() {
        return current;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
