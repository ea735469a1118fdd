/*
 * Covers each kit command and each kit's ability through the test server from Servidor. A kit test
 * gives a player one kitpvp.kit permission, runs the command, then checks titles, effects, items
 * and timers. In these tests, x.kill(y) makes x die with y as the killer, and 20 ticks make one
 * second.
 */
package me;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/** The kit commands and the kits' abilities. */
class KitsTest extends Servidor {

	/**
	 * The columns are the command, the permission suffix, the name shown in the title, an item the
	 * kit must contain and the exact soup count. The snow command needs kitpvp.kit.snowman, so for
	 * that kit the command and the permission differ.
	 */
	@ParameterizedTest
	@CsvSource({
		"kpvp, pvp, PvP, STONE_SWORD, 35",
		"kpotion, potion, Potion, POTION, 32",
		"berserker, berserker, Berserker, STONE_SWORD, 35",
		"burstmaster, burstmaster, BurstMaster, GOLD_HOE, 34",
		"gladiator, gladiator, Gladiator, IRON_FENCE, 34",
		"icelord, icelord, IceLord, ICE, 34",
		"ironman, ironman, IronMan, SKULL_ITEM, 34",
		"madman, madman, MadMan, GHAST_TEAR, 34",
		"seletor, seletor, Seletor, CHEST, 34",
		"snow, snowman, SnowMan, STONE_SWORD, 35",
	})
	void kitCommandHandsOutItsKit(String comando, String permissao, String nome, Material especial, int sopas) {
		CraftPlayer ana = entrar("Ana", "kitpvp.kit." + permissao);
		ana.say("/" + comando);
		viu(ana, titulo("§6Voce selecionou o kit §7" + nome));
		// Every kit puts the player in adventure mode with one stone sword and an iron chestplate.
		// Kits whose special item is not the sword get 34 soups instead of 35, and Potion gets 32.
		assertEquals(GameMode.ADVENTURE, ana.getGameMode());
		assertEquals(1, quantos(ana, Material.STONE_SWORD));
		assertTrue(quantos(ana, especial) >= 1);
		assertEquals(Material.IRON_CHESTPLATE, ana.getInventory().getChestplate().getType());
		assertEquals(sopas, quantos(ana, Material.MUSHROOM_SOUP));
	}

	@Test
	void kitIsRefusedWithoutPermissionOrWhileAnotherIsInUse() {
		CraftPlayer ana = entrar("Ana", "kitpvp.kit.pvp");
		ana.say("/icelord");
		// A missing permission gives nothing. A second kit while one is in use is refused and adds
		// no second sword, and Bob, without permission, gets no helmet.
		viu(ana, "§cVoce nao tem permissao para usar este kit !");
		assertEquals(0, quantos(ana, Material.ICE));
		ana.say("/kpvp");
		ana.clearSeen();
		ana.say("/kpvp");
		viu(ana, titulo("§cVoce ja esta usando um kit !"));
		assertEquals(1, quantos(ana, Material.STONE_SWORD));
		CraftPlayer bob = entrar("Bob");
		bob.say("/kpvp");
		assertNull(bob.getInventory().getHelmet());
	}

	@Test
	void berserkerIsBuffedForAWhileAfterAKill() {
		CraftPlayer ana = entrar("Ana", "kitpvp.kit.berserker");
		CraftPlayer bob = entrar("Bob");
		ana.say("/berserker");
		// Ana's kill turns on strength; 220 ticks later, eleven seconds, it is gone and a message
		// says so.
		bob.kill(ana);
		viu(ana, "§cSua SEDE POR SANGUE foi ativada!");
		assertTrue(tem(ana, PotionEffectType.INCREASE_DAMAGE));
		server.tick(220);
		viu(ana, "§cSua SEDE POR SANGUE foi desativada!");
		assertFalse(tem(ana, PotionEffectType.INCREASE_DAMAGE));
	}

	@Test
	void burstmasterThrowsAFireballOnlyInPvpAreasWithACooldown() {
		CraftPlayer ana = entrar("Ana", "kitpvp.kit.burstmaster");
		CraftPlayer bob = entrar("Bob");
		ana.say("/burstmaster");
		ana.hold(1);
		bob.move(0.5, 64, 6.5);
		// The ability is refused while the world's PvP is off. Once PvP is on, the fireball kills
		// Bob six blocks away within 10 ticks and leaves Ana at 10.0 health.
		ana.getWorld().setPVP(false);
		ana.use();
		viu(ana, "§cVocê só pode usar esta habilidade em areas com PvP.");
		ana.getWorld().setPVP(true);
		ana.use();
		viu(ana, "§6Granada jogada!");
		server.tick(10);
		assertEquals(1, arquivo("status.yml").getInt("Bob.deaths"));
		assertEquals(10.0, ana.getHealth());
		ana.clearSeen();
		ana.use();
		// Half a second after the throw, the cooldown message starts with four remaining.
		assertTrue(ana.seen().get(0).startsWith("§cFaltam 4"), ana.seen().toString());
	}

