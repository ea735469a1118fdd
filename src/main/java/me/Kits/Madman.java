/*
 * Gives the MadMan kit by command and, once its ghast tear is right-clicked in a PvP area, runs a
 * weakness aura around the player on every tick. The command puts the name in Array.used and
 * Array.madman. The interact handler needs that name; it adds the Player to noMadMan and starts a
 * repeating task that calls MadManOP. On each run the task checks Array.madman, and once the name
 * is gone it leaves noMadMan and cancels itself, so removing the name is what ends the aura.
 */
package me.Kits;

import com.connorlinfoot.titleapi.TitleAPI;

import java.util.ArrayList;

import me.Listener.Array;
import me.Main;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Madman implements Listener, CommandExecutor{
	
	//Criação do plugin
	
	public Main plugin;
	
	public Madman(Main instance){
		plugin=instance;
	}
	/**
	 * Static list of players whose aura is active; the aura stays on until the player leaves the
	 * kit (death or quit).
	 */
	public static ArrayList<Player> noMadMan = new ArrayList<Player>();
	/**
	 * Scans every entity in the caster's world and sorts the other players into bands by distance.
	 * Beyond 8 blocks, weakness is removed. Rounded-up distances of 8 to 6 give amplifier 0, 5 to
	 * 3 give amplifier 1, and 2 and 1 give amplifier 2, each lasting Integer.MAX_VALUE ticks. The
	 * percent in the message grows by 10 for each block closer.
	 */
	public static void MadManOP(Player p){
		Location local = p.getLocation();
		for(Entity e : local.getWorld().getEntities()){
			// Removes weakness from any source for each other player strictly more than 8 blocks
			// away, and only while an aura task is running.
			if(e.getLocation().distance(local)>8){
				if(!(e instanceof Player))continue;
				Player d = (Player)e;
				if(!(d==p)){
					d.removePotionEffect(PotionEffectType.WEAKNESS);
				}
			}
			// Distance is rounded up to whole blocks, so each branch takes the block before it:
			// 4.5 blocks counts as 5.
			if(Math.ceil(e.getLocation().distance(local))==8){
				if(!(e instanceof Player))continue;
				Player d = (Player)e;
				if(!(d==p)){
					// Worked example: a player 7.3 blocks away rounds up to 8 and gets amplifier 0
					// with the 10% message; at exactly 2.0 blocks the value is 2, giving amplifier
					// 2 and 70%.
					d.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, Integer.MAX_VALUE, 0));
					d.sendMessage("§cEfeito do MadMan em 10%");
				}
			}	
			if(Math.ceil(e.getLocation().distance(local))==7){
				if(!(e instanceof Player))continue;
				Player d = (Player)e;
				if(!(d==p)){
					d.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, Integer.MAX_VALUE, 0));
					d.sendMessage("§cEfeito do MadMan em 20%");
				}
			}
			if(Math.ceil(e.getLocation().distance(local))==6){
				if(!(e instanceof Player))continue;
				Player d = (Player)e;
				if(!(d==p)){
					d.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, Integer.MAX_VALUE, 0));
					d.sendMessage("§cEfeito do MadMan em 30%");
				}
			}
			if(Math.ceil(e.getLocation().distance(local))==5){
				if(!(e instanceof Player))continue;
				Player d = (Player)e;
				if(!(d==p)){
					// Amplifier 1 begins at a rounded-up distance of 5 blocks and covers the bands
					// from 5 to 3.
					d.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, Integer.MAX_VALUE, 1));
					d.sendMessage("§cEfeito do MadMan em 40%");
				}
			}
			if(Math.ceil(e.getLocation().distance(local))==4){
				if(!(e instanceof Player))continue;
				Player d = (Player)e;
				if(!(d==p)){
					d.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, Integer.MAX_VALUE, 1));
					d.sendMessage("§cEfeito do MadMan em 50%");
				}
			}
			if(Math.ceil(e.getLocation().distance(local))==3){
				if(!(e instanceof Player))continue;
				Player d = (Player)e;
				if(!(d==p)){
					d.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, Integer.MAX_VALUE, 1));
					d.sendMessage("§cEfeito do MadMan em 60%");
				}
			}
			if(Math.ceil(e.getLocation().distance(local))==2){
				if(!(e instanceof Player))continue;
				Player d = (Player)e;
				if(!(d==p)){
					// Closest bands: any distance above 0 and up to 2 blocks rounds to 2 or 1, and
					// both get amplifier 2.
					d.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, Integer.MAX_VALUE, 2));
					d.sendMessage("§cEfeito do MadMan em 70%");
				}
			}
			if(Math.ceil(e.getLocation().distance(local))==1){
				if(!(e instanceof Player))continue;
				Player d = (Player)e;
				if(!(d==p)){
					d.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, Integer.MAX_VALUE, 2));
					d.sendMessage("§cEfeito do MadMan em 80%");
				}
			}
		}
		
	}
	/**
	 * Acts only for MadMan kit players who right-click in the air while holding a ghast tear;
	 * clicks on blocks are ignored.
	 */
	@EventHandler
	public void Interact(PlayerInteractEvent e){
		Player p = e.getPlayer();
		if(Array.madman.contains(p.getName())){
		if(e.getAction()==Action.RIGHT_CLICK_AIR){
			if(p.getItemInHand().getType()==Material.GHAST_TEAR){

				if(Main.areaPvP(p)==false){
					p.sendMessage("§cVocê só pode usar esta habilidade em areas com PvP.");
					return;
				}
				// noMadMan stops a second click from starting another repeating task while one is
				// already running for this player.
				if(noMadMan.contains(p)){
					return;
				}
				noMadMan.add(p);
				p.sendMessage("§cMadMan Ativado.");
				// Repeats every tick, once per activation, until the player leaves the kit.
				final int[] tarefa = new int[1];
				// The id sits in a one-element array because the task needs its own id to cancel
				// itself, and the id exists only after scheduling, when a captured local could no
				// longer be assigned.
				tarefa[0] = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
					
					@Override
					public void run() {
						// Runs once per tick, starting after a one-tick delay.
						if(Array.madman.contains(p.getName())){
							MadManOP(p);
						} else {
							// Clearing noMadMan here lets the player start a new aura after taking
							// the kit again.
							noMadMan.remove(p);
							Bukkit.getServer().getScheduler().cancelTask(tarefa[0]);
						}
						
					}
				}, 1, 1);
			}
			}
		}
	}
	/**
	 * Follows the same steps as the other kit commands: numeric config ids become the sword and
	 * armour materials, a non-player sender is refused, and then the label selects the kit.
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
		
		// Interact looks for this ghast tear to start the aura.
		ItemStack especial = new ItemStack(Material.GHAST_TEAR);
		ItemMeta especial1 = especial.getItemMeta();
		especial1.setDisplayName("§cClique para ativar o MadMan");
		especial.setItemMeta(especial1);
		
		ItemStack capacete0 = new ItemStack(Material.getMaterial(capacete));
		ItemStack peitoral0 = new ItemStack(Material.getMaterial(peitoral));
		ItemStack calca0 = new ItemStack(Material.getMaterial(calça));
		ItemStack Bota0 = new ItemStack(Material.getMaterial(bota));
		
		//CMD madman .. 
		if(label.equalsIgnoreCase("madman")){
			//Esta no array ?
			//Avisar que esta no array..
			//getName é o nome do player.. "pegar o nome" de qualquer jogador..
            if(Array.used.contains(p.getName())){
                                
            	TitleAPI.sendFullTitle(p, 25, 25, 25, plugin.nome, "§cVoce ja esta usando um kit !");
                return true;
            }
            // A refused player keeps their current inventory, because nothing has been changed up
            // to this point.
            if(!p.hasPermission("kitpvp.kit.madman")){
            	p.sendMessage("§cVoce nao tem permissao para usar este kit !");
                return true;
            }
            p.getInventory().setHelmet(capacete0);
            p.getInventory().setChestplate(peitoral0);
            p.getInventory().setLeggings(calca0);
            p.getInventory().setBoots(Bota0);
            //Coloca no array para não poder mais escolher.
              Array.used.add(p.getName());
             
              // The line above has already put the name in Array.used, so any later kit command
              // from this player is stopped by the check at the start.
              TitleAPI.sendFullTitle(p, 25, 25, 25, plugin.nome, "§6Voce selecionou o kit §7MadMan");
			p.setGameMode(GameMode.ADVENTURE);
			//Derrubar o inventario
			p.getInventory().clear();

			//Coloca no array do kit
			Array.madman.add(p.getName());
			//Adicionar item
			p.getInventory().addItem(espada0);
			//Adicionar item (especial)
			p.getInventory().addItem(especial);
			//Laço de repetição
			for(int i = 0; i<=34;i++){
				// 35 soups in total, one per call, as i runs from 0 to 34.
				p.getInventory().addItem(sopa);
			}
		
		return true;
		}
		// Any label other than madman falls through to false.
		return false;
		}
	}
