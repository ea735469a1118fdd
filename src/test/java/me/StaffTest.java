/*
 * Exercises the staff commands and the mute against a server Servidor starts for each test: a
 * staffer holds kitpvp.admin, acts on other players by command or by a hotbar tool used on them,
 * and the tests check the lines each player sees, the player's state, and the records saved in
 * acontecimentos.yml. The last two tests run tables of commands for denial and usage messages.
 */
package me;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

/** The staff commands and the mute. */
class StaffTest extends Servidor {

	@Test
	void adminModeHandsOutToolsThatActOnTheRightClickedPlayer() {
		CraftPlayer ana = entrar("Ana", "kitpvp.admin");
		CraftPlayer bob = entrar("Bob");
		ana.say("/admin on");
		viu(ana, "§aVoce entrou no modo admin.");
		assertEquals(GameMode.CREATIVE, ana.getGameMode());
		assertEquals(Material.STICK, ana.getInventory().getItem(0).getType());

		ana.hold(8);
		ana.use(bob);
		assertSame(bob.getInventory(), ana.getOpenMenu());
		ana.closeInventory();
		ana.hold(1);
		ana.use(bob);
		viu(ana, "§7Informaçoes do jogador: §6Bob");
		ana.hold(2);
		ana.use(bob);
		viu(ana, "§7Cogumelos do jogador: §6Bob");
		ana.hold(4);
		ana.use(bob);
		assertEquals(2.0, bob.getVelocity().getY());
		ana.hold(3);
		ana.use(bob);
		viu(ana, "§aJogador preso com sucesso.");
		assertEquals(75.0, bob.getLocation().getY());
		assertEquals(Material.BEDROCK, bob.getWorld().getBlockAt(0, 74, 0).getType());
		ana.hold(5);
		ana.use(bob);
		viu(ana, "§6Voce Testou se o Jogador: §7Bob §6é Auto-Soup");
		server.tick(25);
		assertEquals(Material.MUSHROOM_SOUP, bob.getInventory().getItem(10).getType());

		// Dropping the slot 1 tool must leave it in place; /admin off restores survival and takes
		// the tools.
		ana.hold(1);
		ana.drop();
		assertEquals(Material.PAPER, ana.getInventory().getItem(1).getType());
		ana.say("/admin off");
		viu(ana, "§cVoce saiu do modo admin.");
		assertEquals(GameMode.SURVIVAL, ana.getGameMode());
		assertEquals(0, quantos(ana, Material.PAPER));
	}

	/**
	 * The alert is broadcast, so Bob sees it, and saved under Alertados.Bob with reason and
	 * staffer.
	 */
	@Test
	void alertaIsBroadcastAndKept() {
		CraftPlayer ana = entrar("Ana", "kitpvp.admin");
		CraftPlayer bob = entrar("Bob");
		ana.say("/alerta Bob hack");
		viu(bob, "§cBob recebeu um alerta de §7Ana");
		viu(ana, "§aAlerta de §7Ana §aenviado. Motivo: §7hack");
		YamlConfiguration arquivo = arquivo("acontecimentos.yml");
		assertEquals("hack", arquivo.getString("Alertados.Bob.motivo"));
		assertEquals("Ana", arquivo.getString("Alertados.Bob.staffer"));
	}

	/**
	 * Only staff see reports; with no reason the line says sem motivo and the file Sem motivo,
	 * overwriting Bob's earlier entry. With no staff online a report is still saved.
	 */
	@Test
	void reportReachesTheStaffAndIsKept() {
		CraftPlayer sara = entrar("Sara", "kitpvp.admin");
		CraftPlayer ana = entrar("Ana");
		CraftPlayer bob = entrar("Bob");
		ana.say("/report Bob voa muito");
		viu(ana, "§aSeu report foi enviado para a staff.");
		viu(sara, "§cAna §7reportou §cBob §7por §cvoa muito");
		naoViu(bob, "§cAna §7reportou §cBob §7por §cvoa muito");
		assertEquals("voa muito", arquivo("acontecimentos.yml").getString("Reportados.Bob.motivo"));
		assertEquals("Ana", arquivo("acontecimentos.yml").getString("Reportados.Bob.reportador"));

		ana.say("/report Bob");
		viu(sara, "§cAna §7reportou §cBob §7sem motivo");
		assertEquals("Sem motivo", arquivo("acontecimentos.yml").getString("Reportados.Bob.motivo"));

		sara.quit();
		bob.say("/report Ana xinga");
		assertEquals("xinga", arquivo("acontecimentos.yml").getString("Reportados.Ana.motivo"));
	}

	/**
	 * At tick 10 Rei da Mesa has been announced once and Mae da Rua not yet; by tick 220 the first
	 * has repeated and the second has appeared.
	 */
	@Test
	void eventBroadcastsRepeat() {
		CraftPlayer ana = entrar("Ana", "kitpvp.admin");
		ana.say("/rdminiciar 10");
		ana.say("/mdriniciar 20");
		server.tick(10);
		assertEquals(1, Collections.frequency(ana.seen(), "§6[Evento] §eRei da Mesa vai comecar ! Use §6/warp rdm"));
		naoViu(ana, "§6[Evento] §eMae da Rua vai comecar ! Use §6/warp mdr");
		server.tick(210);
		assertEquals(2, Collections.frequency(ana.seen(), "§6[Evento] §eRei da Mesa vai comecar ! Use §6/warp rdm"));
		viu(ana, "§6[Evento] §eMae da Rua vai comecar ! Use §6/warp mdr");
	}

