/*
 * Starts the plugin and holds the state the other classes share: the server name read from config,
 * and the Vault economy and permission providers in static fields. onEnable reads the config and
 * loads the data files before any command or listener is registered, so nome and Files are in
 * place by the time those classes run. Main also listens itself: a join starts the player's timer,
 * and a death or quit clears the player's name from every kit and warp list in Array.
 */
package me;

import java.util.ArrayList;

import me.Comandos.Admin;
import me.Comandos.Alerta;
import me.Comandos.Eventos;
import me.Comandos.F;
import me.Comandos.Kick;
import me.Comandos.Kit;
import me.Comandos.LojaKits;
import me.Comandos.LojaPvP;
import me.Comandos.Morrer;
import me.Comandos.PvP;
import me.Comandos.Recraft;
import me.Comandos.Requisitos;
import me.Comandos.SetWarps;
import me.Comandos.SeusKits;
import me.Comandos.SeusKits2;
import me.Comandos.Status;
import me.Comandos.Warps;
import me.Kits.Berserker;
import me.Kits.Burstmaster;
import me.Kits.Gladiator;
import me.Kits.IceLord;
import me.Kits.IronMan;
import me.Kits.Madman;
import me.Kits.Potion;
import me.Kits.Seletor;
import me.Kits.SnowMan;
import me.Kits.kPvP;
import me.Listener.Array;
import me.Listener.Board;
import me.Listener.BossKits;
import me.Listener.Files;
import me.Listener.Mensagens;
import me.Listener.Motd;
import me.Listener.Premios;
import me.Listener.SignRecraft;
import me.Listener.SignRepair;
import me.Listener.Timer;
import me.v1.Entrar;
import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.command.CommandExecutor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;

/**
 * The plugin: reads the prefix, loads the data files, takes Vault's economy and permissions and
 * hands every command and listener to the server.
 */
public class Main extends JavaPlugin implements Listener {

	public String nome;
	public static Economy money;
	public static Permission perm;

	@Override
	public void onEnable() {
		// Writes the bundled config.yml only when none exists, so Servidor.Nome must be set there.
		// The & characters are turned into § so colour codes can be written in the file.
		saveDefaultConfig();
		nome = getConfig().getString("Servidor.Nome").replace("&", "§");
		Files.carregar(this);
		// Both lookups need Vault, with a provider for each service registered before this plugin
		// enables; without one, getRegistration returns null.
		money = getServer().getServicesManager().getRegistration(Economy.class).getProvider();
		perm = getServer().getServicesManager().getRegistration(Permission.class).getProvider();

		Admin admin = new Admin(this);
		Alerta alerta = new Alerta(this);
		Eventos eventos = new Eventos(this);
		Kick kick = new Kick(this);
		SetWarps warps = new SetWarps(this);
		// Commands that share an executor are listed together, so that executor is registered as a
		// listener only once; Kick, for instance, handles kick, tempmute and ban.
		comando(admin, "admin");
		comando(alerta, "alerta", "report");
		comando(eventos, "rdminiciar", "mdriniciar");
		comando(new F(this), "f");
		comando(kick, "kick", "tempmute", "ban");
		comando(new Kit(), "kits3");
		comando(new LojaKits(this), "lojakits");
		comando(new LojaPvP(this), "lojaarmor");
		comando(new Morrer(this), "morrer");
		comando(new PvP(this), "pvpg");
		comando(new Recraft(this), "recraft");
		comando(new Requisitos(this), "requisitos");
		comando(warps, "setwarp", "warp");
		comando(new SeusKits(), "kits");
		comando(new SeusKits2(), "kits2");
		comando(new Status(this), "status");
		comando(new Warps(this), "warps");
		comando(new me.v1.Comandos(this), "1v1");
		comando(new kPvP(this), "kpvp");
		comando(new Potion(this), "kpotion");
		comando(new Berserker(this), "berserker");
		comando(new Burstmaster(this), "burstmaster");
		comando(new Gladiator(this), "gladiator");
		comando(new IceLord(this), "icelord");
		comando(new IronMan(this), "ironman");
		comando(new Madman(this), "madman");
		comando(new Seletor(this), "seletor");
		comando(new SnowMan(this), "snow");

		PluginManager pm = getServer().getPluginManager();
		// Main is registered here for its own join, death and quit handlers. The listeners below
		// are not command executors, so they are registered directly.
		pm.registerEvents(this, this);
		pm.registerEvents(new Array(), this);
		pm.registerEvents(new Board(this), this);
		pm.registerEvents(new BossKits(), this);
		pm.registerEvents(new Mensagens(this), this);
		pm.registerEvents(new Motd(this), this);
		pm.registerEvents(new Premios(this), this);
		pm.registerEvents(new SignRecraft(this), this);
		pm.registerEvents(new SignRepair(this), this);
		pm.registerEvents(new Timer(this), this);
		pm.registerEvents(new Entrar(this), this);
	}

	/** Sets the executor of each named command and, as every executor here is a Listener, registers it once. */
	private void comando(CommandExecutor executor, String... nomes) {
		// getCommand finds only commands declared for this plugin. The cast to Listener below
		// needs every executor passed in to implement it.
		for (String n : nomes) {
			getCommand(n).setExecutor(executor);
		}
		getServer().getPluginManager().registerEvents((Listener) executor, this);
	}

	public static void TirarEfeitos(Player p) {
		// The effects are copied into a new list first, so removing them does not change the
		// collection being iterated.
		for (PotionEffect efeito : new ArrayList<PotionEffect>(p.getActivePotionEffects())) {
			p.removePotionEffect(efeito.getType());
		}
	}

	/** PvP is allowed where the world's PvP flag, the one /pvpg sets, is on. */
	public static boolean areaPvP(Player p) {
		return p.getWorld().getPVP();
	}

	@EventHandler
	public void entrar(PlayerJoinEvent e) {
		Timer.iniciar(e.getPlayer());
	}

	@EventHandler
	public void morrer(PlayerDeathEvent e) {
		sairDoKit(e.getEntity());
	}

	@EventHandler
	public void sair(PlayerQuitEvent e) {
		sairDoKit(e.getPlayer());
	}

	/** A player who dies or leaves gives up the kit or warp in use, so another can be chosen. */
	private void sairDoKit(Player p) {
		// The player's name is the key in every list, so each list is cleared of this player
		// whatever kit or warp was chosen.
		String n = p.getName();
		Array.used.remove(n);
		Array.warp.remove(n);
		Array.kpvp.remove(n);
		Array.potion.remove(n);
		Array.berserker.remove(n);
		Array.burstmaster.remove(n);
		Array.gladiator.remove(n);
		Array.icelord.remove(n);
		Array.ironman.remove(n);
		Array.madman.remove(n);
		Array.seletor.remove(n);
		Array.snow.remove(n);
	}
}
