// Stand-in for the Bukkit 1.8 API (no registry here serves it): only what the KitPvP plugin calls.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;

/** Slots hold the stored ItemStack instances (null = empty); setItem/addItem store clones. */
public class Inventory {
    private final InventoryHolder holder;
    private final String title;
    private final ItemStack[] slots;

    /**
     * Bukkit's Inventory is an interface obtained from the server, for example through
     * Bukkit.createInventory; here it is a class built directly, and the holder it stores has no
     * getter.
     */
    public Inventory(InventoryHolder holder, int size, String title) {
        this.holder = holder;
        this.title = title;
        this.slots = new ItemStack[size];
    }

    public int getSize() {
        return slots.length;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return title;
    }

    public ItemStack getItem(int index) {
        return slots[index];
    }

    public void setItem(int index, ItemStack item) {
        slots[index] = copyOrNull(item);
    }

    /** Tops up similar partial stacks first, then uses the first empty slots; leftovers by argument index. */
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> leftover = new HashMap<Integer, ItemStack>();
        for (int i = 0; i < items.length; i++) {
            ItemStack item = items[i];
            if (item == null) {
                throw new IllegalArgumentException("Item cannot be null");
            }
            if (item.getType() == Material.AIR) {
                continue;
            }
            int max = item.getMaxStackSize();
            int left = item.getAmount();
            for (int s = 0; s < slots.length && left > 0; s++) {
                ItemStack slot = slots[s];
                if (slot != null && slot.getAmount() < max && slot.isSimilar(item)) {
                    int moved = Math.min(left, max - slot.getAmount());
                    slot.setAmount(slot.getAmount() + moved);
                    left -= moved;
                }
            }
            for (int s = 0; s < slots.length && left > 0; s++) {
                if (slots[s] == null) {
                    ItemStack stack = item.clone();
                    stack.setAmount(Math.min(left, max));
                    slots[s] = stack;
                    left -= stack.getAmount();
                }
            }
            if (left > 0) {
                ItemStack rest = item.clone();
                rest.setAmount(left);
                leftover.put(i, rest);
            }
        }
        return leftover;
    }

    /** Removes each argument's amount of similar items, slot by slot; what could not be removed is returned. */
    public HashMap<Integer, ItemStack> removeItem(ItemStack... items) {
        HashMap<Integer, ItemStack> leftover = new HashMap<Integer, ItemStack>();
        for (int i = 0; i < items.length; i++) {
            ItemStack item = items[i];
            if (item == null) {
                throw new IllegalArgumentException("Item cannot be null");
            }
            int left = item.getAmount();
            for (int s = 0; s < slots.length && left > 0; s++) {
                ItemStack slot = slots[s];
                if (slot != null && slot.isSimilar(item)) {
                    int taken = Math.min(left, slot.getAmount());
                    slot.setAmount(slot.getAmount() - taken);
                    left -= taken;
                    if (slot.getAmount() <= 0) {
                        slots[s] = null;
                    }
                }
            }
            if (left > 0) {
                ItemStack rest = item.clone();
                rest.setAmount(left);
                leftover.put(i, rest);
            }
        }
        return leftover;
    }

    /** A new array of the stored instances: changing an item in it changes the inventory. */
    public ItemStack[] getContents() {
        return slots.clone();
    }

    public boolean contains(Material material) {
        for (ItemStack slot : slots) {
            if (slot != null && slot.getType() == material) {
                return true;
            }
        }
        return false;
    }

    public void remove(Material material) {
        for (int s = 0; s < slots.length; s++) {
            if (slots[s] != null && slots[s].getType() == material) {
                slots[s] = null;
            }
        }
    }

    public void clear() {
        for (int s = 0; s < slots.length; s++) {
            slots[s] = null;
        }
    }

    public void clear(int index) {
        slots[index] = null;
    }

    public int firstEmpty() {
        for (int s = 0; s < slots.length; s++) {
            if (slots[s] == null) {
                return s;
            }
        }
        return -1;
    }

    static ItemStack copyOrNull(ItemStack item) {
        return item == null || item.getType() == Material.AIR ? null : item.clone();
    }
}
