/*
 * Builds a nine-slot armour shop menu on the "lojaarmor" command and handles clicks in it,
 * charging the player and equipping a full iron, gold or diamond set. The command and the click
 * listener are linked only by the menu title, read from the config key Inventarios.Nome_Loja_Armor
 * with each "&" turned into "§", and by the display names of the three chestplate icons. A
 * purchase goes through only if the balance covers the price and the player's name is in
 * Array.used; only then is the money withdrawn.
 */
package me.Comandos;

import java.util.ArrayList;

import me.Listener.Array;
import me.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class LojaPvP implements Listener, CommandExecutor{

	public Main pl;
	
	/**
	 * Keeps the plugin instance so both the listener and the command can read the shared config
	 * title.
	 */
	public LojaPvP(Main instance) {
		pl = instance;
	}
	@EventHandler
	public void onLoja(InventoryClickEvent e){
		// Clicks on empty slots or items without meta are ignored before the title is compared.
		if(e.getCurrentItem() != null && e.getCurrentItem().getItemMeta() != null){
		 Inventory inv = e.getInventory();
		 Player p = (Player) e.getWhoClicked();
		 // The title is built with the same config key and "&" to "§" replacement as in onCommand,
		 // so the two must stay in step or clicks in the shop go unhandled.
		 if(inv.getTitle().equals(pl.getConfig().getString("Inventarios.Nome_Loja_Armor").replace("&", "§"))){
		     p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
			// Cancelling keeps the icons in the menu. The sound and the cancel also apply to the
			// glass fillers, because they happen before the display name is checked.
			e.setCancelled(true);
			// The glass fillers carry the name " ", so they get past this check but match none of
			// the names below.
			if(!e.getCurrentItem().getItemMeta().hasDisplayName()) return;
			// This name must equal the one given to set1 in onCommand.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§7Full-Ferro")){
				// The balance is checked first. So a player who is short of money gets "Dinheiro
				// insuficiente!" even when the kit check below would also fail.
				if(Main.money.has(p.getName(), 17000.0D)){
					// Only names listed in Array.used may buy. Others are told so and the menu
					// closes without any charge.
					if(!Array.used.contains(p.getName())){
					    p.sendMessage("§cVocê precisar estar com um kit para comprar uma espada.");
					    p.closeInventory();
					    return;
					}
					// The withdrawal happens only after both checks pass. The four armour slots
					// are then overwritten with new iron pieces, so whatever armour the player
					// wore is replaced, not returned.
					Main.money.withdrawPlayer(p.getName(), 17000.0D);
					p.getInventory().setHelmet(new ItemStack(Material.IRON_HELMET));
					p.getInventory().setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
					p.getInventory().setLeggings(new ItemStack(Material.IRON_LEGGINGS));
					p.getInventory().setBoots(new ItemStack(Material.IRON_BOOTS));
					Bukkit.broadcastMessage("§9" + p.getName() + " §7acabou de comprar um §9Full-Ferro §7na loja de armaduras.");
					p.sendMessage("§4- §c17000R$");
					p.closeInventory();
				}
				else{
					p.closeInventory();
					p.sendMessage("§aDinheiro insuficiente!");
				}
			}
			
			// The gold set follows the same path at 23500. The price also appears in the lore, the
			// withdrawal and the chat message, so all four must change together.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§6Full-Ouro")){
				if(Main.money.has(p.getName(), 23500.0D)){
					if(!Array.used.contains(p.getName())){
					    p.sendMessage("§cVocê precisar estar com um kit para comprar uma espada.");
					    p.closeInventory();
					    return;
					}
					Main.money.withdrawPlayer(p.getName(), 23500.0D);
					p.getInventory().setHelmet(new ItemStack(Material.GOLD_HELMET));
					p.getInventory().setChestplate(new ItemStack(Material.GOLD_CHESTPLATE));
					p.getInventory().setLeggings(new ItemStack(Material.GOLD_LEGGINGS));
					p.getInventory().setBoots(new ItemStack(Material.GOLD_BOOTS));
					Bukkit.broadcastMessage("§9" + p.getName() + " §7acabou de comprar um §9Full-Ouro §7na loja de armaduras.");
					p.sendMessage("§4- §c23500R$");
					p.closeInventory();
				}
				else{
					p.closeInventory();
					p.sendMessage("§aDinheiro insuficiente!");
				}
			}
			
			// Diamond is the dearest tier at 41000, matching the "§bFull-Diamante" icon in slot 7.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§bFull-Diamante")){
				if(Main.money.has(p.getName(), 41000.0D)){
					if(!Array.used.contains(p.getName())){
					    p.sendMessage("§cVocê precisar estar com um kit para comprar uma espada.");
					    p.closeInventory();
					    return;
					}
					Main.money.withdrawPlayer(p.getName(), 41000.0D);
					p.getInventory().setHelmet(new ItemStack(Material.DIAMOND_HELMET));
					p.getInventory().setChestplate(new ItemStack(Material.DIAMOND_CHESTPLATE));
					p.getInventory().setLeggings(new ItemStack(Material.DIAMOND_LEGGINGS));
					p.getInventory().setBoots(new ItemStack(Material.DIAMOND_BOOTS));
					Bukkit.broadcastMessage("§9" + p.getName() + " §7acabou de comprar um §9Full-Diamante §7na loja de armaduras.");
					p.sendMessage("§4- §c41000R$");
					p.closeInventory();
				}
				else{
					p.closeInventory();
					p.sendMessage("§aDinheiro insuficiente!");
				}
			}
		}
	}
	}
	
	/**
	 * Non-players get a message and true. Players who use any command routed here other than
	 * "lojaarmor" get nothing and true, so no usage text is shown.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if(!(sender instanceof Player)){
			sender.sendMessage("§cComando para jogadores!");
			return true;
		}
		Player p = (Player)sender;
		
		if (cmd.getName().equalsIgnoreCase("lojaarmor")){
			Inventory loja = Bukkit.createInventory(p, 9, pl.getConfig().getString("Inventarios.Nome_Loja_Armor").replace("&", "§"));
			// A pane named " " fills every slot that is not a set icon.
			ItemStack vidro = new ItemStack(Material.THIN_GLASS);
            ItemMeta vidro2 = vidro.getItemMeta();
            vidro2.setDisplayName(" ");
            vidro.setItemMeta(vidro2);
			
			ItemStack set1 = new ItemStack(Material.IRON_CHESTPLATE);
			ItemMeta set12 = set1.getItemMeta();
			set12.setDisplayName("§7Full-Ferro");
			ArrayList<String> desc1 = new ArrayList<String>();
			desc1.add("§fCusto: §a17000");
			set12.setLore(desc1);
			set1.setItemMeta(set12);
			
			ItemStack set2 = new ItemStack(Material.GOLD_CHESTPLATE);
			ItemMeta set22 = set2.getItemMeta();
			set22.setDisplayName("§6Full-Ouro");
			ArrayList<String> desc2 = new ArrayList<String>();
			desc2.add("§fCusto: §a23500");
			set22.setLore(desc2);
			set2.setItemMeta(set22);
			
			ItemStack set3 = new ItemStack(Material.DIAMOND_CHESTPLATE);
			ItemMeta set32 = set3.getItemMeta();
			set32.setDisplayName("§bFull-Diamante");
			ArrayList<String> desc3 = new ArrayList<String>();
			desc3.add("§fCusto: §a41000");
			set32.setLore(desc3);
			set3.setItemMeta(set32);
			
			// The layout puts the iron, gold and diamond icons in slots 1, 4 and 7, with glass in
			// the other six slots of the single row.
			loja.setItem(0, vidro);
			loja.setItem(1, set1);
			loja.setItem(2, vidro);
			loja.setItem(3, vidro);
			loja.setItem(4, set2);
			loja.setItem(5, vidro);
			loja.setItem(6, vidro);
			loja.setItem(7, set3);
			loja.setItem(8, vidro);
			p.openInventory(loja);
		}
		return true;
		
	}
}
