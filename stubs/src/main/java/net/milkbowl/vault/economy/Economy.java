// Stand-in for Vault (no registry here serves it): only what the KitPvP plugin calls.
package net.milkbowl.vault.economy;

/**
 * Deposits and withdrawals return boolean here; Vault returns EconomyResponse.
 */
public interface Economy {
    boolean has(String playerName, double amount);

    double getBalance(String playerName);

    /** True on success. */
    boolean depositPlayer(String playerName, double amount);

    /** True on success; false, changing nothing, when the balance is short. */
    boolean withdrawPlayer(String playerName, double amount);
}