	@Test
	void icelordFreezesPlayersNear() {
		CraftPlayer ana = entrar("Ana", "kitpvp.kit.icelord");
		CraftPlayer bob = entrar("Bob");
		ana.say("/icelord");
		bob.move(2.5, 64, 0.5);
		ana.hold(1);
		ana.use();
		viu(ana, "§cIceLord ativado.");
		server.tick(1);
		// One tick after use, Bob, two blocks away, is frozen: his move is undone and his X stays
		// at 2.5. The freeze message is sent only once across several moves, a second use is
		// refused, and after 130 more ticks he moves freely.
		bob.move(8.5, 64, 8.5);
		viu(bob, "§6Voce foi congelado por um IceLord");
		assertEquals(2.5, bob.getLocation().getX());
		ana.use();
		viu(ana, "§cEspere o cooldown acabar.");
		bob.move(8.5, 64, 8.5);
		assertEquals(1, Collections.frequency(bob.seen(), "§6Voce foi congelado por um IceLord"));
		server.tick(130);
		bob.move(8.5, 64, 8.5);
		assertEquals(8.5, bob.getLocation().getX());
	}

	@Test
	void ironmanGetsAnIngotPerKillAndAWorkbench() {
		CraftPlayer ana = entrar("Ana", "kitpvp.kit.ironman");
		CraftPlayer bob = entrar("Bob");
		ana.say("/ironman");
		bob.kill(ana);
		// The ingot for the kill lands in slot 4, and the item in slot 1 opens a crafting table.
		assertEquals(Material.IRON_INGOT, ana.getInventory().getItem(4).getType());
		viu(ana, "§7Você recebeu um ferro por matar §bBob");
		ana.hold(1);
		ana.use();
		assertEquals("container.crafting", ana.getOpenMenu().getTitle());
	}

	@Test
	void madmanWeakensPlayersByDistance() {
		CraftPlayer ana = entrar("Ana", "kitpvp.kit.madman");
		CraftPlayer bob = entrar("Bob");
		CraftPlayer carl = entrar("Carl");
		ana.say("/madman");
		bob.move(4.5, 64, 0.5);
		// Bob and Carl stand at different distances and get 50% and 60%; Bob's weakness has
		// amplifier 1.
		carl.move(0.5, 64, 3.0);
		ana.hold(1);
		ana.use();
		viu(ana, "§cMadMan Ativado.");
		server.tick(1);
		viu(bob, "§cEfeito do MadMan em 50%");
		assertEquals(1, efeito(bob, PotionEffectType.WEAKNESS).getAmplifier());
		viu(carl, "§cEfeito do MadMan em 60%");

		ana.use();
		bob.clearSeen();
		server.tick(1);
		// A second use during the effect adds no second message per tick. After Ana dies, her
		// effect stops reaching Bob.
		assertEquals(Collections.singletonList("§cEfeito do MadMan em 50%"), bob.seen());
		ana.kill(null);
		server.tick(1);
		bob.clearSeen();
		server.tick(1);
		naoViu(bob, "§cEfeito do MadMan em 50%");
	}

	@Test
	void seletorChestOpensThePotionMenuWithACooldown() {
		CraftPlayer ana = entrar("Ana", "kitpvp.kit.seletor");
		ana.say("/seletor");
		ana.hold(1);
		ana.use();
		assertEquals("§6Potion Seletor", ana.getOpenMenu().getTitle());
		// Slot 10 of the menu gives regeneration. The chest then waits 700 ticks, 35 seconds,
		// before it can be used again.
		ana.click(10);
		viu(ana, "§3Voce escolheu o efeito de regeneraçao !");
		assertTrue(tem(ana, PotionEffectType.REGENERATION));
		ana.use();
		viu(ana, "§cEspere para usar novamente.");
		server.tick(700);
		viu(ana, "§bVoce ja pode usar o Seletor.");
	}

	@Test
	void snowmanIsRegeneratedAndFastOnSnow() {
		CraftPlayer ana = entrar("Ana", "kitpvp.kit.snowman");
		ana.say("/snow");
		// Standing on a snow block, the block below the feet at Y 63, gives regeneration and speed
		// at amplifier 1, which is level II.
		ana.getWorld().getBlockAt(3, 63, 3).setType(Material.SNOW_BLOCK);
		ana.move(3.5, 64, 3.5);
		assertEquals(1, efeito(ana, PotionEffectType.REGENERATION).getAmplifier());
		assertEquals(1, efeito(ana, PotionEffectType.SPEED).getAmplifier());
	}
}
