// Stand-in for CraftBukkit v1_8_R3 (no registry here serves it): the server the KitPvP plugin and its tests run on.
package org.bukkit.craftbukkit.v1_8_R3;

import org.bukkit.OfflinePlayer;

/** A name not online (or any scoreboard entry). */
final class CraftOfflinePlayer implements OfflinePlayer {
    private final CraftServer server;
    private final String name;

    CraftOfflinePlayer(CraftServer server, String name) {
        this.server = server;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isBanned() {
        return server.isBanned(name);
    }

    public void setBanned(boolean banned) {
        server.setBanned(name, banned);
    }

    public boolean isOnline() {
        return server.getPlayerExact(name) != null;
    }
}
