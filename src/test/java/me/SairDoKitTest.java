/*
 * Checks that dying or quitting releases a kit or warp so another can be chosen, that play-time
 * pay lands on its exact tick, and that the fiftieth straight kill is announced.
 */
package me;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

/** Leaving a kit or warp on death and quit, the passive money timer and killstreak 50. */
class SairDoKitTest extends Servidor {

	@Test
	void deathFreesTheKit() {
		CraftPlayer ana = entrar("Ana", "kitpvp.kit.pvp", "kitpvp.kit.icelord");
		ana.say("/kpvp");
		// A death with no killer must free the PvP kit, or /icelord would be refused.
		ana.kill(null);
		ana.say("/icelord");
		viu(ana, titulo("§6Voce selecionou o kit §7IceLord"));
		assertEquals(1, quantos(ana, Material.ICE));
	}

	@Test
	void quitFreesTheWarp() {
		CraftPlayer ana = entrar("Ana", "kitpvp.admin");
		ana.say("/setwarp fps");
		ana.say("/setwarp kb");
		CraftPlayer bob = entrar("Bob");
		bob.say("/warp fps");
		server.tick(60);
		// After quitting mid-warp, Bob must be able to take another warp and get its item.
		bob.quit();
		bob = entrar("Bob");
		bob.say("/warp kb");
		server.tick(60);
		viu(bob, "§aTeletransportado com sucesso !");
		assertEquals(Material.STICK, bob.getInventory().getItem(0).getType());
	}

	@Test
	void timerPaysAfterTheConfiguredTime() {
		CraftPlayer ana = entrar("Ana");
		// Pay comes at tick 6000, not 5999: 50 money for 300 seconds, at 20 ticks a second.
		server.tick(5999);
		assertEquals(0.0, dinheiro(ana));
		server.tick(1);
		assertEquals(50.0, dinheiro(ana));
		viu(ana, "§aVoce ganhou §250 §ade money por jogar §2300 §asegundos !");
	}

	@Test
	void fiftiethKillInARowIsAnnouncedWithItsOwnText() {
		CraftPlayer ana = entrar("Ana");
		CraftPlayer bob = entrar("Bob");
		for (int i = 0; i < 50; i++) {
			bob.kill(ana);
		}
		viu(bob, "§6Ana §eesta com §650 §ekills seguidas !");
	}
}
