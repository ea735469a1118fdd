// Stand-in for the Bukkit 1.8 API (no registry here serves it): only what the KitPvP plugin calls.
package org.bukkit.inventory;

import java.util.Iterator;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack implements Cloneable {
    private Material type;
    private int amount;
    private short durability;
    private ItemMeta meta; // null when the item has no name, lore or enchantments

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this(type, amount, (short) 0);
    }

    public ItemStack(Material type, int amount, short damage) {
        if (type == null) {
            throw new NullPointerException("Material cannot be null");
        }
        this.type = type;
        this.amount = amount;
        this.durability = damage;
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        if (type == null) {
            throw new NullPointerException("Material cannot be null");
        }
        this.type = type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public short getDurability() {
        return durability;
    }

    public void setDurability(short durability) {
        this.durability = durability;
    }

    public int getMaxStackSize() {
        return type.getMaxStackSize();
    }

    /**
     * Always a plain ItemMeta, whereas Bukkit gives a type-specific meta such as LeatherArmorMeta
     * or SkullMeta for those materials.
     */
    public ItemMeta getItemMeta() {
        if (type == Material.AIR) {
            return null;
        }
        return meta == null ? new ItemMeta() : meta.clone();
    }

    public boolean setItemMeta(ItemMeta itemMeta) {
        if (itemMeta == null || (!itemMeta.hasDisplayName() && !itemMeta.hasLore() && !itemMeta.hasEnchants())) {
            meta = null;
            return true;
        }
        if (type == Material.AIR) {
            return false;
        }
        meta = itemMeta.clone();
        return true;
    }

    public void addEnchantment(Enchantment ench, int level) {
        if (level < ench.getStartLevel() || level > ench.getMaxLevel()) {
            throw new IllegalArgumentException("Enchantment level is either too low or too high (given " + level
                    + ", bounds are " + ench.getStartLevel() + " to " + ench.getMaxLevel() + ")");
        }
        if (!ench.canEnchantItem(this)) {
            throw new IllegalArgumentException("Specified enchantment cannot be applied to this itemstack");
        }
        if (meta == null) {
            meta = new ItemMeta();
        }
        meta.addEnchant(ench, level, true);
    }

    public int getEnchantmentLevel(Enchantment ench) {
        return meta == null ? 0 : meta.getEnchantLevel(ench);
    }

    /** Same type, durability and meta; the amount is ignored. */
    public boolean isSimilar(ItemStack other) {
        return other != null && other.type == type && other.durability == durability
                && (meta == null ? other.meta == null : meta.equals(other.meta));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ItemStack && ((ItemStack) o).amount == amount && isSimilar((ItemStack) o);
    }

    @Override
    public int hashCode() {
        // Hashes the enum constant, whose hash can differ between runs; Bukkit hashes the numeric
        // type id instead, so its values stay the same across restarts.
        return ((type.hashCode() * 31 + amount) * 31 + durability) * 31 + (meta == null ? 0 : meta.hashCode());
    }

    @Override
    public ItemStack clone() {
        ItemStack copy = new ItemStack(type, amount, durability);
        copy.meta = meta == null ? null : meta.clone();
        return copy;
    }

    /** e.g. {@code DIAMOND_SWORD x1 "§bEspada" {DAMAGE_ALL 1}} */
    @Override
    public String toString() {
        // Bukkit prints a different form, ItemStack{TYPE x amount, meta}, so text from this method
        // will not match what Bukkit outputs.
        StringBuilder sb = new StringBuilder(type.name()).append(" x").append(amount);
        if (durability != 0) {
            sb.append(':').append(durability);
        }
        if (meta != null) {
            if (meta.hasDisplayName()) {
                sb.append(" \"").append(meta.getDisplayName()).append('"');
            }
            if (meta.hasLore()) {
                sb.append(" [").append(String.join(" | ", meta.getLore())).append(']');
            }
            if (meta.hasEnchants()) {
                sb.append(" {");
                Iterator<Map.Entry<Enchantment, Integer>> it = meta.getEnchants().entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<Enchantment, Integer> e = it.next();
                    sb.append(e.getKey().getName()).append(' ').append(e.getValue()).append(it.hasNext() ? ", " : "");
                }
                sb.append('}');
            }
        }
        return sb.toString();
    }
}
