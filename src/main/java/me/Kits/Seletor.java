/*
 * Runs the Seletor kit: the seletor command equips the player and gives a named chest,
 * right-clicking a chest opens a 27-slot menu of four effect potions, and clicking one applies its
 * effect and starts a cooldown. clicar builds the menu only for names in Array.seletor whose
 * Player object is not in Array.Tempo. escolher recognises the menu by its title and the clicked
 * potion by its display name, so those strings must match between the two methods. Picking an
 * effect adds the Player to Array.Tempo, and a delayed task removes it 700 ticks later, which lets
 * clicar open the menu again.
 */
package me.Kits;

import com.connorlinfoot.titleapi.TitleAPI;

import java.util.ArrayList;
import java.util.List;

import me.Listener.Array;
import me.Main;

import org.bukkit.Bukkit;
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
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Seletor implements Listener, CommandExecutor {

	public Main plugin;

	public Seletor(Main instance) {
		this.plugin = instance;
	}

	/**
	 * Called for every inventory click on the server; the title comparison narrows it to the
	 * selector menu.
	 */
	@EventHandler
	public void escolher(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		if (e.getInventory().getTitle().equals("§6Potion Seletor")) {
			// Only named items are handled; empty slots and items without meta or display name
			// fall through without being cancelled.
			if (e.getCurrentItem() != null)
				if (e.getCurrentItem().getItemMeta() != null)
					if (e.getCurrentItem().getItemMeta().hasDisplayName()) {
						// Cancelling keeps the clicked item in the menu instead of moving it to
						// the cursor, which is also why the filler glass carries a name.
						e.setCancelled(true);
						if (e.getCurrentItem().getItemMeta().getDisplayName()
								.equalsIgnoreCase("§dRegeneration")) {
							p.closeInventory();
							// Durations are in ticks at 20 per second: 600 ticks gives 30 s,
							// matching the lore, and amplifier 0 means level I.
							p.addPotionEffect(new PotionEffect(
									PotionEffectType.REGENERATION, 600, 0));
							p.sendMessage("§3Voce escolheu o efeito de regeneraçao !");
							Array.Tempo.add(p);
						}
						if (e.getCurrentItem().getItemMeta().getDisplayName()
								.equalsIgnoreCase("§bSpeed")) {
							p.closeInventory();
							p.addPotionEffect(new PotionEffect(
									PotionEffectType.SPEED, 600, 0));
							p.sendMessage("§3Voce escolheu o efeito de velocidade !");
							Array.Tempo.add(p);
						}
						if (e.getCurrentItem().getItemMeta().getDisplayName()
								.equalsIgnoreCase("§cStrength")) {
							p.closeInventory();
							// 400 ticks is 20 s here and 200 ticks below is 10 s, as the lore
							// lines state.
							p.addPotionEffect(new PotionEffect(
									PotionEffectType.INCREASE_DAMAGE, 400, 0));
							p.sendMessage("§3Voce escolheu o efeito de força !");
							Array.Tempo.add(p);
						}
						if (e.getCurrentItem().getItemMeta().getDisplayName()
								.equalsIgnoreCase("§fInvisibilidade")) {
							p.closeInventory();
							p.addPotionEffect(new PotionEffect(
									PotionEffectType.INVISIBILITY, 200, 0));
							p.sendMessage("§3Voce escolheu o efeito de invisibilidade !");
							Array.Tempo.add(p);
						}
						// The task is scheduled when an effect is picked; after 700 ticks (35 s)
						// it clears the cooldown.
						if (Array.Tempo.contains(p))
							Bukkit.getServer()
									.getScheduler()
									.scheduleSyncDelayedTask(plugin, new Runnable() {
										public void run() {
											// The message and sound play only if the Player is
											// still in Array.Tempo when the delay ends.
											if (Array.Tempo.contains(p)) {
												Array.Tempo.remove(p);
												p.sendMessage("§bVoce ja pode usar o Seletor.");
												p.getWorld().playSound(
														p.getLocation(),
														Sound.BURP,
														5.0F, 5.0F);
											}
										}
									}, 700L);
					}
		}
	}

	/**
	 * Opens the selector menu when a kit holder right-clicks at air or a block.
	 */
	@EventHandler
	public void clicar(PlayerInteractEvent e) {
		final Player p = e.getPlayer();
		if (e.getAction() == Action.RIGHT_CLICK_AIR
				|| e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			if (Array.seletor.contains(p.getName())) {
				// Only the material is tested, so any chest in hand opens the menu, not only the
				// named one the kit gives.
				if (p.getItemInHand().getType() == Material.CHEST) {
					// Array.Tempo holds Player objects, unlike the name-based kit lists, and a
					// player stays in it for the 700-tick cooldown after a pick.
					if (Array.Tempo.contains(p)) {
						p.sendMessage("§cEspere para usar novamente.");
						return;
					}
					// This title must equal the one escolher compares against, or clicks in the
					// menu are neither cancelled nor handled.
					Inventory pots = Bukkit.createInventory(p, 27,
							"§6Potion Seletor");
					// Every slot without a potion gets named glass so that a click on it is also
					// cancelled by escolher.
					ItemStack vidro = new ItemStack(Material.THIN_GLASS);
					ItemMeta vidro2 = vidro.getItemMeta();
					vidro2.setDisplayName(" ");
					vidro.setItemMeta(vidro2);
					// The potion icon is picked by damage value; escolher reacts only to the
					// display name set below.
					ItemStack pot1 = new ItemStack(Material.POTION, 1,
							(short) 8193);
					ItemMeta pot12 = pot1.getItemMeta();
					pot12.setDisplayName("§dRegeneration");
					List pot1L = new ArrayList();
					pot1L.add("§7Clique para pegar efeito de");
					pot1L.add("§7regeneraçao por 30 segundos.");
					pot12.setLore(pot1L);
					pot1.setItemMeta(pot12);

					ItemStack pot2 = new ItemStack(Material.POTION, 1,
							(short) 8194);
					ItemMeta pot22 = pot2.getItemMeta();
					pot22.setDisplayName("§bSpeed");
					List pot2L = new ArrayList();
					pot2L.add("§7Clique para pegar efeito de");
					pot2L.add("§7velocidade por 30 segundos.");
					pot22.setLore(pot2L);
					pot2.setItemMeta(pot22);

					ItemStack pot3 = new ItemStack(Material.POTION, 1,
							(short) 8201);
					ItemMeta pot32 = pot3.getItemMeta();
					pot32.setDisplayName("§cStrength");
					List pot3L = new ArrayList();
					pot3L.add("§7Clique para pegar efeito de");
					pot3L.add("§7força por 20 segundos.");
					pot32.setLore(pot3L);
					pot3.setItemMeta(pot32);

					ItemStack pot4 = new ItemStack(Material.POTION, 1,
							(short) 8238);
					ItemMeta pot42 = pot4.getItemMeta();
					pot42.setDisplayName("§fInvisibilidade");
					List pot4L = new ArrayList();
					pot4L.add("§7Clique para pegar efeito de");
					pot4L.add("§7invisibilidade por 10 segundos.");
					pot42.setLore(pot4L);
					pot4.setItemMeta(pot42);

					// Layout: the first and third rows are all glass, and the middle row has
					// potions in slots 10, 12, 14 and 16 with glass between them; the same vidro
					// stack fills every glass slot.
					pots.setItem(0, vidro);
					pots.setItem(1, vidro);
					pots.setItem(2, vidro);
					pots.setItem(3, vidro);
					pots.setItem(4, vidro);
					pots.setItem(5, vidro);
					pots.setItem(6, vidro);
					pots.setItem(7, vidro);
					pots.setItem(8, vidro);
					pots.setItem(9, vidro);

					pots.setItem(10, pot1);
					pots.setItem(11, vidro);
					pots.setItem(12, pot2);
					pots.setItem(13, vidro);
					pots.setItem(14, pot3);
					pots.setItem(15, vidro);
					pots.setItem(16, pot4);
					pots.setItem(17, vidro);

					pots.setItem(18, vidro);
					pots.setItem(19, vidro);
					pots.setItem(20, vidro);
					pots.setItem(21, vidro);
					pots.setItem(22, vidro);
					pots.setItem(23, vidro);
					pots.setItem(24, vidro);
					pots.setItem(25, vidro);
					pots.setItem(26, vidro);

					p.openInventory(pots);
				}
			}
		}
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label,
			String[] args) {
		// Same config keys and item setup as the other kit commands.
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
		// This named chest is the item a player right-clicks to make clicar open the menu.
		ItemStack especial = new ItemStack(Material.CHEST);
		ItemMeta especial1 = especial.getItemMeta();
		especial1.setDisplayName("§3Effects-Chest");
		especial.setItemMeta(especial1);
		ItemStack capacete0 = new ItemStack(Material.getMaterial(capacete));
		ItemStack peitoral0 = new ItemStack(Material.getMaterial(peitoral));
		ItemStack calca0 = new ItemStack(Material.getMaterial(calça));
		ItemStack Bota0 = new ItemStack(Material.getMaterial(bota));
		if (label.equalsIgnoreCase("seletor")) {
			// The kit check comes before the permission check, and any kit already recorded in
			// Array.used blocks this one.
			if (Array.used.contains(p.getName())) {
				TitleAPI.sendFullTitle(p, 25, 25, 25, plugin.nome,
						"§cVoce ja esta usando um kit !");
				return true;
			}
			if (!p.hasPermission("kitpvp.kit.seletor")) {
				p.sendMessage("§cVoce nao tem permissao para usar este kit !");
				return true;
			}
			p.getInventory().setHelmet(capacete0);
			p.getInventory().setChestplate(peitoral0);
			p.getInventory().setLeggings(calca0);
			p.getInventory().setBoots(Bota0);
			Array.used.add(p.getName());
			TitleAPI.sendFullTitle(p, 25, 25, 25, plugin.nome,
					"§6Voce selecionou o kit §7Seletor");
			p.setGameMode(GameMode.ADVENTURE);
			p.getInventory().clear();
			// Membership in Array.seletor is what lets clicar open the menu for this player.
			Array.seletor.add(p.getName());
			p.getInventory().addItem(espada0);
			p.getInventory().addItem(especial);
			// i runs 0 through 34, giving 35 soups.
			for (int i = 0; i <= 34; i++) {
				p.getInventory().addItem(sopa);
			}
			return true;
		}
		return false;
	}
}
