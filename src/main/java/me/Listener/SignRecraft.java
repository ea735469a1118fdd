/*
 * Turns a sign whose first line reads [Recraft] into a four-line styled sign that carries
 * plugin.nome. When a player right-clicks a sign whose lines match that styled text exactly, it
 * opens a 27-slot menu of bowls and mushrooms. The two handlers share only those strings:
 * onSignChange writes them and inv compares against them, so editing one without the other stops
 * the menu from opening.
 */
package me.Listener;

import me.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class SignRecraft implements Listener {

	public Main plugin;

	public SignRecraft(Main instance) {
		this.plugin = instance;
	}

	@EventHandler
	public void onSignChange(SignChangeEvent e) {
		// Case is ignored, so [recraft] also triggers the conversion; any other first line leaves
		// the sign as typed.
		if (e.getLine(0).equalsIgnoreCase("[Recraft]")) {
			e.setLine(0, "§f▁▂▃▅█▅▃▂▁");
			e.setLine(1, "§4" + this.plugin.nome);
			e.setLine(2, "§7Recraft");
			e.setLine(3, "§f▁▂▃▅█▅▃▂▁");
		}
	}

	@EventHandler
	public void inv(PlayerInteractEvent e) {
		Player p = e.getPlayer();

		// The three stacks and the menu are built on every interact event, before the click is
		// checked, and each row reuses one ItemStack object across its nine slots.
		ItemStack pote = new ItemStack(Material.BOWL, 16);
		ItemMeta pote2 = pote.getItemMeta();
		pote2.setDisplayName("§7Pote");
		pote.setItemMeta(pote2);

		ItemStack cogu1 = new ItemStack(Material.RED_MUSHROOM, 16);
		ItemMeta cogu12 = cogu1.getItemMeta();
		cogu12.setDisplayName("§cCogumelo Vermelho");
		cogu1.setItemMeta(cogu12);

		ItemStack cogu2 = new ItemStack(Material.BROWN_MUSHROOM, 16);
		ItemMeta cogu21 = cogu2.getItemMeta();
		cogu21.setDisplayName("§8Cogumelo Marrom");
		cogu2.setItemMeta(cogu21);

		// Slots 0-8 get bowls, 9-17 red mushrooms and 18-26 brown mushrooms, which fills all 27
		// slots in three rows of nine.
		Inventory inve = Bukkit.getServer().createInventory(p, 27,
				this.plugin.nome + " §4Recraft");
		inve.setItem(0, pote);
		inve.setItem(1, pote);
		inve.setItem(2, pote);
		inve.setItem(3, pote);
		inve.setItem(4, pote);
		inve.setItem(5, pote);
		inve.setItem(6, pote);
		inve.setItem(7, pote);
		inve.setItem(8, pote);
		inve.setItem(9, cogu1);
		inve.setItem(10, cogu1);
		inve.setItem(11, cogu1);
		inve.setItem(12, cogu1);
		inve.setItem(13, cogu1);
		inve.setItem(14, cogu1);
		inve.setItem(15, cogu1);
		inve.setItem(16, cogu1);
		inve.setItem(17, cogu1);
		inve.setItem(18, cogu2);
		inve.setItem(19, cogu2);
		inve.setItem(20, cogu2);
		inve.setItem(21, cogu2);
		inve.setItem(22, cogu2);
		inve.setItem(23, cogu2);
		inve.setItem(24, cogu2);
		inve.setItem(25, cogu2);
		inve.setItem(26, cogu2);

		// Only right-clicks on wall or standing signs pass, and the cast to Sign below relies on
		// this type test.
		if (((e.getAction() == Action.RIGHT_CLICK_BLOCK)
				&& (e.getClickedBlock() != null) && (((e.getClickedBlock()
				.getType() == Material.WALL_SIGN) || (e.getClickedBlock()
				.getType() == Material.SIGN_POST))))) {
			Sign s = (Sign) e.getClickedBlock().getState();
			// All four lines must equal what onSignChange wrote, color codes included, so a sign
			// placed before plugin.nome changed no longer matches.
			if (s.getLine(0).equalsIgnoreCase("§f▁▂▃▅█▅▃▂▁") && (s.getLine(1).equalsIgnoreCase("§4" + this.plugin.nome) && (s.getLine(2).equalsIgnoreCase("§7Recraft") && (s.getLine(3).equalsIgnoreCase("§f▁▂▃▅█▅▃▂▁"))))) {
				p.openInventory(inve);
			}
		}
	}
}
