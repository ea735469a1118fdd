// Stand-in for the Bukkit 1.8 API (no registry here serves it): only what the KitPvP plugin calls.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.OfflinePlayer;

public class Objective {
    private final Scoreboard scoreboard;
    private final String name;
    private final String criteria;
    private String displayName;
    final Map<String, Integer> scores = new LinkedHashMap<String, Integer>();

    Objective(Scoreboard scoreboard, String name, String criteria) {
        this.scoreboard = scoreboard;
        this.name = name;
        this.criteria = criteria;
        this.displayName = name;
    }

    public String getName() {
        return name;
    }

    /**
     * No checks here; Bukkit rejects null or more than 32 characters.
     */
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    /** A slot shows one objective at a time; null takes this one off its slot. */
    public void setDisplaySlot(DisplaySlot slot) {
        scoreboard.slots.values().remove(this);
        if (slot != null) {
            scoreboard.slots.put(slot, this);
        }
    }

    public Score getScore(OfflinePlayer player) {
        return new Score(this, player.getName(), player);
    }

    public Score getScore(String entry) {
        return new Score(this, entry, null);
    }

    public Scoreboard getScoreboard() {
        return scoreboard;
    }
}
