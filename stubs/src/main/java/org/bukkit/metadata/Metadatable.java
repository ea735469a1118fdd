// Stand-in for the Bukkit 1.8 API (no registry here serves it): only what the KitPvP plugin calls.
package org.bukkit.metadata;

import java.util.List;

import org.bukkit.plugin.Plugin;

public interface Metadatable {
    void setMetadata(String key, MetadataValue value);

    List<MetadataValue> getMetadata(String key);

    boolean hasMetadata(String key);

    void removeMetadata(String key, Plugin owningPlugin);
}
