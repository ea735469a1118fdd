// Stand-in for the Bukkit 1.8 API (no registry here serves it): only what the KitPvP plugin calls.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractEvent extends PlayerEvent implements Cancellable {
    private final Action action;
    private final ItemStack item;
    private final Block clicked;
    private final BlockFace face;
    private boolean cancelled;

    public PlayerInteractEvent(Player who, Action action, ItemStack item, Block clicked, BlockFace face) {
        super(who);
        this.action = action;
        this.item = item;
        this.clicked = clicked;
        this.face = face;
    }

    public Action getAction() {
        return action;
    }

    public ItemStack getItem() {
        return item;
    }

    public Block getClickedBlock() {
        return clicked;
    }

    /**
     * Starts false even with no clicked block; Bukkit reports such an event as already cancelled.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
