/*
 * Builds a 27-slot shop menu listing four kits from config and sells a kit when a player clicks it
 * in an inventory with that menu's title. The command fills the menu, and the click listener
 * recognises the shop only by its title string and each kit only by its coloured display name, so
 * both methods must read the same config keys and apply the same colour conversion. Kits 1 and 3
 * are paid from Main.money and kits 2 and 4 from Board's XP, and owning a kit means holding its
 * permission through Main.perm.
 */
package me.Comandos;

import java.util.ArrayList;
import java.util.List;

import me.Listener.Board;
import me.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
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

public class LojaKits implements Listener, CommandExecutor{
	
	public Main plugin;
	
	public LojaKits(Main instance){
		this.plugin = instance;
	}
	
	@EventHandler
	public void comprar(InventoryClickEvent e){
		// The cast runs before the title check, so it is applied to every inventory click on the
		// server, not only clicks in the shop.
		Player p = (Player) e.getWhoClicked();
		
		// The shop is found by its title alone, so this string must stay identical to the one
		// passed to createInventory in onCommand, and any inventory with the same title is handled
		// as the shop.
		if(e.getInventory().getTitle().equals("§b§lLoja de Kits")){
			 
		      if(e.getCurrentItem() != null){
		        if(e.getCurrentItem().getItemMeta() != null){
		          if(e.getCurrentItem().getItemMeta().hasDisplayName()){
		        	  
		        	  // The & to § conversion mirrors the one onCommand uses when naming the kit
		        	  // items, which is what lets a clicked item's display name equal one of these
		        	  // strings.
		        	  String nome1 = this.plugin.getConfig().getString("Loja-Kits.Kit1.Nome").replace("&", "§");
		  			String nome2 = this.plugin.getConfig().getString("Loja-Kits.Kit2.Nome").replace("&", "§");
		  			String nome3 = this.plugin.getConfig().getString("Loja-Kits.Kit3.Nome").replace("&", "§");
		  			String nome4 = this.plugin.getConfig().getString("Loja-Kits.Kit4.Nome").replace("&", "§");
		  			
		  			String permi1 = this.plugin.getConfig().getString("Loja-Kits.Kit1.Permission");
		  			String permi2 = this.plugin.getConfig().getString("Loja-Kits.Kit2.Permission");
		  			String permi3 = this.plugin.getConfig().getString("Loja-Kits.Kit3.Permission");
		  			String permi4 = this.plugin.getConfig().getString("Loja-Kits.Kit4.Permission");
		  			
		  			int preco1 = this.plugin.getConfig().getInt("Loja-Kits.Kit1.Preco");
		  			int preco2 = this.plugin.getConfig().getInt("Loja-Kits.Kit2.Preco");
		  			int preco3 = this.plugin.getConfig().getInt("Loja-Kits.Kit3.Preco");
		  			int preco4 = this.plugin.getConfig().getInt("Loja-Kits.Kit4.Preco");
		  			
		  			// Any named item in the shop has its click cancelled, including the vine and
		  			// glass separators named with a single space and the balance head, so none can
		  			// be taken out; items without a display name never reach this line.
		  			e.setCancelled(true);
		        	  
		        	  // Matching is by display name, ignoring case; if two kits share a name the
		        	  // earlier branch wins, and a name matching none of the four is only
		        	  // cancelled.
		        	  if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(nome1)){
		        		  // Holding the kit's permission counts as already owning the kit, so the
		        		  // player is told so and nothing is charged.
		        		  if(!Main.perm.has(p, permi1)){
		        			  // The balance is checked before the withdrawal, so a player with 150
		        			  // and a price of 100 ends with 50 and gains permi1, while a balance
		        			  // of 99 is refused.
		        			  if(Main.money.has(p.getName(), preco1)){
		        				  Main.money.withdrawPlayer(p.getName(), preco1);
		        				  Main.perm.playerAdd(p, permi1);
		        				  p.sendMessage("§aKit comprado com sucesso !");
		        				  p.closeInventory();
		        			  }else{
		        				  p.closeInventory();
		        				  p.sendMessage("§cVocê não tem dinheiro suficiente.");
		        			  }
		        		  }else{
		        			  p.closeInventory();
		        			  p.sendMessage("§6Voce ja tem este kit! ");
		        		  }
		        	  }else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(nome2)){
		        		  if(!Main.perm.has(p, permi2)){
		        			  // Kit 2 is paid from Board's XP instead of money; a player with
		        			  // exactly the price can buy, so XP 200 and price 200 leaves 0, and
		        			  // XP 500 leaves 300.
		        			  if(Board.getXP(p) >= preco2){
		        				  Board.setXP(p, Board.getXP(p) - preco2);
		        				  Main.perm.playerAdd(p, permi2);
		        				  p.sendMessage("§aKit comprado com sucesso !");
		        				  p.closeInventory();
		        			  }else{
		        				  p.closeInventory();
		        				  p.sendMessage("§cVocê não tem XP suficiente.");
		        			  }
		        		  }else{
		        			  p.closeInventory();
		        			  p.sendMessage("§6Voce ja tem este kit! ");
		        		  }
		        	  }else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(nome3)){
		        		  if(!Main.perm.has(p, permi3)){
		        			  if(Main.money.has(p.getName(), preco3)){
		        				  Main.money.withdrawPlayer(p.getName(), preco3);
		        				  Main.perm.playerAdd(p, permi3);
		        				  p.sendMessage("§aKit comprado com sucesso !");
		        				  p.closeInventory();
		        			  }else{
		        				  p.closeInventory();
		        				  p.sendMessage("§cVocê não tem dinheiro suficiente.");
		        			  }
		        		  }else{
		        			  p.closeInventory();
		        			  p.sendMessage("§6Voce ja tem este kit! ");
		        		  }
		        	  }else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(nome4)){
		        		  if(!Main.perm.has(p, permi4)){
		        			  if(Board.getXP(p) >= preco4){
		        				  Board.setXP(p, Board.getXP(p) - preco4);
		        				  Main.perm.playerAdd(p, permi4);
		        				  p.sendMessage("§aKit comprado com sucesso !");
		        				  p.closeInventory();
		        			  }else{
		        				  p.closeInventory();
		        				  p.sendMessage("§cVocê não tem XP suficiente.");
		        			  }
		        		  }else{
		        			  p.closeInventory();
		        			  p.sendMessage("§6Voce ja tem este kit! ");
		        		  }
		        	  }
		          }
		        }
		      }
	}
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel,
			String[] args) {
		// Opening an inventory needs a Player, so the console and other senders are turned away
		// first.
		if(!(sender instanceof Player)){
			sender.sendMessage("§cComando para jogadores!");
			return true;
		}
		Player p = (Player) sender;
		
		if(cmd.getName().equalsIgnoreCase("lojakits")){
			Inventory loja = Bukkit.createInventory(p, 27, "§b§lLoja de Kits");
			
			// Icone values are numeric material ids, turned into items through
			// Material.getMaterial(int) below.
			int id1 = this.plugin.getConfig().getInt("Loja-Kits.Kit1.Icone");
			int id2 = this.plugin.getConfig().getInt("Loja-Kits.Kit2.Icone");
			int id3 = this.plugin.getConfig().getInt("Loja-Kits.Kit3.Icone");
			int id4 = this.plugin.getConfig().getInt("Loja-Kits.Kit4.Icone");
			
			String nome1 = plugin.getConfig().getString("Loja-Kits.Kit1.Nome").replace("&", "§");
			String nome2 = plugin.getConfig().getString("Loja-Kits.Kit2.Nome").replace("&", "§");
			String nome3 = plugin.getConfig().getString("Loja-Kits.Kit3.Nome").replace("&", "§");
			String nome4 = plugin.getConfig().getString("Loja-Kits.Kit4.Nome").replace("&", "§");
			
			int preco1 = this.plugin.getConfig().getInt("Loja-Kits.Kit1.Preco");
			int preco2 = this.plugin.getConfig().getInt("Loja-Kits.Kit2.Preco");
			int preco3 = this.plugin.getConfig().getInt("Loja-Kits.Kit3.Preco");
			int preco4 = this.plugin.getConfig().getInt("Loja-Kits.Kit4.Preco");
			
			// The player head with data value 3 shows the money balance and XP in its lore; both
			// are read once here, so the figures stay as they were when the menu opened.
			ItemStack money = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
			ItemMeta money1 = money.getItemMeta();
			money1.setDisplayName("§3Voce tem:");
			List moneyL = new ArrayList();
			moneyL.add("§bMoney: §f" + Main.money.getBalance(p.getName()));
			moneyL.add("§bXP: §f" + Board.getXP(p));
			
			money1.setLore(moneyL);
			money.setItemMeta(money1);
			
			ItemStack separador = new ItemStack(Material.VINE);
			ItemMeta separador1 = separador.getItemMeta();
			separador1.setDisplayName(" ");
			separador.setItemMeta(separador1);
			
			ItemStack separador2 = new ItemStack(Material.THIN_GLASS);
			ItemMeta separador21 = separador2.getItemMeta();
			separador21.setDisplayName(" ");
			separador2.setItemMeta(separador21);
			
			ItemStack kit1 = new ItemStack(Material.getMaterial(id1));
			ItemMeta kit11 = kit1.getItemMeta();
			kit11.setDisplayName(nome1);
			List<String> lore1 = new ArrayList<String>();
			lore1.add("§6§lClique para comprar !");
			lore1.add("§6§lPreco: §6" + preco1);
			// This payment label only describes the rule in comprar, which charges money for kits
			// 1 and 3 and XP for kits 2 and 4; changing the label alone changes no price or
			// currency.
			lore1.add("§6§lPagamento: §6Money");
			kit11.setLore(lore1);
			kit1.setItemMeta(kit11);
			
			ItemStack kit2 = new ItemStack(Material.getMaterial(id2));
			ItemMeta kit22 = kit2.getItemMeta();
			kit22.setDisplayName(nome2);
			List<String> lore2 = new ArrayList<String>();
			lore2.add("§6§lClique para comprar !");
			lore2.add("§6§lPreco: §6" + preco2);
			lore2.add("§6§lPagamento: §6XP");
			kit22.setLore(lore2);
			kit2.setItemMeta(kit22);
			
			ItemStack kit3 = new ItemStack(Material.getMaterial(id3));
			ItemMeta kit33 = kit3.getItemMeta();
			kit33.setDisplayName(nome3);
			List<String> lore3 = new ArrayList<String>();
			lore3.add("§6§lClique para comprar !");
			lore3.add("§6§lPreco: §6" + preco3);
			lore3.add("§6§lPagamento: §6Money");
			kit33.setLore(lore3);
			kit3.setItemMeta(kit33);
			
			ItemStack kit4 = new ItemStack(Material.getMaterial(id4));
			ItemMeta kit44 = kit4.getItemMeta();
			kit44.setDisplayName(nome4);
			List<String> lore4 = new ArrayList<String>();
			lore4.add("§6§lClique para comprar !");
			lore4.add("§6§lPreco: §6" + preco4);
			lore4.add("§6§lPagamento: §6XP");
			kit44.setLore(lore4);
			kit4.setItemMeta(kit44);
			
			// Slots 0 to 8 are the top row with the balance head in the centre at slot 4, the kits
			// sit at slots 10, 12, 14 and 16 of the middle row with glass between them, and the
			// bottom row is filler.
			loja.setItem(0, separador);
			loja.setItem(1, separador);
			loja.setItem(2, separador2);
			loja.setItem(3, separador2);
			loja.setItem(4, money);
			loja.setItem(5, separador2);
			loja.setItem(6, separador2);
			loja.setItem(7, separador);
			loja.setItem(8, separador);
			loja.setItem(9, separador);
			loja.setItem(10, kit1);
			loja.setItem(11, separador2);
			loja.setItem(12, kit2);
			loja.setItem(13, separador2);
			loja.setItem(14, kit3);
			loja.setItem(15, separador2);
			loja.setItem(16, kit4);
			loja.setItem(17, separador);
			loja.setItem(18, separador);
			loja.setItem(19, separador);
			loja.setItem(20, separador2);
			loja.setItem(21, separador2);
			loja.setItem(22, separador2);
			loja.setItem(23, separador2);
			loja.setItem(24, separador2);
			loja.setItem(25, separador);
			loja.setItem(26, separador);
			p.openInventory(loja);
		}
		
		// Every path returns true, including the console refusal, so Bukkit never sends the
		// command's usage text from plugin.yml.
		return true;
	}
}
