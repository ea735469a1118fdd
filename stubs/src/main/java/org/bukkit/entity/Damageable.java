// Stand-in for the Bukkit 1.8 API (no registry here serves it): only what the KitPvP plugin calls.
package org.bukkit.entity;

public interface Damageable extends Entity {
    double getHealth();

    /** 0 kills; values outside 0..getMaxHealth() throw IllegalArgumentException. */
    void setHealth(double health);

    double getMaxHealth();
}
