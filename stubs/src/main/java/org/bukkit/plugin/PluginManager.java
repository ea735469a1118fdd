// Stand-in for the Bukkit 1.8 API (no registry here serves it): only what the KitPvP plugin calls.
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginManager {
    /** Registers every @EventHandler method of the listener. */
    void registerEvents(Listener listener, Plugin plugin);

    /** Runs the handlers of the event's type and its supertypes, by priority. */
    void callEvent(Event event);
}
