/*
 * Drives the plugin's chest menus through real clicks: each test joins players with chosen
 * permissions on a server Servidor starts afresh, opens a menu by command or by using a chest,
 * clicks slots by index, and checks titles, slot names, chat lines, balances, permissions and
 * status.yml. Slot indices are asserted, so moving a button breaks these tests.
 */
package me;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

/** The chest menus: the three kit pages, the kit and armour shops, the requirements and the warps. */
class MenusTest extends Servidor {

	@Test
	void kits3ListsTheKitsThePlayerLacksAndGoesBack() {
		// Ana owns only PvP, so the missing-kits page leaves PvP out but lists Archer; its slot 0
		// returns to page 2.
		CraftPlayer ana = entrar("Ana", "kitpvp.kit.pvp");
		ana.say("/kits3");
		assertEquals("§4Kits que você não possui", ana.getOpenMenu().getTitle());
		assertFalse(nomes(ana.getOpenMenu()).contains("§cPvP"));
		assertTrue(nomes(ana.getOpenMenu()).contains("§cArcher"));
		ana.click(0);
		assertEquals("§3Seus Kits §8[§32§8]", ana.getOpenMenu().getTitle());
	}

	@Test
	void kitShopSellsForMoneyAndXpAndGrantsTheKit() {
		CraftPlayer ana = entrar("Ana");
		CraftPlayer bob = entrar("Bob");
		// 6000 deposited and 1000 left after slot 10 put that kit at 5000; buying also closes the
		// menu and makes /berserker work.
		server.economy().depositPlayer("Ana", 6000);
		ana.say("/lojakits");
		assertEquals("§b§lLoja de Kits", ana.getOpenMenu().getTitle());
		ana.click(10);
		viu(ana, "§aKit comprado com sucesso !");
		assertEquals(1000.0, dinheiro(ana));
		assertNull(ana.getOpenMenu());
		ana.say("/berserker");
		viu(ana, titulo("§6Voce selecionou o kit §7Berserker"));

		// kill(x) has the receiver killed by x, so Ana scores ten kills on Bob; slot 12 then
		// leaves her xp at 0 and grants IceLord.
		for (int i = 0; i < 10; i++) {
			bob.kill(ana);
		}
		ana.say("/lojakits");
		ana.click(12);
		assertEquals(0, arquivo("status.yml").getInt("Ana.xp"));
		assertTrue(ana.hasPermission("kitpvp.kit.icelord"));
	}

	/**
	 * Slot 10 is Berserker, already owned; 7000 does not cover slot 14; Ana has no XP for slot 16.
	 * None of these changes balance or permissions.
	 */
	@Test
	void kitShopRefusesOwnedKitsAndShortBalances() {
		CraftPlayer ana = entrar("Ana", "kitpvp.kit.berserker");
		server.economy().depositPlayer("Ana", 7000);
		ana.say("/lojakits");
		ana.click(10);
		viu(ana, "§6Voce ja tem este kit! ");
		ana.say("/lojakits");
		ana.click(14);
		viu(ana, "§cVocê não tem dinheiro suficiente.");
		ana.say("/lojakits");
		ana.click(16);
		viu(ana, "§cVocê não tem XP suficiente.");
		assertEquals(7000.0, dinheiro(ana));
		assertFalse(ana.hasPermission("kitpvp.kit.burstmaster"));
		assertFalse(ana.hasPermission("kitpvp.kit.madman"));
	}

	/**
	 * After /kpvp, slot 4 takes Ana from 25000 to 1500 (23500), equips gold armour and is
	 * broadcast; Bob, with no kit, is refused; Carl, with a kit but no money, is too.
	 */
	@Test
	void armourShopSellsOnlyToPlayersUsingAKit() {
		CraftPlayer ana = entrar("Ana", "kitpvp.kit.pvp");
		CraftPlayer bob = entrar("Bob");
		CraftPlayer carl = entrar("Carl", "kitpvp.kit.pvp");
		server.economy().depositPlayer("Ana", 25000);
		server.economy().depositPlayer("Bob", 50000);
		ana.say("/kpvp");
		ana.say("/lojaarmor");
		assertEquals("§b§lLoja de Armaduras", ana.getOpenMenu().getTitle());
		ana.click(4);
		assertEquals(Material.GOLD_HELMET, ana.getInventory().getHelmet().getType());
		assertEquals(Material.GOLD_BOOTS, ana.getInventory().getBoots().getType());
		assertEquals(1500.0, dinheiro(ana));
		viu(bob, "§9Ana §7acabou de comprar um §9Full-Ouro §7na loja de armaduras.");

		bob.say("/lojaarmor");
		bob.click(7);
		viu(bob, "§cVocê precisar estar com um kit para comprar uma espada.");
		assertEquals(50000.0, dinheiro(bob));
		carl.say("/kpvp");
		carl.say("/lojaarmor");
		carl.click(1);
		viu(carl, "§aDinheiro insuficiente!");
	}

