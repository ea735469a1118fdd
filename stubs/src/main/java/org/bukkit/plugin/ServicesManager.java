// Stand-in for the Bukkit 1.8 API (no registry here serves it): only what the KitPvP plugin calls.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.List;

/** Service providers by service class; the highest priority (first registered among equals) wins. */
public class ServicesManager {
    private final List<RegisteredServiceProvider<?>> providers = new ArrayList<RegisteredServiceProvider<?>>();

    public <T> void register(Class<T> service, T provider, Plugin plugin, ServicePriority priority) {
        providers.add(new RegisteredServiceProvider<T>(service, provider, priority, plugin));
    }

    @SuppressWarnings("unchecked")
    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
        RegisteredServiceProvider<T> best = null;
        for (RegisteredServiceProvider<?> r : providers) {
            if (r.getService() == service && (best == null || r.getPriority().compareTo(best.getPriority()) > 0)) {
                best = (RegisteredServiceProvider<T>) r;
            }
        }
        return best;
    }
}
