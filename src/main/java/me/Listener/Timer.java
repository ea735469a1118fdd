/*
 * Schedules a one-off payout: after Timer.Tempo seconds, Main.money credits the player Timer.XP
 * and Timer.Mensagem is sent with {money} and {tempo} filled in. A Timer must be constructed first
 * so that the static plugin field is set before iniciar runs.
 */
package me.Listener;

import me.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class Timer implements Listener {

	public static Main plugin;

	public Timer(Main instance) {
		this.plugin = instance;
	}

	// Timer do Money Passivo
	public static void iniciar(final Player p) {
		int tempo = plugin.getConfig().getInt("Timer.Tempo");
		final int premio = plugin.getConfig().getInt("Timer.XP");
		// The delay is in ticks at 20 per second, so a Tempo of 30 waits 600 ticks.
		Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {

			@Override
			public void run() {
				Main.money.depositPlayer(p.getName(), premio);
				p.sendMessage(plugin.getConfig().getString("Timer.Mensagem").replace("&", "§").replace("{money}", String.valueOf(premio)).replace("{tempo}", String.valueOf(tempo)));
			}

		}, tempo * 20L);

	}

}
