/*
 * Implements the BurstMaster kit: the command gives a named gold hoe, and a right-click in the air
 * while holding it throws a fireball "grenade". clicar checks membership in Array.burstmaster, the
 * per-player cooldown and Main.areaPvP, then launches a Fireball tagged with "fire" metadata.
 * explosao creates a power-4 explosion where a tagged fireball lands, and dano sets
 * block-explosion damage to kit holders to a flat 10. The command records the player in Array.used
 * and Array.burstmaster, which is what enables the listeners.
 */
package me.Kits;

import com.connorlinfoot.titleapi.TitleAPI;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import me.Listener.Array;
import me.Main;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.metadata.FixedMetadataValue;

public class Burstmaster implements Listener, CommandExecutor {

	public Main plugin;

	public Burstmaster(Main instance) {
		plugin = instance;
	}

	/**
	 * Maps a player name to the epoch millisecond at which the next throw is allowed; entries are
	 * overwritten and never removed here.
	 */
	public static HashMap<String, Long> cooldown = new HashMap<String, Long>();

	@EventHandler
	public void clicar(final PlayerInteractEvent e) {

		final Player p = e.getPlayer();
		// Only air right-clicks count, so right-clicking a block with the hoe does not throw.
		if (e.getAction() == Action.RIGHT_CLICK_AIR
			&& Array.burstmaster.contains(p.getName())
			&& p.getItemInHand().getType() == Material.GOLD_HOE) {

			// The remaining time is truncated: with 44,900 ms left, toSeconds gives 44 and the
			// message says 44 seconds.
			if (cooldown.containsKey(p.getName()) && cooldown.get(p.getName()) > System.currentTimeMillis()) {
				p.sendMessage(ChatColor.RED + "Faltam "+ TimeUnit.MILLISECONDS.toSeconds(cooldown.get(p.getName()) - System.currentTimeMillis()) + " segundos para poder jogar outra granada.");
				p.updateInventory();
				e.setCancelled(true);
				return;

			}
			// Outside PvP areas every gold hoe is removed and one freshly named hoe is added back,
			// without setting a cooldown.
			if (!Main.areaPvP(p)) {
				p.sendMessage("§cVocê só pode usar esta habilidade em areas com PvP.");
				p.getInventory().remove(Material.GOLD_HOE);
				ItemStack especial = new ItemStack(Material.GOLD_HOE);
				ItemMeta especial1 = especial.getItemMeta();
				especial1.setDisplayName("§cBurstMaster");
				especial.setItemMeta(especial1);
				p.getInventory().addItem(especial);
				return;
			}

			// Cancelling before the launch stops the hoe's normal use, and updateInventory resyncs
			// the client's view.
			e.setCancelled(true);
			p.updateInventory();

			final Fireball fire = p.launchProjectile(Fireball.class);
			// The tag is the only thing explosao uses to tell kit fireballs from any other
			// fireball.
			fire.setMetadata("fire", new FixedMetadataValue(plugin, true));

			p.playSound(p.getLocation(), Sound.FUSE, 1, 1);
			p.sendMessage(ChatColor.GOLD + "Granada jogada!");

			// The cooldown starts at launch: a throw at time T blocks further throws until T +
			// 45,000 ms.
			cooldown.put(p.getName(),System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(45));
		}
	}

	@EventHandler
	public void explosao(ProjectileHitEvent e) {
		final Fireball b;
		if (!(e.getEntity() instanceof Fireball)) {
			return;

		} else {

			b = (Fireball) e.getEntity();

			if (b.hasMetadata("fire")) {

				// Untagged fireballs fall through with no extra explosion.
				b.getWorld().createExplosion(b.getLocation(), 4.0f);

			}

			return;

		}
	}

	@EventHandler
	public void dano(EntityDamageEvent e) {

		if (e.getEntity() instanceof Player) {

			Player p = (Player) e.getEntity();

			// Only block-explosion damage is changed; other causes, and players outside
			// Array.burstmaster, keep their normal damage.
			if (e.getCause() == EntityDamageEvent.DamageCause.BLOCK_EXPLOSION) {

				if (Array.burstmaster.contains(p.getName())) {
					
					// The damage is a fixed value, whatever the distance from the blast.
					e.setDamage(10);

				}
			}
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

		ItemStack especial = new ItemStack(Material.GOLD_HOE);
		ItemMeta especial1 = especial.getItemMeta();
		especial1.setDisplayName("§cBurstMaster");
		especial.setItemMeta(especial1);

		ItemStack capacete0 = new ItemStack(Material.getMaterial(capacete));
		ItemStack peitoral0 = new ItemStack(Material.getMaterial(peitoral));
		ItemStack calca0 = new ItemStack(Material.getMaterial(calça));
		ItemStack Bota0 = new ItemStack(Material.getMaterial(bota));

		// The label is compared, not the command name; any other label reaches the final return
		// false.
		if(label.equalsIgnoreCase("burstmaster")){
			// The kit check runs before the permission check, so a player who already has a kit
			// gets that title whatever their permissions.
			if(Array.used.contains(p.getName())){
				TitleAPI.sendFullTitle(p, 25, 25, 25, plugin.nome, "§cVoce ja esta usando um kit !");
				return true;
			} 
			
				if(!p.hasPermission("kitpvp.kit.burstmaster")){
					p.sendMessage("§cVoce nao tem permissao para usar este kit !");
					return true;
				} 
				p.getInventory().setHelmet(capacete0);
				p.getInventory().setChestplate(peitoral0);
				p.getInventory().setLeggings(calca0);
				p.getInventory().setBoots(Bota0);
				
					Array.used.add(p.getName());
					TitleAPI.sendFullTitle(p, 25, 25, 25, plugin.nome, "§6Voce selecionou o kit §7BurstMaster");
					p.setGameMode(GameMode.ADVENTURE);
					p.getInventory().clear();
					Array.burstmaster.add(p.getName());
					p.getInventory().addItem(espada0);
					p.getInventory().addItem(especial);
					// i from 0 to 34 adds 35 soups after the sword and the hoe.
					for(int i = 0; i <= 34; i++) { 
					p.getInventory().addItem(sopa);
					}
			
				return true;
			}
			
		

		return false;
	}
	}
