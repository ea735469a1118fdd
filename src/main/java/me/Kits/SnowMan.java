/*
 * Runs the SnowMan kit: the snow command equips the player and adds the name to Array.snow, and
 * two move listeners then buff listed players who stand on cold blocks. Each move event looks at
 * the block directly under the destination: one handler tests snow block and packed ice, the other
 * ice and snow, and both apply the same Regeneration and Speed effects. Move events keep firing as
 * the player walks, so the short effects keep being applied while the player stays on those
 * blocks.
 */
package me.Kits;

import com.connorlinfoot.titleapi.TitleAPI;

import me.Listener.Array;
import me.Main;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class SnowMan implements Listener, CommandExecutor {

	public Main plugin;

	public SnowMan(Main instance) {
		this.plugin = instance;
	}

	@EventHandler
	public void onPlayerSnowBlock(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		// The block under e.getTo() is tested, so the buff depends on where the player arrives,
		// not where they left.
		if (((e.getTo().getBlock().getRelative(BlockFace.DOWN).getType() == Material.SNOW_BLOCK)
				|| (e.getTo().getBlock().getRelative(BlockFace.DOWN).getType() == Material.PACKED_ICE))
				&& (Array.snow.contains(p.getName()))) {
			// 140 ticks is 7 s of Regeneration II, since amplifier 1 means level II; Speed lasts
			// 160 ticks, or 8 s, at the same level.
			p.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION,
					140, 1));
			p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 160, 1));
		}
	}

	/**
	 * Same test as onPlayerSnowBlock for the other two materials; both handlers run on every move
	 * event.
	 */
	@EventHandler
	public void onPlayerSnow(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if (((e.getTo().getBlock().getRelative(BlockFace.DOWN).getType() == Material.ICE)
				|| (e.getTo().getBlock().getRelative(BlockFace.DOWN).getType() == Material.SNOW))
				&& (Array.snow.contains(p.getName()))) {
			p.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION,
					140, 1));
			p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 160, 1));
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
		ItemStack capacete0 = new ItemStack(Material.getMaterial(capacete));
		ItemStack peitoral0 = new ItemStack(Material.getMaterial(peitoral));
		ItemStack calca0 = new ItemStack(Material.getMaterial(calça));
		ItemStack Bota0 = new ItemStack(Material.getMaterial(bota));
		if (label.equalsIgnoreCase("snow")) {
			// The kit check comes before the permission check, so a player who already has a kit
			// gets the title message first.
			if (Array.used.contains(p.getName())) {
				TitleAPI.sendFullTitle(p, 25, 25, 25, plugin.nome,
						"§cVoce ja esta usando um kit !");
				return true;
			}
			if (!p.hasPermission("kitpvp.kit.snowman")) {
				p.sendMessage("§cVoce nao tem permissao para usar este kit !");
				return true;
			}
			p.getInventory().setHelmet(capacete0);
			p.getInventory().setChestplate(peitoral0);
			p.getInventory().setLeggings(calca0);
			p.getInventory().setBoots(Bota0);
			Array.used.add(p.getName());
			TitleAPI.sendFullTitle(p, 25, 25, 25, plugin.nome,
					"§6Voce selecionou o kit §7SnowMan");
			p.setGameMode(GameMode.ADVENTURE);
			p.getInventory().clear();
			// A name in Array.snow is what makes both move handlers apply their effects.
			Array.snow.add(p.getName());
			p.getInventory().addItem(espada0);
			// i runs 0 through 34, giving 35 soups.
			for (int i = 0; i <= 34; i++) {
				p.getInventory().addItem(sopa);
			}
			return true;
		}
		return false;
	}
}
