// Stand-in for the Bukkit 1.8 API (no registry here serves it): only what the KitPvP plugin calls.
package org.bukkit.metadata;

public interface Metadatable {
    void setMetadata(String key, MetadataValue value);

    boolean hasMetadata(String key);
}
