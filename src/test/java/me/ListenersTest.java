/*
 * Covers the listeners through the test server from Servidor: stats and the sidebar, join and
 * death messages, the MOTD, reward blocks, the recraft and repair signs, and two static helpers
 * reached by reflection. In these tests, x.kill(y) makes x die with y as the killer, and money is
 * read through the Vault economy.
 */
package me;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.junit.jupiter.api.Test;

/** The listeners and the calls other code makes. */
class ListenersTest extends Servidor {

	@Test
	void boardCreatesStatsDrawsTheSidebarAndCountsDeaths() {
		CraftPlayer ana = entrar("Ana");
		CraftPlayer bob = entrar("Bob");
		// Joining alone creates the player's stat entries, with kills at 0 and an xp key present.
		assertEquals(0, arquivo("status.yml").getInt("Ana.kills"));
		assertTrue(arquivo("status.yml").contains("Ana.xp"));
		Objective lado = ana.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
		assertEquals("§6Ana", lado.getDisplayName());
		assertEquals(13, lado.getScore("§7» 0 players").getScore());

		// One kill gives the killer a kill, a streak of 1 and 10 XP, and gives the victim a death
		// and minus 5 XP. Four more kills bring Ana's streak to 5, which is broadcast, and her own
		// death resets it to 0.
		bob.kill(ana);
		assertEquals(1, arquivo("status.yml").getInt("Ana.kills"));
		assertEquals(1, arquivo("status.yml").getInt("Ana.killstreak"));
		assertEquals(10, arquivo("status.yml").getInt("Ana.xp"));
		assertEquals(1, arquivo("status.yml").getInt("Bob.deaths"));
		assertEquals(-5, arquivo("status.yml").getInt("Bob.xp"));
		assertTrue(ana.getScoreboard().getEntries().contains("§7» 1 players"));
		viu(bob, titulo("§4Voce perdeu §c5 XP §4ao morrer !"));
		for (int i = 0; i < 4; i++) {
			bob.kill(ana);
		}
		viu(bob, "§6Ana §eesta com §65 §ekills seguidas !");
		ana.kill(null);
		assertEquals(0, arquivo("status.yml").getInt("Ana.killstreak"));
	}

	@Test
	void mensagensGreetsBlocksHungerAndRainAndTellsDeathMoney() {
		CraftPlayer ana = entrar("Ana");
		viu(ana, "§7[§a+§7] §aAna §7entrou no servidor.");
		entrar("Bob").quit();
		viu(ana, "§7[§c-§7] §cBob §7saiu do servidor.");
		ana.hunger();
		assertEquals(20, ana.getFoodLevel());
		assertFalse(server.rain());

		CraftPlayer carl = entrar("Carl");
		// With the default amounts, a kill pays the killer 100 and costs the victim 25.
		carl.kill(ana);
		viu(carl, "§cVoce foi morto por §7Ana§c.");
		viu(carl, "§4- §c25R$");
		viu(ana, "§aVoce matou §7Carl§a.");
		viu(ana, "§2+ §a100R$");
		assertEquals(100.0, dinheiro(ana));

		// The amounts are read from config at each death. With 150 and 40, Ana reaches 250.0, and
		// Carl, given 100, ends at 60.0.
		server.getPlugin().getConfig().set("Money.Ganhar", 150);
		server.getPlugin().getConfig().set("Money.Perder", 40);
		server.economy().depositPlayer("Carl", 100);
		carl.kill(ana);
		viu(ana, "§2+ §a150R$");
		assertEquals(250.0, dinheiro(ana));
		assertEquals(60.0, dinheiro(carl));
	}

	@Test
	void motdShowsTheConfiguredTextAndSlots() {
		entrar("Ana");
		// The text comes from config, followed by the online and maximum slot counts, here 1 of
		// 100.
		assertEquals("§6§lKitPvP §7- §aVenha jogar ! (1/100)", server.ping());
	}

