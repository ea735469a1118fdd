// Stand-in for the Bukkit 1.8 API (no registry here serves it): only what the KitPvP plugin calls.
package org.bukkit.block;

/** Reads and writes the lines kept by its block directly (no update() step). */
public class Sign extends BlockState {
    public Sign(Block block) {
        super(block);
    }

    public String getLine(int index) {
        return block.lines[index];
    }

    public void setLine(int index, String line) {
        block.lines[index] = line == null ? "" : line;
    }
}
