package me.Kits;

import com.connorlinfoot.titleapi.TitleAPI;

import java.util.ArrayList;

import me.Listener.Array;
import me.Main;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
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
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Kit command and listeners for IceLord: right-clicking ice in the air freezes nearby players for
 * a short window.
 */
public class IceLord implements Listener, CommandExecutor{
	
	//Criação do plugin
	
	public Main plugin;
	
	public IceLord(Main instance){
		plugin=instance;
	}
	/**
	 * Lists hold Player objects or names and are static, so every IceLord instance shares them; a
	 * name in congelados marks a frozen player.
	 */
	public static ArrayList<Player> cooldown = new ArrayList<Player>();
	public static ArrayList<String> congelados = new ArrayList<String>();
	public static ArrayList<Player> ice = new ArrayList<Player>();
	public static void Ice(Player p){
		//Local
		Location local = p.getLocation();
		// Scans every entity in the world each tick, so cost grows with the world's entity count,
		// not just nearby ones.
		for(Entity e : local.getWorld().getEntities()){
			// Players strictly under 5 blocks away, excluding the caster, are added once and told
			// they are frozen.
			if(e.getLocation().distance(local)<5){
				if(!(e instanceof Player))continue;
				Player d = (Player)e;
				
				if(!(d==p) && !congelados.contains(d.getName())){
					congelados.add(d.getName());
					d.sendMessage("§6Voce foi congelado por um IceLord");
				}
				
			}
		}
	}
	@EventHandler
	public void congelado(PlayerMoveEvent e){
		Player p = e.getPlayer();
		if(congelados.contains(p.getName())){
			// Setting the destination to the current location cancels movement while the name is
			// listed.
			e.setTo(p.getLocation());
			// Every blocked move schedules a removal 6 seconds later (120 ticks); the first one
			// to run frees the player.
			Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
				
				@Override
				public void run() {
					
					congelados.remove(p.getName());
				}
			}, 20*6);
			
		}
	}
	@EventHandler
	public void clicar(PlayerInteractEvent e){
		Player p = e.getPlayer();
		if(Array.icelord.contains(p.getName())){
		if(e.getAction()==Action.RIGHT_CLICK_AIR){
			if(p.getItemInHand().getType()==Material.ICE){
				// Cooldown is checked before the PvP-area check, so a refused activation outside
				// PvP does not start a cooldown.
				if(cooldown.contains(p)){
					p.sendMessage("§cEspere o cooldown acabar.");
					return;
				}
				
				if(Main.areaPvP(p)==false){
					p.sendMessage("§cVocê só pode usar esta habilidade em areas com PvP.");
					return;
				}

				cooldown.add(p);
				ice.add(p);
				p.sendMessage("§cIceLord ativado.");
				// Repeats every tick while the caster is in ice; the task below cancels it.
				final int tarefa = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
					
					@Override
					public void run() {
						if(ice.contains(p)){
							Ice(p);
						}
						
					}
				}, 1, 1);
				// Freezing pulse lasts 2 seconds (40 ticks) after activation.
				Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
					
					@Override
					public void run() {
						ice.remove(p);
						Bukkit.getServer().getScheduler().cancelTask(tarefa);
					}
				}, 20*2);
				
				// Cooldown lasts 60 seconds (1200 ticks) from activation.
				Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
					
					@Override
					public void run() {
						cooldown.remove(p);
						p.sendMessage("§bVoce ja pode usar o icelord.");
						p.getWorld().playSound(p.getLocation(), Sound.BURP, 5, 5);
					}
				}, 20*60);
			}
			}
		}
	}
		
		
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
		
		ItemStack especial = new ItemStack(Material.ICE);
		ItemMeta especial1 = especial.getItemMeta();
		especial1.setDisplayName("§bFreezer");
		especial.setItemMeta(especial1);
		
		ItemStack capacete0 = new ItemStack(Material.getMaterial(capacete));
		ItemStack peitoral0 = new ItemStack(Material.getMaterial(peitoral));
		ItemStack calca0 = new ItemStack(Material.getMaterial(calça));
		ItemStack Bota0 = new ItemStack(Material.getMaterial(bota));
		
		//CMD icelord .. 
		if(label.equalsIgnoreCase("icelord")){
			//Esta no array ?
			//Avisar que esta no array..
			//getName é o nome do player.. "pegar o nome" de qualquer jogador..
            if(Array.used.contains(p.getName())){
                                
            	TitleAPI.sendFullTitle(p, 25, 25, 25, plugin.nome, "§cVoce ja esta usando um kit !");
                return true;
            }
            if(!p.hasPermission("kitpvp.kit.icelord")){
            	p.sendMessage("§cVoce nao tem permissao para usar este kit !");
                return true;
            }
            p.getInventory().setHelmet(capacete0);
            p.getInventory().setChestplate(peitoral0);
            p.getInventory().setLeggings(calca0);
            p.getInventory().setBoots(Bota0);
            //Coloca no array para não poder mais escolher.
              Array.used.add(p.getName());
             
              TitleAPI.sendFullTitle(p, 25, 25, 25, plugin.nome, "§6Voce selecionou o kit §7IceLord");
			p.setGameMode(GameMode.ADVENTURE);
			//Derrubar o inventario
			p.getInventory().clear();

			//Coloca no array do kit
			Array.icelord.add(p.getName());
			//Adicionar item
			p.getInventory().addItem(espada0);
			//Adicionar item (especial)
			p.getInventory().addItem(especial);
			//Laço de repetição
			for(int i = 0; i<=34;i++){
				// Runs 35 times, i from 0 to 34.
				p.getInventory().addItem(sopa);
			}
		
		return true;
		}
		return false;
		}
	}
