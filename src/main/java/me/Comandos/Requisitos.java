/*
 * Opens a nine-slot menu titled "§e§lRequisitos" with two icons. Clicking an icon sends the player
 * the config list for YouTuber or Pro requirements, one chat line per entry. The command and the
 * click listener are linked only by the literal title and the two display names, so these must
 * match exactly in both methods.
 */
package me.Comandos;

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

public class Requisitos implements Listener, CommandExecutor{

	public Main pl;
	
	public Requisitos(Main instance) {
		pl = instance;
	}
	
	@EventHandler
	public void requisitos(InventoryClickEvent e){
		// Clicks on empty slots or items without meta are skipped before the title is checked.
		if(e.getCurrentItem() != null && e.getCurrentItem().getItemMeta() != null){
			Inventory inv = e.getInventory();
			Player p = (Player)e.getWhoClicked();
			// The title must equal the one passed to createInventory in onCommand.
			if(inv.getTitle().equals("§e§lRequisitos")){
				p.playSound(p.getLocation(), Sound.ARROW_HIT, 5, 5);
				// Cancelling keeps every item, including the glass fillers, in the menu. The hit
				// sound plays on any click in it.
				e.setCancelled(true);
				if(!e.getCurrentItem().getItemMeta().hasDisplayName()) return;
				// Matches the icon in slot 1. The menu closes before the lines are sent.
				if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§aRequisitos §7You§ctuber")){
					p.closeInventory();
					// Each entry of Requisitos.YTB has "&" turned into "§" so it shows as colour
					// codes. An empty list closes the menu without sending anything.
					for(String ytb : pl.getConfig().getStringList("Requisitos.YTB")){
					    p.sendMessage(ytb.replace("&", "§"));
					}
				}
				
				// The YouTuber branch has no return, so this check also runs after it, but a
				// single name cannot match both.
				if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§aRequisitos §6Pro")){
                    p.closeInventory();
                    for(String ytb : pl.getConfig().getStringList("Requisitos.PRO")){
                        p.sendMessage(ytb.replace("&", "§"));
                    }
                    return;
                }
	
			}
		}
	}
	
	/**
	 * Non-players get a message. Any other command routed here does nothing, and both cases return
	 * true.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {
		if(!(sender instanceof Player)){
			sender.sendMessage("§cComando para jogadores!");
			return true;
		}
		Player p = (Player)sender;
		if (cmd.getName().equalsIgnoreCase("requisitos")){
			Inventory requisitos = Bukkit.createInventory(p, 9, "§e§lRequisitos");
			ItemStack vidro = new ItemStack(Material.THIN_GLASS);
            ItemMeta vidro2 = vidro.getItemMeta();
            vidro2.setDisplayName(" ");
            vidro.setItemMeta(vidro2);
            
            // Both icons are ender portal blocks. They are told apart only by display name, which
            // the click handler compares.
            ItemStack ytb = new ItemStack(Material.ENDER_PORTAL);
            ItemMeta ytb2 = ytb.getItemMeta();
            ytb2.setDisplayName("§aRequisitos §7You§ctuber");
            ytb.setItemMeta(ytb2);
            
            ItemStack pro = new ItemStack(Material.ENDER_PORTAL);
            ItemMeta pro2 = pro.getItemMeta();
            pro2.setDisplayName("§aRequisitos §6Pro");
            pro.setItemMeta(pro2);
            
            // The YouTuber icon is in slot 1 and the Pro icon in slot 7, with the " " glass pane
            // in the other seven slots.
            requisitos.setItem(0, vidro);
            requisitos.setItem(1, ytb);
            requisitos.setItem(2, vidro);
            requisitos.setItem(3, vidro);
            requisitos.setItem(4, vidro);
            requisitos.setItem(5, vidro);
            requisitos.setItem(6, vidro);
            requisitos.setItem(7, pro);
            requisitos.setItem(8, vidro);
            p.openInventory(requisitos);
		}
		return true;
	}
}
