/*
 * Plays one 1v1 cycle: an admin sets the area's points, players enter with /1v1 and get a
 * challenge rod, and the test checks who may challenge whom, the duel loadout, and where winner
 * and loser end up.
 */
package me;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

/** The 1v1 area and its duel. */
class UmContraUmTest extends Servidor {

	@Test
	void challengeAnsweredStartsTheDuelAndTheWinnerGoesBack() {
		CraftPlayer ana = entrar("Ana", "kitpvp.admin");
		// Points are saved where Ana stands: spawn x 100.5, duel spots 90.5 and 110.5, as the x
		// asserts below expect.
		ana.say("/1v1 setleave");
		ana.move(100.5, 64, 100.5);
		ana.say("/1v1 setspawn");
		ana.move(90.5, 64, 100.5);
		ana.say("/1v1 setloc1");
		ana.move(110.5, 64, 100.5);
		ana.say("/1v1 setloc2");
		viu(ana, titulo("§6Loc2 da 1v1 setado !"));

		CraftPlayer bob = entrar("Bob");
		CraftPlayer carl = entrar("Carl");
		CraftPlayer dan = entrar("Dan");
		bob.say("/1v1");
		carl.say("/1v1");
		viu(bob, titulo("§6Bem-Vindo á §e1v1 §6!"));
		assertEquals(100.5, carl.getLocation().getX());
		ItemStack item = bob.getInventory().getItem(0);
		assertEquals(Material.BLAZE_ROD, item.getType());

		// Dan, outside the 1v1, uses a copied rod; no challenge may follow.
		dan.getInventory().setItem(0, item);
		dan.hold(0);
		dan.use(bob);
		assertEquals(0, bob.seen().stream().filter(l -> l.contains("desafiou")).count());

		bob.hold(0);
		bob.use(carl);
		viu(carl, "§eBob §6te desafiou para um 1v1 ! Clique nele com o item do 1v1 para aceitar.");
		carl.hold(0);
		carl.use(bob);
		// Accepting sends the challenger to loc1 and the challenged to loc2 with a stone sword, 35
		// soups and iron armour.
		assertEquals(90.5, bob.getLocation().getX());
		assertEquals(110.5, carl.getLocation().getX());
		assertEquals(1, quantos(carl, Material.STONE_SWORD));
		assertEquals(35, quantos(carl, Material.MUSHROOM_SOUP));
		assertEquals(Material.IRON_HELMET, bob.getInventory().getHelmet().getType());
		dan.say("/1v1");
		dan.hold(0);
		dan.use(bob);
		assertEquals(0, bob.seen().stream().filter(l -> l.contains("§eDan §6te desafiou")).count());

		// Carl dies to Bob: Bob returns to spawn with the rod and no sword, and Carl leaves the
		// 1v1.
		carl.kill(bob);
		viu(carl, "§cVoce perdeu o 1v1 para §7Bob");
		viu(bob, "§6Voce venceu o 1v1 contra §eCarl §6!");
		assertEquals(100.5, bob.getLocation().getX());
		assertEquals(Material.BLAZE_ROD, bob.getInventory().getItem(0).getType());
		assertEquals(0, quantos(bob, Material.STONE_SWORD));
		bob.use(dan);
		dan.use(bob);
		// Leaving mid-duel counts as a loss, so Bob wins.
		dan.say("/1v1 sair");
		viu(bob, "§6Voce venceu o 1v1 contra §eDan §6!");
		bob.say("/1v1 sair");
		viu(bob, titulo("§6Voce saiu da §e1v1 §6!"));
		assertEquals(Material.CHEST, bob.getInventory().getItem(3).getType());
		carl.say("/1v1 sair");
		viu(carl, titulo("§cVoce nao esta na 1v1 !"));
	}
}
