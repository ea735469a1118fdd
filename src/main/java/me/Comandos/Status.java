/*
 * Sends a player a configurable stats summary for the status command. Each line of the config list
 * Mensagens.Status is sent in order, with & turned into colour codes and placeholders filled with
 * kills, deaths, XP and money; an empty list sends nothing.
 */
package me.Comandos;

import me.Listener.Board;
import me.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class Status implements Listener, CommandExecutor {

	public Main plugin;

	public Status(Main instance) {
		plugin = instance;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {

		if (!(sender instanceof Player)) {
			sender.sendMessage("§cComando para jogadores!");
			return true;
		}
		Player p = (Player) sender;

		if (cmd.getName().equalsIgnoreCase("status")) {


			for (String msg : plugin.getConfig().getStringList("Mensagens.Status")) {
				// Placeholders map {matou} to kills, {morreu} to deaths, {xp} to XP and {money} to
				// the balance, all read fresh each run.
				p.sendMessage(msg.replace("&", "§").replace("{matou}", String.valueOf(Board.getKills(p))).replace("{morreu}", String.valueOf(Board.getDeaths(p))).replace("{xp}", String.valueOf(Board.getXP(p))).replace("{money}", String.valueOf(Main.money.getBalance(p.getName()))));
			}
			return true;
		}

		return true;
	}
}
