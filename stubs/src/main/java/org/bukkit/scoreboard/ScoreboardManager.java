// Stand-in for the Bukkit 1.8 API (no registry here serves it): only what the KitPvP plugin calls.
package org.bukkit.scoreboard;

public class ScoreboardManager {
    private final Scoreboard main = new Scoreboard();

    public Scoreboard getNewScoreboard() {
        return new Scoreboard();
    }

    public Scoreboard getMainScoreboard() {
        return main;
    }
}
