/*
 * Lets a player with the kitpvp.admin permission, or an operator, switch PvP on or off in their
 * own world with a single "on" or "off" argument. It then shows a title to the sender and to every
 * online player. Besides the world flag, the command writes a static flag on Array: tpvp for "on"
 * and pvp for "off".
 */
package me.Comandos;

import com.connorlinfoot.titleapi.TitleAPI;

import me.Listener.Array;
import me.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class PvP implements Listener, CommandExecutor {
	public Main plugin;

	public PvP(Main instance) {
		this.plugin = instance;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("§cComando para jogadores!");
			return true;
		}
		Player p = (Player)sender;
		// Senders without the permission or op status fall through to false, as does any argument
		// other than on or off.
		if ((p.hasPermission("kitpvp.admin")) || (p.isOp())){
			if (args.length != 1){
				p.sendMessage(ChatColor.RED + "Use /pvpg on|off");
				return true;
			}
			if (args[0].equalsIgnoreCase("on")){
				// Only the sender's current world is changed. Other worlds keep their PvP setting.
				p.getWorld().setPVP(true);
				Array.tpvp = true;
				TitleAPI.sendFullTitle(p, 25, 25, 25,
						this.plugin.nome,
						"§4§lPvP ativado !");
				// The loop also reaches the sender, so they see a second title that names them
				// right after their own.
				for(Player p2 : Bukkit.getOnlinePlayers())
					TitleAPI.sendFullTitle(p2, 25, 25, 25,
							this.plugin.nome,
							"§4§lPvP ativado por §7" + p.getName());
				return true;
			}

			if (args[0].equalsIgnoreCase("off")){
				p.getWorld().setPVP(false);
				Array.pvp = false;
				TitleAPI.sendFullTitle(p, 25, 25, 25,
						this.plugin.nome,
						"§4§lPvP desativado !");
				for(Player p2 : Bukkit.getOnlinePlayers())
					TitleAPI.sendFullTitle(p2, 25, 25, 25,
							this.plugin.nome,
							"§4§lPvP desativado por §7" + p.getName());
				return true;
			}
		}
		return false;
	}
}
