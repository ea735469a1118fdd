// Stand-in for the Bukkit 1.8 API (no registry here serves it): only what the KitPvP plugin calls.
package org.bukkit.inventory;

import org.bukkit.Material;

/** 36 main slots (0..8 hotbar) plus 4 armour slots that clear() and getContents() leave alone. */
public class PlayerInventory extends Inventory {
    private final ItemStack[] armor = new ItemStack[4]; // boots, leggings, chestplate, helmet
    private int heldSlot;

    public PlayerInventory(InventoryHolder holder) {
        super(holder, 36, "container.inventory");
    }

    public ItemStack getHelmet() {
        return armor[3];
    }

    public void setHelmet(ItemStack item) {
        armor[3] = copyOrNull(item);
    }

    public ItemStack getChestplate() {
        return armor[2];
    }

    public void setChestplate(ItemStack item) {
        armor[2] = copyOrNull(item);
    }

    public void setLeggings(ItemStack item) {
        armor[1] = copyOrNull(item);
    }

    public ItemStack getBoots() {
        return armor[0];
    }

    public void setBoots(ItemStack item) {
        armor[0] = copyOrNull(item);
    }

    public ItemStack[] getArmorContents() {
        return armor.clone();
    }

    /** null clears all four. */
    public void setArmorContents(ItemStack[] items) {
        if (items != null && items.length > 4) {
            throw new IllegalArgumentException("Invalid armor size; expected 4 or less");
        }
        for (int i = 0; i < 4; i++) {
            armor[i] = items != null && i < items.length ? copyOrNull(items[i]) : null;
        }
    }

    public int getHeldItemSlot() {
        return heldSlot;
    }

    public void setHeldItemSlot(int slot) {
        if (slot < 0 || slot > 8) {
            throw new IllegalArgumentException("Slot is not between 0 and 8 inclusive");
        }
        heldSlot = slot;
    }

    /** The stored stack, or an AIR stack when the held slot is empty. */
    public ItemStack getItemInHand() {
        ItemStack item = getItem(heldSlot);
        return item == null ? new ItemStack(Material.AIR) : item;
    }

    public void setItemInHand(ItemStack item) {
        setItem(heldSlot, item);
    }
}
