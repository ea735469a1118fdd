/*
 * Gives the plain PvP kit through the kpvp command. onCommand reads the sword and armor ids from
 * the config, then refuses players listed in Array.used or lacking the kitpvp.kit.pvp permission.
 * On success it records the name in Array.used and Array.kpvp, sets adventure mode, clears the
 * inventory and adds the sword and 35 soups; the class declares no event handlers.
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

public class kPvP implements Listener, CommandExecutor {

	public Main plugin;

	public kPvP(Main instance) {
		this.plugin = instance;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label,
			String[] args) {
		// Numeric material ids shared by every kit command, read on each call, so config changes
		// apply to the next use.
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
		// The sword gets Sharpness level 1 and a colored display name.
		espada0.addEnchantment(Enchantment.DAMAGE_ALL, 1);
		ItemMeta espada1 = espada0.getItemMeta();
		espada1.setDisplayName("§bEspada");
		espada0.setItemMeta(espada1);
		ItemStack sopa = new ItemStack(Material.MUSHROOM_SOUP);
		ItemMeta sopas = sopa.getItemMeta();
		sopas.setDisplayName("§6Sopa");
		sopa.setItemMeta(sopas);
		ItemStack capacete0 = new ItemStack(Material.getMaterial(capacete));
		ItemStack peitoral0 = new ItemStack(Material.getMaterial(peitoral));
		ItemStack calca0 = new ItemStack(Material.getMaterial(calça));
		ItemStack Bota0 = new ItemStack(Material.getMaterial(bota));
		// Any other label returns false, which Bukkit answers with the command's usage text.
		if (label.equalsIgnoreCase("kpvp")) {
			// The kit check comes before the permission check.
			if (Array.used.contains(p.getName())) {
				TitleAPI.sendFullTitle(p, 25, 25, 25, plugin.nome,
						"§cVoce ja esta usando um kit !");
				return true;
			}
			if (!p.hasPermission("kitpvp.kit.pvp")) {
				p.sendMessage("§cVoce nao tem permissao para usar este kit !");
				return true;
			}
			p.getInventory().setHelmet(capacete0);
			p.getInventory().setChestplate(peitoral0);
			p.getInventory().setLeggings(calca0);
			p.getInventory().setBoots(Bota0);
			// While the name is in Array.used, every kit command refuses this player.
			Array.used.add(p.getName());
			TitleAPI.sendFullTitle(p, 25, 25, 25, plugin.nome,
					"§6Voce selecionou o kit §7PvP");
			p.setGameMode(GameMode.ADVENTURE);
			p.getInventory().clear();
			Array.kpvp.add(p.getName());
			p.getInventory().addItem(espada0);
			// i runs 0 through 34, giving 35 soups.
			for (int i = 0; i <= 34; i++) {
				p.getInventory().addItem(sopa);
			}
			return true;
		}
		return false;
	}
}