	/**
	 * /f adds the name to F's static testado list, read through this server's plugin class loader.
	 */
	@Test
	void fMarksThePlayerAsTested() throws Exception {
		CraftPlayer ana = entrar("Ana", "kitpvp.admin");
		entrar("Bob");
		ana.say("/f Bob");
		List<String> testado = estatico("me.Comandos.F", "testado");
		assertEquals(Collections.singletonList("Bob"), testado);
	}

	/**
	 * The kick reason keeps its spaces; both commands disconnect and save the reason, but only the
	 * ban makes a later join return null.
	 */
	@Test
	void kickAndBanRemoveThePlayerAndAreKept() {
		CraftPlayer ana = entrar("Ana", "kitpvp.admin");
		CraftPlayer bob = entrar("Bob");
		CraftPlayer carl = entrar("Carl");
		ana.say("/kick Bob spam total");
		viu(bob, "[kicked] §cVoce foi kikado. Motivo: §7spam total");
		viu(ana, "§cBob §7foi kikado por §cAna");
		assertFalse(bob.isOnline());
		assertEquals("spam total", arquivo("acontecimentos.yml").getString("Kickados.Bob.motivo"));

		ana.say("/ban Carl cheat");
		viu(carl, "[kicked] §cVoce foi banido. Motivo: §7cheat");
		assertNull(server.join("Carl"));
		assertEquals("cheat", arquivo("acontecimentos.yml").getString("Banidos.Carl.motivo"));
		assertTrue(server.join("Bob") != null);
	}

	/**
	 * The file keeps 5, and 100 ticks (5 seconds at 20 a second) lift the mute; until then Bob's
	 * chat is cancelled, so Ana never sees it.
	 */
	@Test
	void tempmuteCancelsChatUntilTheTimeRunsOut() {
		CraftPlayer ana = entrar("Ana", "kitpvp.admin");
		CraftPlayer bob = entrar("Bob");
		ana.say("/tempmute Bob flood 5");
		viu(ana, "§cJogador mutado !");
		viu(bob, "§cVoce foi mutado por §75 §csegundos. Motivo: §7flood");
		assertEquals(5, arquivo("acontecimentos.yml").getInt("Mutados.Bob.tempo"));
		bob.say("oi");
		viu(bob, "§6§lKitPvP §cVoce esta mutado !");
		naoViu(ana, "<Bob> oi");
		server.tick(100);
		viu(bob, "§6§lKitPvP §cVoce ja pode falar !");
		bob.say("oi");
		viu(ana, "<Bob> oi");
	}

	/**
	 * clearSeen before each case ties the expected line to that command alone, as each command
	 * words its denial differently.
	 */
	@Test
	void staffCommandsRefusePlayersWithoutPermission() {
		CraftPlayer bob = entrar("Bob");
		entrar("Carl");
		String[][] casos = {
			{"/admin on", "§cVocê nao te permissão para usar este comando."},
			{"/alerta Carl x", "§cSem permissao !"},
			{"/kick Carl x", "§cSem permissao."},
			{"/tempmute Carl x 5", "§4Voce nao tem permissao"},
			{"/ban Carl x", "§4Voce nao tem permissao"},
			{"/f Carl", "§4Sem permissao."},
			{"/rdminiciar 5", "§cSem permissao !"},
			{"/mdriniciar 5", "§cSem permissao !"},
			{"/setwarp fps", "§cVocê não tem permissão."},
		};
		for (String[] caso : casos) {
			bob.clearSeen();
			bob.say(caso[0]);
			viu(bob, caso[1]);
		}
	}

	/**
	 * Zed is never online: alerta answers with its usage line even with a reason, while kick,
	 * tempmute and f report the missing player.
	 */
	@Test
	void staffCommandsAskForTheirArguments() {
		CraftPlayer ana = entrar("Ana", "kitpvp.admin");
		String[][] casos = {
			{"/admin", "§4Uso correto: /admin on|off"},
			{"/alerta Zed", "§cUtilize /alerta <jogador> <motivo>"},
			{"/alerta Zed x", "§cUtilize /alerta <jogador> <motivo>"},
			{"/report", "§cUse: /report [jogador] [motivo]"},
			{"/kick Zed", "§3[F_Kits] §bUse /kick <jogador> <motivo>"},
			{"/kick Zed x", "§3[F_Kits] §bJogador nao encontrado."},
			{"/tempmute Zed x", "§cUse /tempmute <jogador> <motivo> <tempo>"},
			{"/tempmute Zed x 5", "§cJogador inexistente !"},
			{"/ban Zed", "§cUse /ban <jogador> <motivo>"},
			{"/f", "§cUse /f <jogador>"},
			{"/f Zed", "§cJogador inexistente !"},
			{"/rdminiciar", "§cUse /rdminiciar <tempo>"},
			{"/setwarp", "§cUse /setwarp <nome>"},
		};
		for (String[] caso : casos) {
			ana.clearSeen();
			ana.say(caso[0]);
			viu(ana, caso[1]);
		}
	}
}
