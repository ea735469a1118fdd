// Stand-in for the Bukkit 1.8 API (no registry here serves it): only what the KitPvP plugin calls.
package org.bukkit.block;

import org.bukkit.Material;

public class BlockState {
    protected final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }

    public Material getType() {
        return block.getType();
    }
}
