/*
 * Gives a player who is using a kit fresh soup supplies after a four-second countdown shown as
 * titles. The command checks Array.used once, then queues four delayed tasks on the main thread at
 * 20, 40, 60 and 80 ticks, which is 1 to 4 seconds at the normal 20 ticks per second. The last
 * task refills inventory slots 11 to 13 with 64 red mushrooms, 64 brown mushrooms and 64 bowls.
 */
package me.Comandos;

import com.connorlinfoot.titleapi.TitleAPI;

import me.Listener.Array;
import me.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;

public class Recraft implements Listener, CommandExecutor{
	
	public Main plugin;
	
	
	public Recraft(Main instance) {
	    this.plugin = instance;
	}
	
	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {
	    if (!(sender instanceof Player)) {
	        sender.sendMessage("§cComando para jogadores!");
	        return true;
	    }
        Player p = (Player)sender;
	    // Any command name other than "recraft" skips the block but still returns true.
	    if (cmd.getName().equalsIgnoreCase("recraft")){
	        // The kit check runs only when the command is issued. Nothing is checked again when
	        // the delayed tasks fire.
	        if(!Array.used.contains(p.getName())){
	        	p.sendMessage("§4[Recraft] §cVoce precisa esta usando um kit para usar o recraft.");
	        	return true;
	        }
		    // The titles at ticks 20, 40 and 60 count 3, 2, 1, so the refill at tick 80 lands
		    // right after "1".
		    Bukkit.getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable(){
				public void run(){
					TitleAPI.sendFullTitle(p, 25, 25, 25,
				              Recraft.this.plugin.nome, 
				              "§6Dando recraft em §e3 §6segundos !");
				}
		      }, 20L);
		      
		    Bukkit.getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable(){
				public void run(){
					TitleAPI.sendFullTitle(p, 25, 25, 25,
				              Recraft.this.plugin.nome, 
				              "§6Dando recraft em §e2 §6segundos !");
				}
		      }, 40L);
		      
		        Bukkit.getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable(){
					public void run(){
						TitleAPI.sendFullTitle(p, 25, 25, 25,
					              Recraft.this.plugin.nome, 
					              "§6Dando recraft em §e1 §6segundo !");
					}
		        }, 60L);
			        
		        Bukkit.getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable() {
					public void run() {
	                    // When bowls are present, every bowl stack is removed first, so empty
	                    // bowls anywhere in the inventory are replaced by the single stack of 64
	                    // in slot 13.
	                    if(p.getInventory().contains(Material.BOWL)){
	                    	p.getInventory().remove(Material.BOWL);
	    		    	    ItemStack vermelho = new ItemStack(Material.RED_MUSHROOM, 64);
		    	            ItemStack branco = new ItemStack(Material.BROWN_MUSHROOM, 64);
		    	            ItemStack pote = new ItemStack(Material.BOWL, 64);	    	            
		    	            // setItem overwrites whatever is in slots 11, 12 and 13. These are the
		    	            // first three slots of the main inventory row above the hotbar.
		    	            p.getInventory().setItem(11, vermelho);
		    	            p.getInventory().setItem(12, branco);
		    	            p.getInventory().setItem(13, pote);
		    	            TitleAPI.sendFullTitle(p, 25, 25, 25,
					              Recraft.this.plugin.nome, 
					              "§6Recraft adicionado ao seu inventario !");
	                    }else{
	                    	// With no bowls, the same three stacks are placed without removing
	                    	// anything. Only the title's colour differs from the branch above.
	                    	ItemStack vermelho = new ItemStack(Material.RED_MUSHROOM, 64);
		    	            ItemStack branco = new ItemStack(Material.BROWN_MUSHROOM, 64);
		    	            ItemStack pote = new ItemStack(Material.BOWL, 64);	    	            
		    	            p.getInventory().setItem(11, vermelho);
		    	            p.getInventory().setItem(12, branco);
		    	            p.getInventory().setItem(13, pote);
		    	            TitleAPI.sendFullTitle(p, 25, 25, 25,
					              Recraft.this.plugin.nome, 
					              "§eRecraft adicionado ao seu inventario !");
	                    } 	
                      }
		        }, 80L);
	    }
	    return true;
	}
}
