// Stand-in for CraftBukkit v1_8_R3 (no registry here serves it): the server the KitPvP plugin and its tests run on.
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;

/** Balances by lower-cased name, starting at 0; a withdrawal larger than the balance is refused. */
final class MemoryEconomy implements Economy {
    private final Map<String, Double> balances = new HashMap<String, Double>();

    public boolean has(String playerName, double amount) {
        return getBalance(playerName) >= amount;
    }

    public double getBalance(String playerName) {
        Double balance = balances.get(playerName.toLowerCase(Locale.ROOT));
        return balance == null ? 0 : balance;
    }

    public boolean depositPlayer(String playerName, double amount) {
        if (amount < 0) {
            return false;
        }
        balances.put(playerName.toLowerCase(Locale.ROOT), getBalance(playerName) + amount);
        return true;
    }

    public boolean withdrawPlayer(String playerName, double amount) {
        if (amount < 0 || !has(playerName, amount)) {
            return false;
        }
        balances.put(playerName.toLowerCase(Locale.ROOT), getBalance(playerName) - amount);
        return true;
    }
}
