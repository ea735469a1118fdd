// Stand-in for the Bukkit 1.8 API (no registry here serves it): only what the KitPvP plugin calls.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;

/**
 * A concrete class keeping only name, lore and enchantments, while Bukkit's ItemMeta is an
 * interface obtained from an item or the item factory.
 */
public class ItemMeta implements Cloneable {
    private String displayName;
    private List<String> lore;
    private Map<Enchantment, Integer> enchants = new LinkedHashMap<Enchantment, Integer>();

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String name) {
        displayName = name;
    }

    /**
     * An empty string counts as a name here; Bukkit treats a null or empty display name alike as
     * no name.
     */
    public boolean hasDisplayName() {
        return displayName != null;
    }

    public List<String> getLore() {
        return lore == null ? null : new ArrayList<String>(lore);
    }

    /** null or an empty list removes the lore. */
    public void setLore(List<String> lore) {
        this.lore = lore == null || lore.isEmpty() ? null : new ArrayList<String>(lore);
    }

    public boolean hasLore() {
        return lore != null;
    }

    /** Returns whether the meta changed; a level outside start..max is refused unless ignoreLevelRestriction. */
    public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
        if (!ignoreLevelRestriction && (level < ench.getStartLevel() || level > ench.getMaxLevel())) {
            return false;
        }
        Integer old = enchants.put(ench, level);
        return old == null || old != level;
    }

    public Map<Enchantment, Integer> getEnchants() {
        return Collections.unmodifiableMap(new LinkedHashMap<Enchantment, Integer>(enchants));
    }

    public boolean hasEnchants() {
        return !enchants.isEmpty();
    }

    public int getEnchantLevel(Enchantment ench) {
        Integer level = enchants.get(ench);
        return level == null ? 0 : level;
    }

    @Override
    public ItemMeta clone() {
        try {
            ItemMeta copy = (ItemMeta) super.clone();
            copy.lore = lore == null ? null : new ArrayList<String>(lore);
            copy.enchants = new LinkedHashMap<Enchantment, Integer>(enchants);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ItemMeta)) {
            return false;
        }
        ItemMeta m = (ItemMeta) o;
        return eq(displayName, m.displayName) && eq(lore, m.lore) && enchants.equals(m.enchants);
    }

    @Override
    public int hashCode() {
        return 31 * (31 * (displayName == null ? 0 : displayName.hashCode()) + (lore == null ? 0 : lore.hashCode()))
                + enchants.hashCode();
    }

    private static boolean eq(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