	@Test
	void stepOnARewardBlockPaysAndSendsToSpawn() {
		CraftPlayer ana = entrar("Ana");
		ana.getWorld().getBlockAt(5, 63, 5).setType(Material.EMERALD_BLOCK);
		ana.getWorld().getBlockAt(9, 63, 9).setType(Material.GOLD_BLOCK);
		// The emerald block pays 500 and sends her to spawn in adventure mode. The gold block pays
		// 300 more, for 800.0 in all.
		ana.move(5.5, 64, 5.5);
		assertEquals(500.0, dinheiro(ana));
		assertEquals(GameMode.ADVENTURE, ana.getGameMode());
		assertEquals(ana.getWorld().getSpawnLocation().getX(), ana.getLocation().getX());
		ana.move(9.5, 64, 9.5);
		assertEquals(800.0, dinheiro(ana));
	}

	@Test
	void recraftSignOpensTheRecraftMenu() {
		CraftPlayer ana = entrar("Ana");
		// A sign written [Recraft] is rewritten when placed. Right-clicking it opens the recraft
		// menu, with bowls in slot 0 and brown mushrooms in slot 26.
		ana.placeSign(2, 64, 2, "[Recraft]", "", "", "");
		Sign placa = (Sign) ana.getWorld().getBlockAt(2, 64, 2).getState();
		assertEquals("§4§6§lKitPvP", placa.getLine(1));
		assertEquals("§7Recraft", placa.getLine(2));
		ana.use(ana.getWorld().getBlockAt(2, 64, 2));
		assertEquals("§6§lKitPvP §4Recraft", ana.getOpenMenu().getTitle());
		assertEquals(Material.BOWL, ana.getOpenMenu().getItem(0).getType());
		assertEquals(Material.BROWN_MUSHROOM, ana.getOpenMenu().getItem(26).getType());
	}

	@Test
	void repairSignRepairsItemsAndArmour() {
		CraftPlayer ana = entrar("Ana");
		ana.placeSign(2, 64, 2, "[Reparar]", "", "", "");
		assertEquals("§7Reparar", ((Sign) ana.getWorld().getBlockAt(2, 64, 2).getState()).getLine(2));
		// Damage values of 300 and 50 both go back to 0, for held items and armour alike.
		ana.getInventory().setItem(0, new ItemStack(Material.DIAMOND_SWORD, 1, (short) 300));
		ana.getInventory().setHelmet(new ItemStack(Material.IRON_HELMET, 1, (short) 50));
		ana.use(ana.getWorld().getBlockAt(2, 64, 2));
		viu(ana, "§aSeus itens foram reparados !");
		assertEquals(0, ana.getInventory().getItem(0).getDurability());
		assertEquals(0, ana.getInventory().getHelmet().getDurability());
	}

	@Test
	void anchorHitShowsTheAttackerAnActionBar() throws Exception {
		CraftPlayer ana = entrar("Ana");
		CraftPlayer bob = entrar("Bob");
		// Only players who hit someone in the static anchor list see the action bar, so Bob
		// hitting Ana shows nothing.
		List<String> anchor = estatico("me.Listener.Array", "anchor");
		anchor.add("Bob");
		ana.hit(bob);
		viu(ana, "[action bar] §7Bob §c| §7Anchor");
		bob.hit(ana);
		naoViu(bob, "[action bar] §7Ana §c| §7Anchor");

		// Plugin classes are reached through the plugin class loader, and their methods are called
		// as static methods.
		server.getPluginClassLoader().loadClass("me.Listener.BossKits")
				.getMethod("sendActionBar", Player.class, String.class).invoke(null, bob, "§aOla");
		viu(bob, "[action bar] §aOla");
	}

	@Test
	void arrayReadsThePlayersPing() throws Exception {
		CraftPlayer ana = entrar("Ana");
		// Both getPing and Ping return the ping set on the player's server handle.
		ana.getHandle().ping = 42;
		Class<?> array = server.getPluginClassLoader().loadClass("me.Listener.Array");
		assertEquals(42, array.getMethod("getPing", Player.class).invoke(null, ana));
		assertEquals(42, array.getMethod("Ping", Player.class).invoke(null, ana));
	}
}
