/*
 * Gives the Berserker kit on command and a timed buff on each kill. The command equips configured
 * armour, clears the inventory, gives a sharpened sword and soups, and records the player in
 * Array.used and Array.berserker. The death listener checks Array.berserker for the killer, grants
 * Jump and Strength, and schedules their removal 220 ticks later.
 */
package me.Kits;

import com.connorlinfoot.titleapi.TitleAPI;

import me.Listener.Array;
import me.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Berserker implements Listener, CommandExecutor  {

	/**
	 * Static and overwritten by each construction; the delayed removal task needs it as its owning
	 * plugin.
	 */
	public static Main plugin;

	public Berserker(Main main){plugin = main;}
	
	@EventHandler
	public void berserkerEvent(final PlayerDeathEvent event) {
		// Deaths with no player killer are ignored.
		if (!(event.getEntity().getKiller() instanceof Player)) {
			return;
		}
		if(event.getEntity().getKiller() == null) {
			return;
		}
		final Player player = event.getEntity().getKiller();
		if (Array.berserker.contains(player.getName())) {
			// 99999999 ticks means no natural expiry; the scheduled task is what ends the buff,
			// and amplifier 1 is Strength level II.
			player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 99999999, -100));
			player.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 99999999, 1));
			player.sendMessage(ChatColor.RED + "Sua SEDE POR SANGUE foi ativada!");
			player.sendMessage(ChatColor.RED + "Agora voce da mais dano!");
			player.playSound(player.getLocation(), Sound.ANVIL_LAND, 4, 4);
			// 4 × 55 = 220 ticks, about 11 s at 20 ticks per second; removal is tied to each kill,
			// so with kills at tick 0 and tick 100 both effects go at tick 220.
			Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
				final Player p2 = event.getEntity().getKiller();
				public void run() {
					p2.removePotionEffect(PotionEffectType.JUMP);
					p2.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
					p2.sendMessage(ChatColor.RED + "Sua SEDE POR SANGUE foi desativada!");
				}
			}, 4 * 55);
		}
	}


	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command command, String label,
			String[] args) {
		
		// Config ids are read before the sender check, so they are read even for console senders.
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

		// The label is compared, not the command name; any other label reaches the final return
		// false.
		if(label.equalsIgnoreCase("berserker")){
			
			// The kit check runs before the permission check, so a player who already has a kit
			// gets that title whatever their permissions.
			if(Array.used.contains(p.getName())){
				TitleAPI.sendFullTitle(p, 25, 25, 25, plugin.nome, "§cVoce ja esta usando um kit !");
				return true;
			} 
			
				if(!p.hasPermission("kitpvp.kit.berserker")){
					p.sendMessage("§cVoce nao tem permissao para usar este kit !");
					return true;
				} 
				p.getInventory().setHelmet(capacete0);
				p.getInventory().setChestplate(peitoral0);
				p.getInventory().setLeggings(calca0);
				p.getInventory().setBoots(Bota0);
				
					Array.used.add(p.getName());
					TitleAPI.sendFullTitle(p, 25, 25, 25, plugin.nome, "§6Voce selecionou o kit §7Berserker");
					p.setGameMode(GameMode.ADVENTURE);
					p.getInventory().clear();
					Array.berserker.add(p.getName());
					p.getInventory().addItem(espada0);
					// i from 0 to 34 adds 35 soups; with the sword that is 36 items, since soup
					// does not stack.
					for(int i = 0; i <= 34; i++) { 
					p.getInventory().addItem(sopa);
					}
			
				return true;
			}
		

		// False lets Bukkit show the command's usage text.
		return false;
	}
	}