	/**
	 * Slot 1 prints only the YouTuber list, slot 7 the Pro one; the click with a sword in Ana's
	 * slot 9 must leave the menu open.
	 */
	@Test
	void requisitosButtonsPrintTheirLists() {
		CraftPlayer ana = entrar("Ana");
		ana.say("/requisitos");
		assertEquals("§e§lRequisitos", ana.getOpenMenu().getTitle());
		ana.click(1);
		viu(ana, "§7Requisitos para §7You§ctuber§7:");
		viu(ana, "§f- 500 inscritos e um video no servidor.");
		naoViu(ana, "§7Requisitos para §6Pro§7:");
		ana.say("/requisitos");
		ana.click(7);
		viu(ana, "§7Requisitos para §6Pro§7:");

		ana.getInventory().setItem(9, new ItemStack(Material.STONE_SWORD));
		ana.say("/requisitos");
		ana.click(9);
		assertEquals("§e§lRequisitos", ana.getOpenMenu().getTitle());
	}

	/**
	 * Seletor at slot 9 runs the kit and closes the menu; clicking 54 with a bowl in Ana's slot 9
	 * keeps page 2 open, and its slot 8 opens the missing-kits page.
	 */
	@Test
	void kits2RunsTheClickedKitAndTurnsThePage() {
		CraftPlayer ana = entrar("Ana", "kitpvp.kit.seletor");
		ana.say("/kits2");
		assertEquals("§aSeletor", nomes(ana.getOpenMenu()).get(9));
		ana.click(9);
		viu(ana, titulo("§6Voce selecionou o kit §7Seletor"));
		assertNull(ana.getOpenMenu());
		ana.getInventory().setItem(9, new ItemStack(Material.BOWL));
		ana.say("/kits2");
		ana.click(54);
		assertEquals("§3Seus Kits §8[§32§8]", ana.getOpenMenu().getTitle());
		ana.click(8);
		assertEquals("§4Kits que você não possui", ana.getOpenMenu().getTitle());
	}

	/**
	 * A chest item opens page 1, whose IceLord at slot 9 gives one ice; /kit opens it too, slot 8
	 * moves to page 2 with SnowMan at 9, and page 2's slot 0 comes back.
	 */
	@Test
	void chestOpensKitPageOneWhoseKitsAndArrowsWork() {
		CraftPlayer ana = entrar("Ana", "kitpvp.kit.icelord", "kitpvp.kit.snowman");
		ana.getInventory().setItem(0, new ItemStack(Material.CHEST));
		ana.hold(0);
		ana.use();
		assertEquals("§3Seus Kits §8[§31§8]", ana.getOpenMenu().getTitle());
		assertEquals("§aIceLord", nomes(ana.getOpenMenu()).get(9));
		ana.click(9);
		viu(ana, titulo("§6Voce selecionou o kit §7IceLord"));
		assertEquals(1, quantos(ana, Material.ICE));

		CraftPlayer bob = entrar("Bob", "kitpvp.kit.icelord", "kitpvp.kit.snowman");
		bob.say("/kit");
		bob.click(8);
		assertEquals("§3Seus Kits §8[§32§8]", bob.getOpenMenu().getTitle());
		assertEquals("§aSnowMan", nomes(bob.getOpenMenu()).get(9));
		bob.click(9);
		viu(bob, titulo("§6Voce selecionou o kit §7SnowMan"));
		bob.say("/kits2");
		bob.click(0);
		assertEquals("§3Seus Kits §8[§31§8]", bob.getOpenMenu().getTitle());
	}

	/**
	 * FPS at 13 replies that the unset arena is missing and closes the menu; Status at 32 prints
	 * the heading; clicking 45 with a sword in slot 9 keeps it open.
	 */
	@Test
	void warpMenuRunsTheIconsCommand() {
		CraftPlayer ana = entrar("Ana");
		ana.say("/warps");
		assertEquals("§a§lWarps", ana.getOpenMenu().getTitle());
		assertEquals("§aFPS", nomes(ana.getOpenMenu()).get(13));
		ana.click(13);
		viu(ana, "§cA arena FPS ainda não foi setada !");
		assertNull(ana.getOpenMenu());
		ana.say("/warps");
		assertEquals("§aStatus", nomes(ana.getOpenMenu()).get(32));
		ana.click(32);
		viu(ana, "§6§lSeus status");

		ana.getInventory().setItem(9, new ItemStack(Material.STONE_SWORD));
		ana.say("/warps");
		ana.click(45);
		assertEquals("§a§lWarps", ana.getOpenMenu().getTitle());
	}
}
