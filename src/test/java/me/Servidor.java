package me;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** Starts the stand-in server with the built plugin for each test, and stops it after. */
abstract class Servidor {

	@TempDir
	File pasta;
	CraftServer server;

	@BeforeEach
	void iniciar() {
		// The built plugin is read from the plugin.dir property, or from target/classes when it is
		// unset.
		server = CraftServer.start(pasta, new File(System.getProperty("plugin.dir", "target/classes")), null);
	}

	@AfterEach
	void parar() {
		// Errors are copied and checked only after stop, so the server always stops, even when
		// errors fail the test.
		List<String> erros = new ArrayList<String>(server.getErrors());
		server.stop();
		assertEquals(Collections.emptyList(), erros);
	}

	/** A player who joins holding the given permissions. */
	CraftPlayer entrar(String nome, String... permissoes) {
		CraftPlayer p = server.join(nome);
		for (String permissao : permissoes) {
			p.addPermission(permissao);
		}
		return p;
	}

	static void viu(CraftPlayer p, String linha) {
		assertTrue(p.seen().contains(linha), p.getName() + " should have seen \"" + linha + "\" in " + p.seen());
	}

	/** The title line a player sees for a subtitle under the plugin's prefix. */
	static String titulo(String subtitulo) {
		return "[title] §6§lKitPvP | " + subtitulo;
	}

	/** The display names in a menu, slot by slot (null where a slot is empty or unnamed). */
	static List<String> nomes(Inventory menu) {
		List<String> nomes = new ArrayList<String>();
		for (ItemStack item : menu.getContents()) {
			// Empty or unnamed slots add null, so each index matches its menu slot.
			nomes.add(item == null || !item.getItemMeta().hasDisplayName() ? null : item.getItemMeta().getDisplayName());
		}
		return nomes;
	}

	static void naoViu(CraftPlayer p, String linha) {
		assertTrue(!p.seen().contains(linha), p.getName() + " should not have seen \"" + linha + "\"");
	}

	/** How many items of the material the player carries, armour left out. */
	static int quantos(CraftPlayer p, Material m) {
		int n = 0;
		for (ItemStack item : p.getInventory().getContents()) {
			if (item != null && item.getType() == m) {
				n += item.getAmount();
			}
		}
		return n;
	}

	static PotionEffect efeito(CraftPlayer p, PotionEffectType tipo) {
		for (PotionEffect e : p.getActivePotionEffects()) {
			if (e.getType() == tipo) {
				return e;
			}
		}
		return null;
	}

	static boolean tem(CraftPlayer p, PotionEffectType tipo) {
		return efeito(p, tipo) != null;
	}

	YamlConfiguration arquivo(String nome) {
		// Read fresh from the plugin folder inside the test's temporary directory on each call, so
		// it shows what the plugin last saved.
		return YamlConfiguration.loadConfiguration(new File(pasta, "plugins/KitPvP/" + nome));
	}

	double dinheiro(CraftPlayer p) {
		return server.economy().getBalance(p.getName());
	}

	/** A static field of one of the plugin's classes, as this server's copy of the plugin holds it. */
	@SuppressWarnings("unchecked")
	<T> T estatico(String classe, String campo) throws Exception {
		// Looked up through the server's plugin class loader so the value is that copy's; getField
		// finds only public fields.
		return (T) server.getPluginClassLoader().loadClass(classe).getField(campo).get(null);
	}
}
