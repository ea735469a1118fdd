/*
 * Gives a player the Potion kit through the kpotion command. onCommand reads numeric item ids for
 * the sword and the four armor pieces from the plugin config and builds every item before it
 * checks the label. For the kpotion label it refuses players already listed in the shared
 * Array.used list, then players without the kit permission. On success it records the name in
 * Array.used and Array.potion, switches the player to adventure mode, empties the inventory and
 * adds the sword, three potions and soup.
 */
package me.Kits;

import com.connorlinfoot.titleapi.TitleAPI;

import me.Listener.Array;
import me.Main;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Potion implements Listener, CommandExecutor {

	/**
	 * Plugin instance, read for its config and for the nome text shown as the title heading.
	 */
	public Main plugin;

	public Potion(Main instance) {
		this.plugin = instance;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label,
			String[] args) {
		// Numeric material ids under the Kits section; the same five keys feed every kit command,
		// so changing one changes the gear of all kits.
		int espada = plugin.getConfig().getInt("Kits.Espada");
		int capacete = plugin.getConfig().getInt("Kits.Capacete");
		int peitoral = plugin.getConfig().getInt("Kits.Peitoral");
		int calça = plugin.getConfig().getInt("Kits.Calça");
		int bota = plugin.getConfig().getInt("Kits.Bota");
		if (!(sender instanceof Player)) {
			sender.sendMessage("§cComando para jogadores!");
			return true;
		}
		Player p = (Player) sender;
		ItemStack espada0 = new ItemStack(Material.getMaterial(espada));
		// The sword gets Sharpness level 1 and a colored display name before it is handed out.
		espada0.addEnchantment(Enchantment.DAMAGE_ALL, 1);
		ItemMeta espada1 = espada0.getItemMeta();
		espada1.setDisplayName("§bEspada");
		espada0.setItemMeta(espada1);
		ItemStack sopa = new ItemStack(Material.MUSHROOM_SOUP);
		ItemMeta sopas = sopa.getItemMeta();
		sopas.setDisplayName("§6Sopa");
		sopa.setItemMeta(sopas);
		// Each potion variant is chosen by the damage value passed as the third constructor
		// argument.
		ItemStack pot1 = new ItemStack(Material.POTION, 1, (short) 16388);
		ItemStack pot2 = new ItemStack(Material.POTION, 1, (short) 16392);
		ItemStack pot3 = new ItemStack(Material.POTION, 1, (short) 8265);
		ItemStack capacete0 = new ItemStack(Material.getMaterial(capacete));
		ItemStack peitoral0 = new ItemStack(Material.getMaterial(peitoral));
		ItemStack calca0 = new ItemStack(Material.getMaterial(calça));
		ItemStack Bota0 = new ItemStack(Material.getMaterial(bota));
		// Any other label returns false, which Bukkit answers with the command's usage text.
		if (label.equalsIgnoreCase("kpotion")) {
			// The kit check comes before the permission check, so a player who already has a kit
			// sees the title message even without permission.
			if (Array.used.contains(p.getName())) {
				TitleAPI.sendFullTitle(p, 25, 25, 25, plugin.nome,
						"§cVoce ja esta usando um kit !");
				return true;
			}
			if (!p.hasPermission("kitpvp.kit.potion")) {
				p.sendMessage("§cVoce nao tem permissao para usar este kit !");
				return true;
			}
			p.getInventory().setHelmet(capacete0);
			p.getInventory().setChestplate(peitoral0);
			p.getInventory().setLeggings(calca0);
			p.getInventory().setBoots(Bota0);
			// While the name stays in Array.used, this and the other kit commands refuse the
			// player.
			Array.used.add(p.getName());
			TitleAPI.sendFullTitle(p, 25, 25, 25, plugin.nome,
					"§6Voce selecionou o kit §7Potion");
			p.setGameMode(GameMode.ADVENTURE);
			p.getInventory().clear();
			Array.potion.add(p.getName());
			p.getInventory().addItem(espada0);
			p.getInventory().addItem(pot1);
			p.getInventory().addItem(pot2);
			p.getInventory().addItem(pot3);
			// i runs 0 through 34, so 35 soups are added with one addItem call each.
			for (int i = 0; i <= 34; i++) {
				p.getInventory().addItem(sopa);
			}
			return true;
		}
		return false;
	}
}
