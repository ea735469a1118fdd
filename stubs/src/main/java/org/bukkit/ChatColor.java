// Stand-in for the Bukkit 1.8 API (no registry here serves it): only what the KitPvP plugin calls.
package org.bukkit;

public enum ChatColor {
    /**
     * Only eight of Bukkit's colours, and no formats.
     */
    DARK_RED('4'), GRAY('7'), GREEN('a'), AQUA('b'), RED('c'), YELLOW('e'), GOLD('6'), WHITE('f');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }

}
