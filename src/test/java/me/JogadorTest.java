/*
 * Plays the players' own commands against the test server from Servidor, and each test checks
 * messages, titles, stored files and inventories. In these tests, x.kill(y) makes x die with y as
 * the killer. Ticks run at 20 per second, so each tick count below is a number of seconds times
 * twenty.
 */
package me;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

/** The players' own commands: /morrer, /pvpg, /recraft, the warps and /status. */
class JogadorTest extends Servidor {

	@Test
	void morrerKillsAndBroadcasts() {
		CraftPlayer ana = entrar("Ana");
		CraftPlayer bob = entrar("Bob");
		// One suicide counts one death in status.yml and is announced to every other player.
		ana.say("/morrer");
		viu(ana, "§cVoce cometeu suicidio !");
		viu(bob, "§7Ana §ccometeu suicidio.");
		assertEquals(1, arquivo("status.yml").getInt("Ana.deaths"));
	}

	@Test
	void pvpgTurnsTheWorldsPvpWithTitlesToEveryone() {
		CraftPlayer ana = entrar("Ana", "kitpvp.admin");
		CraftPlayer bob = entrar("Bob");
		ana.say("/pvpg off");
		assertFalse(ana.getWorld().getPVP());
		viu(bob, titulo("§4§lPvP desativado por §7Ana"));
		viu(ana, titulo("§4§lPvP desativado !"));
		// With PvP off, the hit leaves Bob at his full 20.0 health; once PvP is turned on, the
		// same hit lowers it.
		ana.hit(bob);
		assertEquals(20.0, bob.getHealth());
		ana.say("/pvpg on");
		assertTrue(ana.getWorld().getPVP());
		viu(bob, titulo("§4§lPvP ativado por §7Ana"));
		ana.hit(bob);
		assertTrue(bob.getHealth() < 20.0);

		// Bob lacks kitpvp.admin, so his /pvpg off leaves PvP on. Calling the command with no
		// argument gets the usage line.
		bob.say("/pvpg off");
		assertTrue(ana.getWorld().getPVP());
		ana.say("/pvpg");
		viu(ana, "§cUse /pvpg on|off");
	}

	@Test
	void recraftCountsDownThenRefillsMushroomsAndBowls() {
		CraftPlayer ana = entrar("Ana", "kitpvp.kit.pvp");
		ana.say("/kpvp");
		ana.say("/recraft");
		// At 20 ticks three seconds remain, and at 60 ticks one remains. The refill lands at 80
		// ticks, putting red and brown mushrooms in slots 11 and 12 and a full stack of 64 in slot
		// 13, where soup was before.
		server.tick(20);
		viu(ana, titulo("§6Dando recraft em §e3 §6segundos !"));
		server.tick(40);
		viu(ana, titulo("§6Dando recraft em §e1 §6segundo !"));
		assertEquals(Material.MUSHROOM_SOUP, ana.getInventory().getItem(11).getType());
		server.tick(20);
		assertEquals(Material.RED_MUSHROOM, ana.getInventory().getItem(11).getType());
		assertEquals(Material.BROWN_MUSHROOM, ana.getInventory().getItem(12).getType());
		assertEquals(64, ana.getInventory().getItem(13).getAmount());
		viu(ana, titulo("§eRecraft adicionado ao seu inventario !"));

		CraftPlayer bob = entrar("Bob");
		bob.say("/recraft");
		viu(bob, "§4[Recraft] §cVoce precisa esta usando um kit para usar o recraft.");
	}

	@Test
	void statusPrintsTheStatLines() {
		CraftPlayer ana = entrar("Ana");
		// Ana kills Bob once, so her lines read one kill, no deaths, 10 XP and 100.0 money from
		// the kill reward.
		entrar("Bob").kill(ana);
		ana.clearSeen();
		ana.say("/status");
		assertEquals(Arrays.asList("§6§lSeus status", "§7Matou: §a1", "§7Morreu: §c0", "§7XP: §b10", "§7Money: §2100.0"), ana.seen());
	}

	@Test
	void setwarpThenWarpTeleportsWithTheWarpsItemsAfterThreeSeconds() {
		CraftPlayer ana = entrar("Ana", "kitpvp.admin");
		CraftPlayer bob = entrar("Bob");
		ana.move(10.5, 70, 10.5);
		ana.say("/setwarp fps");
		viu(ana, "§6Você setou a warp §fFPS");
		assertEquals(10.5, arquivo("config.yml").getDouble("Warps.FPS.X"));

		bob.say("/warp fps");
		viu(bob, "§aTeletransportando para FPS em 3 segundos! ");
		assertTrue(tem(bob, PotionEffectType.SLOW));
		// The teleport waits exactly 60 ticks. At 59 ticks Bob is still at his starting height of
		// 64, and at 60 he is at Ana's height of 70.
		server.tick(59);
		assertEquals(64.0, bob.getLocation().getY());
		server.tick(1);
		assertEquals(70.0, bob.getLocation().getY());
		viu(bob, "§aTeletransportado com sucesso !");
		assertEquals(1, quantos(bob, Material.DIAMOND_SWORD));
		assertEquals(35, quantos(bob, Material.MUSHROOM_SOUP));
		assertEquals(Material.DIAMOND_HELMET, bob.getInventory().getHelmet().getType());
		assertFalse(tem(bob, PotionEffectType.SLOW));
	}

	@Test
	void warpIsRefusedBeforeItIsSetWhileUsingAKitOrAlreadyInAWarp() {
		CraftPlayer ana = entrar("Ana", "kitpvp.admin", "kitpvp.kit.pvp");
		CraftPlayer bob = entrar("Bob");
		bob.say("/warp kb");
		viu(bob, "§cA warp KB ainda não foi setada !");
		bob.say("/warp");
		viu(bob, "§cUse /warp <warp>");
		ana.say("/setwarp kb");
		bob.say("/warp kb");
		server.tick(60);
		// A warp used once counts as being in a warp, so a second /warp is refused. Ana, who holds
		// a kit, cannot warp at all.
		bob.say("/warp kb");
		viu(bob, "§cVocê já está em uma warp !");
		ana.say("/kpvp");
		ana.say("/warp kb");
		viu(ana, "§cVocê já escolheu um kit !");
	}
}
