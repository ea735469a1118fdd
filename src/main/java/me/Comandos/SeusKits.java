/*
 * Builds and handles the first page of a player's kit menu. The /kits command fills a 54-slot
 * inventory in three parts: a top row of glass separators around a head that shows the Vault
 * balance and XP, a carpet in slot 8 that leads to the next page, and one icon for each kit the
 * player has permission for, with glass in every slot left over. The click listener recognises the
 * menu only by its exact title, so the title in onCommand and in clicar must stay identical. It
 * maps each icon's display name to the command that gives that kit.
 */
package me.Comandos;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.Listener.Board;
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

/**
 * First page of the kit selector (/kits, or /kit from the chest): the kits of this plugin that the
 * player holds; the carpet goes on to page 2.
 */
public class SeusKits implements Listener, CommandExecutor{
	
	/**
	 * Runs for every inventory click on the server; the null checks drop clicks on empty slots and
	 * on items without meta before the title is compared.
	 */
	@EventHandler
	public void clicar(InventoryClickEvent e){
		if (e.getCurrentItem() != null && e.getCurrentItem().getItemMeta() != null){
			Inventory inv = e.getInventory();
			Player p = (Player) e.getWhoClicked();
			// Any click in this menu plays the sound and is cancelled, so no icon can be taken
			// out. Separators, whose name is a single space, match no branch below and do nothing.
			if(inv.getTitle().equals("§3Seus Kits §8[§31§8]")){
				p.playSound(p.getLocation(), Sound.DOOR_CLOSE, 5.0f, 5.0f);
				e.setCancelled(true);
				if(!e.getCurrentItem().getItemMeta().hasDisplayName()) return;
				// The next page is reached by running /kits2 as the player. Kit icons also run
				// their command as the player, so that command's own permission and in-use checks
				// still apply, and then they close the menu.
				if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§6Proxima pagina §2§l➡")) Bukkit.dispatchCommand(p, "kits2");
				if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§aPvP")) { Bukkit.dispatchCommand(p, "kpvp"); p.closeInventory(); }
				if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§aPotion")) { Bukkit.dispatchCommand(p, "kpotion"); p.closeInventory(); }
				if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§aBerserker")) { Bukkit.dispatchCommand(p, "berserker"); p.closeInventory(); }
				if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§aBurstMaster")) { Bukkit.dispatchCommand(p, "burstmaster"); p.closeInventory(); }
				if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§aGladiator")) { Bukkit.dispatchCommand(p, "gladiator"); p.closeInventory(); }
				if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§aIceLord")) { Bukkit.dispatchCommand(p, "icelord"); p.closeInventory(); }
				if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§aIronMan")) { Bukkit.dispatchCommand(p, "ironman"); p.closeInventory(); }
				if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§aMadMan")) { Bukkit.dispatchCommand(p, "madman"); p.closeInventory(); }
			}
		}
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {
		// Console senders are refused. Every path returns true, so the server never prints the
		// command's usage text.
		if(!(sender instanceof Player)){
			sender.sendMessage("§cComando para jogadores!");
			return true;
		}
		final Player p = (Player) sender;
		
		if(cmd.getName().equalsIgnoreCase("kits")){
			// The title also serves as the menu's identifier in clicar.
			final Inventory kits = Bukkit.createInventory(p, 54, "§3Seus Kits §8[§31§8]");
			ItemStack money = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
	        ItemMeta money1 = money.getItemMeta();
	        money1.setDisplayName("§3Voce tem:");
	        List moneyL = new ArrayList();
	        moneyL.add("§bMoney: §f" + Main.money.getBalance(p.getName()));
	        moneyL.add("§bXP: §f" + Board.getXP(p));
	        money1.setLore(moneyL);
	        money.setItemMeta(money1);
	        
	        // Slot 8 holds the next-page carpet. Slots 0 to 7 hold separators, except slot 4,
	        // which holds the balance head.
	        final ItemStack virar = new ItemStack(Material.CARPET, 1 , (short) 9);
	  		final ItemMeta vi = virar.getItemMeta();
	  		vi.setDisplayName("§6Proxima pagina §2§l➡");
	  		virar.setItemMeta(vi);
	  		
	  		ItemStack separador= new ItemStack(Material.THIN_GLASS);
	  		ItemMeta separador2 = separador.getItemMeta();
	  		separador2.setDisplayName(" ");
	  		separador.setItemMeta(separador2);
	  		kits.setItem(0, separador);
	  		kits.setItem(1, separador);
	  		kits.setItem(2, separador);
	  		kits.setItem(3, separador);
	  		kits.setItem(4, money);
	  		kits.setItem(5, separador);
	  		kits.setItem(6, separador);
	  		kits.setItem(7, separador);
	  		kits.setItem(8, virar);
		
	    	// Kits are added with addItem, which takes the first empty slot, so icons fill from
	    	// slot 9 in this order. A player with only the pvp and icelord permissions gets PvP in
	    	// slot 9 and IceLord in slot 10.
	    	if (p.hasPermission("kitpvp.kit.pvp")) kit(kits, Material.STONE_SWORD, 0, "§aPvP", "§fSem habilidades !");
	    	if (p.hasPermission("kitpvp.kit.potion")) kit(kits, Material.POTION, 16388, "§aPotion", "§fGanhe pocoes para usar no PvP !");
	    	if (p.hasPermission("kitpvp.kit.berserker")) kit(kits, Material.POTION, 1, "§aBerserker", "§fGanhe efeitos ao matar um jogador !");
	    	if (p.hasPermission("kitpvp.kit.burstmaster")) kit(kits, Material.GOLD_HOE, 0, "§aBurstMaster", "§fJogue granadas com sua enxada de ouro !");
	    	if (p.hasPermission("kitpvp.kit.gladiator")) kit(kits, Material.IRON_FENCE, 0, "§aGladiator", "§fPuxe jogadores para o 1v1.");
	    	if (p.hasPermission("kitpvp.kit.icelord")) kit(kits, Material.ICE, 0, "§aIceLord", "§fCongele os jogadores perto de voce !");
	    	if (p.hasPermission("kitpvp.kit.ironman")) kit(kits, Material.IRON_INGOT, 0, "§aIronMan", "§fGanhe ferro ao matar e tenha uma bancada de trabalho !");
	    	if (p.hasPermission("kitpvp.kit.madman")) kit(kits, Material.GHAST_TEAR, 0, "§aMadMan", "§fDeixe os jogadores perto de voce com fraqueza !");
	        
	        // One separator is placed for each empty slot counted, always at the first empty slot,
	        // so the slots after the last kit icon fill up in order. With two kits, slots 11 to 53
	        // become glass.
	        for(ItemStack item : kits.getContents()) {
	            if(item == null)
	            	 kits.setItem(kits.firstEmpty(), separador);
	         }
			p.openInventory(kits);
			return true;
		}
		return true;
	}

	/**
	 * Makes one icon. The int becomes the item's data value, the name must match a branch in
	 * clicar for the icon to work, and each lore string becomes one line.
	 */
	private void kit(Inventory kits, Material icone, int dano, String nome, String... descricao) {
		ItemStack item = new ItemStack(icone, 1, (short) dano);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(nome);
		meta.setLore(Arrays.asList(descricao));
		item.setItemMeta(meta);
		kits.addItem(item);
	}
}
