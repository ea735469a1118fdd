/*
 * Runs the 1v1 duels with three static collections keyed by name: dentro holds the players in the
 * area, desafios holds open challenges and lutando holds running duels. A right click with the
 * named blaze rod either records a challenge or, when the target has already challenged the
 * clicker, starts the fight. Both fighters then get the same kit and are sent to the configured
 * loc1 and loc2. A death or quit goes through terminar, which clears the player from all three
 * collections and, if a duel was running, resets the winner and sends them back.
 */
package me.v1;

import com.connorlinfoot.titleapi.TitleAPI;

import java.util.ArrayList;
import java.util.HashMap;

import me.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * The 1v1 area: players in it challenge each other with the 1v1 item; a challenge answered with
 * another one starts the duel at loc1 and loc2, and the duel ends when one dies or quits.
 */
public class Entrar implements Listener {

	public Main plugin;

	public Entrar(Main instance) {
		this.plugin = instance;
	}

	public static ArrayList<String> dentro = new ArrayList<String>();
	/** Challenger's name to the name of the player challenged. */
	public static HashMap<String, String> desafios = new HashMap<String, String>();
	/** Each fighter's name to the opponent's name. */
	public static HashMap<String, String> lutando = new HashMap<String, String>();

	@EventHandler
	public void desafiar(PlayerInteractEntityEvent e) {
		if (!(e.getRightClicked() instanceof Player)) {
			return;
		}
		Player p = e.getPlayer();
		Player d = (Player) e.getRightClicked();
		// Both players must be in the area and neither may be fighting; any other click is
		// ignored.
		if (!dentro.contains(p.getName()) || !dentro.contains(d.getName())
				|| lutando.containsKey(p.getName()) || lutando.containsKey(d.getName())) {
			return;
		}
		ItemStack item = p.getItemInHand();
		// The held item must be a blaze rod with exactly the name Itens.NOME, as darItens gives
		// it.
		if (item.getType() != Material.BLAZE_ROD || !Itens.NOME.equals(item.getItemMeta().getDisplayName())) {
			return;
		}
		// A click back accepts the challenge. If Bob challenged Ana, desafios maps Bob to Ana, and
		// Ana clicking Bob starts lutar(Bob, Ana), so the first challenger goes to loc1. Both
		// players' open challenges are dropped first.
		if (p.getName().equals(desafios.get(d.getName()))) {
			desafios.remove(d.getName());
			desafios.remove(p.getName());
			lutar(d, p);
			return;
		}
		// Otherwise the clicker's entry is replaced, so each player has at most one open
		// challenge.
		desafios.put(p.getName(), d.getName());
		p.sendMessage("§6Voce desafiou §e" + d.getName() + " §6para um 1v1 !");
		d.sendMessage("§e" + p.getName() + " §6te desafiou para um 1v1 ! Clique nele com o item do 1v1 para aceitar.");
	}

	private void lutar(Player p1, Player p2) {
		// There are two entries per duel, so terminar can find the opponent from either fighter's
		// name.
		lutando.put(p1.getName(), p2.getName());
		lutando.put(p2.getName(), p1.getName());
		darKit(p1);
		darKit(p2);
		p1.teleport(local("loc1"));
		p2.teleport(local("loc2"));
		TitleAPI.sendTitle(p1, 25, 25, 25, this.plugin.nome, "§61v1 contra §e" + p2.getName() + " §6!");
		TitleAPI.sendTitle(p2, 25, 25, 25, this.plugin.nome, "§61v1 contra §e" + p1.getName() + " §6!");
	}

	/** The same sword, armour and soups the kits hand out, from the Kits.* ids. */
	@SuppressWarnings("deprecation")
	private void darKit(Player p) {
		// The inventory and effects are cleared before the kit, so nothing from before carries
		// into the duel. The armour and sword come from numeric item ids in the config.
		p.getInventory().clear();
		Main.TirarEfeitos(p);
		p.getInventory().setHelmet(new ItemStack(Material.getMaterial(this.plugin.getConfig().getInt("Kits.Capacete"))));
		p.getInventory().setChestplate(new ItemStack(Material.getMaterial(this.plugin.getConfig().getInt("Kits.Peitoral"))));
		p.getInventory().setLeggings(new ItemStack(Material.getMaterial(this.plugin.getConfig().getInt("Kits.Calça"))));
		p.getInventory().setBoots(new ItemStack(Material.getMaterial(this.plugin.getConfig().getInt("Kits.Bota"))));
		ItemStack espada = new ItemStack(Material.getMaterial(this.plugin.getConfig().getInt("Kits.Espada")));
		espada.addEnchantment(Enchantment.DAMAGE_ALL, 1);
		ItemMeta espada1 = espada.getItemMeta();
		espada1.setDisplayName("§bEspada");
		espada.setItemMeta(espada1);
		ItemStack sopa = new ItemStack(Material.MUSHROOM_SOUP);
		ItemMeta sopa1 = sopa.getItemMeta();
		sopa1.setDisplayName("§6Sopa");
		sopa.setItemMeta(sopa1);
		p.getInventory().addItem(espada);
		// Runs 35 times. Soup does not stack, so the sword plus 35 soups take all 36 main
		// inventory slots.
		for (int i = 0; i <= 34; i++) {
			p.getInventory().addItem(sopa);
		}
	}

	private Location local(String nome) {
		// Reads world, x, y, z, pitch and yaw under 1v1.<name> in config.yml.
		Location local = new Location(Bukkit.getServer().getWorld(
				(String) this.plugin.getConfig().get("1v1." + nome + ".world")),
				this.plugin.getConfig().getDouble("1v1." + nome + ".x"),
				this.plugin.getConfig().getDouble("1v1." + nome + ".y"),
				this.plugin.getConfig().getDouble("1v1." + nome + ".z"));
		local.setPitch((float) this.plugin.getConfig().getDouble("1v1." + nome + ".pitch"));
		local.setYaw((float) this.plugin.getConfig().getDouble("1v1." + nome + ".yaw"));
		return local;
	}

	@EventHandler
	public void morrer(PlayerDeathEvent e) {
		terminar(e.getEntity());
	}

	@EventHandler
	public void sair(PlayerQuitEvent e) {
		terminar(e.getPlayer());
	}

	/** The player leaves the area; an opponent in a duel with them wins and goes back to the 1v1 spawn. */
	void terminar(Player perdedor) {
		// Called on every death and quit, duel or not, so the player also leaves the area and
		// loses any open challenge they made.
		dentro.remove(perdedor.getName());
		desafios.remove(perdedor.getName());
		String nome = lutando.remove(perdedor.getName());
		// With no opponent found, the player was not in a duel, so there is no winner to handle.
		if (nome == null) {
			return;
		}
		lutando.remove(nome);
		Player vencedor = Bukkit.getPlayer(nome);
		// The winner is reset to full health with no kit or effects and gets the challenge item
		// back at the 1v1 spawn, ready for the next duel. The winner stays in dentro.
		vencedor.getInventory().clear();
		vencedor.getInventory().setArmorContents(null);
		Main.TirarEfeitos(vencedor);
		vencedor.setHealth(20);
		vencedor.teleport(local("spawn"));
		Itens.darItens(vencedor);
		perdedor.sendMessage("§cVoce perdeu o 1v1 para §7" + nome);
		vencedor.sendMessage("§6Voce venceu o 1v1 contra §e" + perdedor.getName() + " §6!");
		TitleAPI.sendTitle(vencedor, 25, 25, 25, this.plugin.nome, "§6Voce venceu o §e1v1 §6!");
	}
}
