/*
 * Converts a sign starting with [Reparar] into a styled repair sign. When a player right-clicks
 * such a sign, it resets the durability of damaged, damageable non-block items in their inventory
 * and armor, then sends the configured Mensagens.Reparado text.
 */
package me.Listener;

import me.Main;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class SignRepair implements Listener {

	private Main plugin;

	public SignRepair(Main instance) {
		this.plugin = instance;
	}

	@EventHandler
	public void onSignChange(final SignChangeEvent e) {
		if ((e.getLine(0).equalsIgnoreCase("[Reparar]"))) {
			e.setLine(0, "§f▁▂▃▅█▅▃▂▁");
			e.setLine(1, "§4" + this.plugin.nome);
			e.setLine(2, "§7Reparar");
			e.setLine(3, "§f▁▂▃▅█▅▃▂▁");
		}
	}

	@EventHandler
	public void onPlayerClickSign(final PlayerInteractEvent e) {
		// The block state is tested with instanceof Sign rather than by material, which also
		// guards the cast on the next line.
		if ((e.getAction() == Action.RIGHT_CLICK_BLOCK)
				&& (e.getClickedBlock().getState() instanceof Sign)) {
			Sign s = (Sign) e.getClickedBlock().getState();
			if (s.getLine(0).equalsIgnoreCase("§f▁▂▃▅█▅▃▂▁")
					&& (s.getLine(1).equalsIgnoreCase("§4" + this.plugin.nome)
							&& (s.getLine(2).equalsIgnoreCase("§7Reparar") && s
									.getLine(3).equalsIgnoreCase("§f▁▂▃▅█▅▃▂▁")))) {
				// Cancelling stops the normal interaction with the sign, and armor is repaired in
				// a second pass because it is passed as its own array.
				e.setCancelled(true);
				Player p = e.getPlayer();
				repairItems(p.getInventory().getContents(), p);
				repairItems(p.getInventory().getArmorContents(), p);
				p.updateInventory();
				// Replacing & with § lets the config text use & color codes.
				p.sendMessage(this.plugin.getConfig()
						.getString("Mensagens.Reparado")
						.replace("&", "§"));
				return;
			} else {
				return;
			}
		}
	}

	@SuppressWarnings("deprecation")
	private void repairItems(ItemStack[] items, Player p) {
		// For example, a damaged sword at durability 100 passes every check and is set back to 0,
		// while blocks and undamaged items are skipped.
		for (ItemStack item : items) {
			if ((item != null) && (!item.getType().isBlock())
					&& (item.getDurability() != 0)) {
				Material material = item.getType();
				if ((!material.isBlock()) && (material.getMaxDurability() >= 1)) {
					if (item.getDurability() == (short) 0) {
						p.sendMessage(ChatColor.GREEN
								+ "Nao ha items para reparar");
					}
					item.setDurability((short) 0);
				}
			}
		}
	}

}
