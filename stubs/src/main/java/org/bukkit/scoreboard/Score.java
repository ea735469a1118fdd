// Stand-in for the Bukkit 1.8 API (no registry here serves it): only what the KitPvP plugin calls.
package org.bukkit.scoreboard;

import org.bukkit.OfflinePlayer;

/** A view of one entry's score in an objective; the value lives in the objective. */
public class Score {
    private final Objective objective;
    private final String entry;
    private final OfflinePlayer player;

    Score(Objective objective, String entry, OfflinePlayer player) {
        this.objective = objective;
        this.entry = entry;
        this.player = player;
    }

    public String getEntry() {
        return entry;
    }

    public OfflinePlayer getPlayer() {
        return player;
    }

    public int getScore() {
        Integer score = objective.scores.get(entry);
        return score == null ? 0 : score;
    }

    public void setScore(int score) {
        objective.scores.put(entry, score);
    }

    public boolean isScoreSet() {
        return objective.scores.containsKey(entry);
    }

    public Objective getObjective() {
        return objective;
    }
}
