/*
 * Gives the IronMan kit by command and runs its two abilities as event listeners, reading kit
 * membership from the shared name lists in Array. The command fills the armour and items and adds
 * the player's name to Array.used and Array.ironman. The death handler and the interact handler
 * act only for names in Array.ironman, so they do nothing for a player until the command has run
 * for them.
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
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class IronMan implements Listener, CommandExecutor{
	
	//Criação do plugin
	
	public Main plugin;
	
	public IronMan(Main instance){
		plugin=instance;
	}
	/**
	 * Rewards the killer, not the dead player; a death with no player killer returns before
	 * anything changes.
	 */
	@EventHandler
	public void matar(PlayerDeathEvent e){
		Player p = e.getEntity();
		Player k = e.getEntity().getKiller();
		if(!(k instanceof Player)){
		return;	
		}
		if(k==null)return;
		if(Array.ironman.contains(k.getName())){
			ItemStack lingote = new ItemStack(Material.IRON_INGOT);
			// Slot 4 holds the ingots: what sits there is replaced, and ingots stack across kills.
			ItemStack ferros = k.getInventory().getItem(4);
			// Worked example: slot 4 holds 3 iron ingots, so the new stack gets 3 + 1 = 4; if slot
			// 4 is empty or holds anything else, it becomes a single ingot.
			if(ferros != null && ferros.getType() == Material.IRON_INGOT) lingote.setAmount(ferros.getAmount() + 1);
			k.getInventory().setItem(4, lingote);
			// Pushes the changed slot to the client straight away.
			k.updateInventory();
			k.sendMessage("§7Você recebeu um ferro por matar §b"+p.getName());
		}
	}
	/**
	 * Any right click, on air or on a block, with a SKULL_ITEM in hand opens a crafting grid for
	 * IronMan players; the kit's special item is that skull.
	 */
	@EventHandler
	public void interact(PlayerInteractEvent e){
		Player p = e.getPlayer();
		if(e.getAction()==Action.RIGHT_CLICK_AIR||e.getAction()==Action.RIGHT_CLICK_BLOCK){
			if(Array.ironman.contains(p.getName())){
				if(p.getItemInHand().getType()==Material.SKULL_ITEM){
					// A null location uses the player's own position, and true opens the grid even
					// when no workbench block is there.
					p.openWorkbench(null, true);
				}
			}
		}
	}
	
	/**
	 * Item ids are read from the Kits section of the config as numbers and turned into materials
	 * by the numeric lookup, which is why deprecation warnings are suppressed. The check for a
	 * non-player sender comes after the config reads but before any item is built.
	 */
	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command command, String label,
			String[] args) {
		//Ids dos itens vindos da config
		int espada = plugin.getConfig().getInt("Kits.Espada");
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
		
		ItemStack especial = new ItemStack(Material.SKULL_ITEM);
		ItemMeta especial1 = especial.getItemMeta();
		especial1.setDisplayName("§bBancada de trabalho");
		especial.setItemMeta(especial1);
		
		ItemStack capacete0 = new ItemStack(Material.getMaterial(capacete));
		ItemStack peitoral0 = new ItemStack(Material.getMaterial(peitoral));
		ItemStack calca0 = new ItemStack(Material.getMaterial(calça));
		ItemStack Bota0 = new ItemStack(Material.getMaterial(bota));
		
		//CMD ironman .. 
		if(label.equalsIgnoreCase("ironman")){
			//Esta no array ?
			//Avisar que esta no array..
			//getName é o nome do player.. "pegar o nome" de qualquer jogador..
            if(Array.used.contains(p.getName())){
                                
            	// Array.used is checked before the permission, so a player who already holds any
            	// kit gets this title even without this kit's permission.
            	TitleAPI.sendFullTitle(p, 25, 25, 25, plugin.nome, "§cVoce ja esta usando um kit !");
                return true;
            }
            if(!p.hasPermission("kitpvp.kit.ironman")){
            	p.sendMessage("§cVoce nao tem permissao para usar este kit !");
                return true;
            }
            // Armour goes on before the inventory clear below; after the clear, only the item
            // slots are refilled.
            p.getInventory().setHelmet(capacete0);
            p.getInventory().setChestplate(peitoral0);
            p.getInventory().setLeggings(calca0);
            p.getInventory().setBoots(Bota0);
            //Coloca no array para não poder mais escolher.
              Array.used.add(p.getName());
             
              TitleAPI.sendFullTitle(p, 25, 25, 25, plugin.nome, "§6Voce selecionou o kit §7IronMan");
			p.setGameMode(GameMode.ADVENTURE);
			//Derrubar o inventario
			p.getInventory().clear();

			//Coloca no array do kit
			Array.ironman.add(p.getName());
			//Adicionar item
			p.getInventory().addItem(espada0);
			//Adicionar item (especial)
			p.getInventory().addItem(especial);
			//Laço de repetição
			for(int i = 0; i<=34;i++){
				// i runs from 0 to 34, so 35 soups are added one call at a time, each as a
				// separate single-item stack.
				p.getInventory().addItem(sopa);
			}
		
		return true;
		}
		// Any other label returns false, which Bukkit treats as wrong usage of the command.
		return false;
		}
	}
