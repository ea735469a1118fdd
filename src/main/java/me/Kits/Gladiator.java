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

/**
 * Kit command for Gladiator; gives the shared armour and sword from config plus an iron fence item
 * and soup. Selection is recorded by player name in Array.used and Array.gladiator.
 */
public class Gladiator implements Listener, CommandExecutor{
	
	//Criação do plugin
	
	public Main plugin;
	
	public Gladiator(Main instance){
		plugin=instance;
	}
	
	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command command, String label,
			String[] args) {
		//Ids dos itens vindos da config
		int espada = plugin.getConfig().getInt("Kits.Espada");
		// Config values are numeric item ids passed to the deprecated Material.getMaterial(int);
		// an id with no material yields null and the ItemStack constructor then fails.
		int capacete = plugin.getConfig().getInt("Kits.Capacete");
		int peitoral = plugin.getConfig().getInt("Kits.Peitoral");
		int calça = plugin.getConfig().getInt("Kits.Calça");
		int bota = plugin.getConfig().getInt("Kits.Bota");
		
		
		
		//Define o player pelo (sender ..)
		
		if (!(sender instanceof Player)) {
			sender.sendMessage("§cComando para jogadores!");
			return true;
		}
		Player p = (Player) sender;
		//Criar um "ItemStack, .."
		
		ItemStack espada0 = new ItemStack(Material.getMaterial(espada));
		//Adicionar o enchant
		
		espada0.addEnchantment(Enchantment.DAMAGE_ALL, 1);
		ItemMeta espada1 = espada0.getItemMeta();
		//Adicionar o nome
		espada1.setDisplayName("§bEspada");
		//Setar o nome
		
		espada0.setItemMeta(espada1);
		
		ItemStack sopa = new ItemStack(Material.MUSHROOM_SOUP);
		ItemMeta sopas=sopa.getItemMeta();
		sopas.setDisplayName("§6Sopa");
		sopa.setItemMeta(sopas);
		
		ItemStack especial = new ItemStack(Material.IRON_FENCE);
		ItemMeta especial1 = especial.getItemMeta();
		especial1.setDisplayName("§6Gladiator");
		especial.setItemMeta(especial1);
		
		ItemStack capacete0 = new ItemStack(Material.getMaterial(capacete));
		ItemStack peitoral0 = new ItemStack(Material.getMaterial(peitoral));
		ItemStack calca0 = new ItemStack(Material.getMaterial(calça));
		ItemStack Bota0 = new ItemStack(Material.getMaterial(bota));
		
		//CMD gladiator .. 
		if(label.equalsIgnoreCase("gladiator")){
			//Esta no array ?
			//Avisar que esta no array..
			//getName é o nome do player.. "pegar o nome" de qualquer jogador..
            if(Array.used.contains(p.getName())){
                                
            	// Title fade-in, stay and fade-out are 25 ticks each, about 1.25 seconds apiece.
            	TitleAPI.sendFullTitle(p, 25, 25, 25, plugin.nome, "§cVoce ja esta usando um kit !");
                return true;
            }
            //Permission
            if(!p.hasPermission("kitpvp.kit.gladiator")){
               p.sendMessage("§cVoce nao tem permissao para usar este kit !");
                   return true;
               }
            p.getInventory().setHelmet(capacete0);
            p.getInventory().setChestplate(peitoral0);
            p.getInventory().setLeggings(calca0);
            p.getInventory().setBoots(Bota0);
            //Coloca no array para não poder mais escolher.
              Array.used.add(p.getName());
             
              TitleAPI.sendFullTitle(p, 25, 25, 25, plugin.nome, "§6Voce selecionou o kit §7Gladiator");
			p.setGameMode(GameMode.ADVENTURE);
			//Derrubar o inventario
			p.getInventory().clear();

			//Coloca no array do kit
			Array.gladiator.add(p.getName());
			//Adicionar item
			p.getInventory().addItem(espada0);
			//Adicionar item (especial)
			p.getInventory().addItem(especial);
			//Laço de repetição
			for(int i = 0; i<=34;i++){
				// Runs 35 times (i from 0 to 34), so soup fills whatever slots remain after the
				// sword and the special item.
				p.getInventory().addItem(sopa);
			}
		
		return true;
		}
		return false;
		}
	}
