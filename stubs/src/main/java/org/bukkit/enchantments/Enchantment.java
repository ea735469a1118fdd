// Stand-in for the Bukkit 1.8 API (no registry here serves it): only what the KitPvP plugin calls.
package org.bukkit.enchantments;

import org.bukkit.inventory.ItemStack;

public class Enchantment {
    public static final Enchantment DAMAGE_ALL = new Enchantment("DAMAGE_ALL", 5, true);
    public static final Enchantment KNOCKBACK = new Enchantment("KNOCKBACK", 2, false);

    private final String name;
    private final int maxLevel;
    private final boolean axes;

    private Enchantment(String name, int maxLevel, boolean axes) {
        this.name = name;
        this.maxLevel = maxLevel;
        this.axes = axes;
    }

    public String getName() {
        return name;
    }

    public int getMaxLevel() {
        return maxLevel;
    }

    public int getStartLevel() {
        return 1;
    }

    /** Swords always; axes too for DAMAGE_ALL. */
    public boolean canEnchantItem(ItemStack item) {
        String type = item.getType().name();
        return type.endsWith("_SWORD") || (axes && type.endsWith("_AXE"));
    }

    @Override
    public String toString() {
        return name;
    }
}
