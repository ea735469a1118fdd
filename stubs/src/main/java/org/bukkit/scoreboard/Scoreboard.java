// Stand-in for the Bukkit 1.8 API (no registry here serves it): only what the KitPvP plugin calls.
package org.bukkit.scoreboard;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class Scoreboard {
    private final Map<String, Objective> objectives = new LinkedHashMap<String, Objective>();
    final Map<DisplaySlot, Objective> slots = new EnumMap<DisplaySlot, Objective>(DisplaySlot.class);

    public Objective registerNewObjective(String name, String criteria) {
        // Unlike Bukkit, this stub has no null check or 16-character name limit.
        if (objectives.containsKey(name)) {
            throw new IllegalArgumentException("An objective of name '" + name + "' already exists");
        }
        Objective objective = new Objective(this, name, criteria);
        objectives.put(name, objective);
        return objective;
    }

    public Objective getObjective(String name) {
        return objectives.get(name);
    }

    public Objective getObjective(DisplaySlot slot) {
        return slots.get(slot);
    }

    /** Every entry that has a score set in some objective. */
    public Set<String> getEntries() {
        Set<String> entries = new LinkedHashSet<String>();
        for (Objective objective : objectives.values()) {
            entries.addAll(objective.scores.keySet());
        }
        return entries;
    }
}
