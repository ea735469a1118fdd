// Stand-in for the Bukkit 1.8 API (no registry here serves it): only what the KitPvP plugin calls.
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

public class FixedMetadataValue implements MetadataValue {
    private final Object value;

    /**
     * The plugin is not kept, unlike Bukkit, which stores it.
     */
    public FixedMetadataValue(Plugin owningPlugin, Object value) {
        this.value = value;
    }
}
