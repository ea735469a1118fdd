/*
 * Runs the 1v1 command for players only. With no argument it teleports the player to the
 * configured arena spawn, clears their inventory, gives the arena items and records their name in
 * Entrar.dentro. The sair argument reverses this and rebuilds a lobby hotbar. The setspawn,
 * setloc1, setloc2 and setleave arguments store the admin's current position under the matching
 * 1v1 config section. Join and leave both rely on the same name entry in Entrar.dentro.
 */
package me.v1;

import com.connorlinfoot.titleapi.TitleAPI;

import me.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Comandos implements Listener, CommandExecutor {

	public Main plugin;

	public Comandos(Main instance) {
		this.plugin = instance;
	}

	public boolean onCommand(CommandSender sender, Command cmd,
			String CommandLabel, String[] args) {
		// Consoles and command blocks only get a message, since the code below casts the sender to
		// Player.
		if (!(sender instanceof Player)) {
			sender.sendMessage("§cComando para jogadores!");
			return true;
		}
		Player p = (Player) sender;
		if (cmd.getName().equalsIgnoreCase("1v1")) {
			if (args.length == 0) {
				// A name already listed means the player is in the arena, so they are not
				// teleported or re-equipped.
				if (Entrar.dentro.contains(p.getName())) {
					TitleAPI.sendTitle(p, 25, 25, 25, this.plugin.nome,
							"§6Voce ja esta na 1v1 !");
					return true;
				}
				// The world name comes from 1v1.spawn.world as saved by setspawn; if that world is
				// not loaded, getWorld returns null.
				World w = Bukkit.getServer().getWorld(
						(String) this.plugin.getConfig().get("1v1.spawn.world"));
				double x = this.plugin.getConfig().getDouble("1v1.spawn.x");
				double y = this.plugin.getConfig().getDouble("1v1.spawn.y");
				double z = this.plugin.getConfig().getDouble("1v1.spawn.z");
				Location spawn = new Location(w, x, y, z);
				// Pitch and yaw are stored as doubles in the config and narrowed back to float for
				// the Location.
				spawn.setPitch((float) this.plugin.getConfig().getDouble(
						"1v1.spawn.pitch"));
				spawn.setYaw((float) this.plugin.getConfig().getDouble(
						"1v1.spawn.yaw"));
				p.teleport(spawn);
				// Clearing first means Itens.darItens fills an empty inventory.
				p.getInventory().clear();
				Itens.darItens(p);
				// The entry is added only after the teleport and item grant; both the join check
				// above and sair depend on it.
				Entrar.dentro.add(p.getName());
				TitleAPI.sendTitle(p, 25, 25, 25, this.plugin.nome,
						"§6Bem-Vindo á §e1v1 §6!");
				return true;
			}
			// Subcommands are compared ignoring case, and an unrecognized argument falls through
			// to the final return without any action.
			if (args[0].equalsIgnoreCase("sair")) {
				if (!Entrar.dentro.contains(p.getName())) {
					TitleAPI.sendTitle(p, 25, 25, 25, this.plugin.nome,
							"§cVoce nao esta na 1v1 !");
					return true;
				}
				// Leaving during a duel loses it, as dying or quitting does.
				new Entrar(this.plugin).terminar(p);
				// The destination comes from the 1v1.leave section saved by setleave.
				World w = Bukkit.getServer().getWorld(
						(String) this.plugin.getConfig().get("1v1.leave.world"));
				double x = this.plugin.getConfig().getDouble("1v1.leave.x");
				double y = this.plugin.getConfig().getDouble("1v1.leave.y");
				double z = this.plugin.getConfig().getDouble("1v1.leave.z");
				Location leave = new Location(w, x, y, z);
				leave.setPitch((float) this.plugin.getConfig().getDouble(
						"1v1.leave.pitch"));
				leave.setYaw((float) this.plugin.getConfig().getDouble(
						"1v1.leave.yaw"));
				p.teleport(leave);
				p.getInventory().clear();
				Main.TirarEfeitos(p);
				// Removing the name allows the player to join again with /1v1.
				Entrar.dentro.remove(p.getName());
				TitleAPI.sendTitle(p, 25, 25, 25, this.plugin.nome,
						"§6Voce saiu da §e1v1 §6!");

				// Servidor.Vidro_HotBar becomes the pane's data value, so the configured number
				// selects which pane variant appears.
				int cor = this.plugin.getConfig()
						.getInt("Servidor.Vidro_HotBar");
				ItemStack vidro = new ItemStack(
						Material.STAINED_GLASS_PANE, 1,
						(short) cor);
				ItemMeta vidro12 = vidro.getItemMeta();
				vidro12.setDisplayName(" ");
				vidro.setItemMeta(vidro12);

				ItemStack vidro2 = new ItemStack(Material.THIN_GLASS);
				ItemMeta vidro22 = vidro2.getItemMeta();
				vidro22.setDisplayName(" ");
				vidro2.setItemMeta(vidro22);

				ItemStack kits = new ItemStack(Material.CHEST);
				ItemMeta kits1 = kits.getItemMeta();
				kits1.setDisplayName(this.plugin.getConfig()
						.getString("Servidor.Nome_Bau_Kits")
						.replace("&", "§"));
				kits.setItemMeta(kits1);

				ItemStack menu = new ItemStack(
						Material.DIAMOND);
				ItemMeta menu1 = menu.getItemMeta();
				menu1.setDisplayName(this.plugin.getConfig()
						.getString("Servidor.Nome_Diamante_Loja")
						.replace("&", "§"));
				menu.setItemMeta(menu1);

				ItemStack warps = new ItemStack(Material.COMPASS);
				ItemMeta warps1 = warps.getItemMeta();
				warps1.setDisplayName(this.plugin
						.getConfig()
						.getString("Servidor.Nome_Bussola_Warps")
						.replace("&", "§"));
				warps.setItemMeta(warps1);

				// The hotbar is symmetric: colored panes at 0, 2, 6 and 8, plain panes at 1 and 7,
				// and the chest, diamond and compass in the middle at 3, 4 and 5.
				p.getInventory().setItem(0, vidro);
				p.getInventory().setItem(1, vidro2);
				p.getInventory().setItem(2, vidro);
				p.getInventory().setItem(3, kits);
				p.getInventory().setItem(4, menu);
				p.getInventory().setItem(5, warps);
				p.getInventory().setItem(6, vidro);
				p.getInventory().setItem(7, vidro2);
				p.getInventory().setItem(8, vidro);
				return true;
			}
			if (args[0].equalsIgnoreCase("setspawn")) {
				// Without kitpvp.admin the subcommand is silently ignored; each set subcommand
				// repeats this check.
				if (!p.hasPermission("kitpvp.admin")) {
					return true;
				}
				// Each value is copied from the player's current location, and saveConfig writes
				// the section to the config file so later joins read it.
				this.plugin.getConfig().set("1v1.spawn.world",
						p.getLocation().getWorld().getName());
				this.plugin.getConfig().set("1v1.spawn.x", p.getLocation().getX());
				this.plugin.getConfig().set("1v1.spawn.y", p.getLocation().getY());
				this.plugin.getConfig().set("1v1.spawn.z", p.getLocation().getZ());
				this.plugin.getConfig().set("1v1.spawn.pitch",
						p.getLocation().getPitch());
				this.plugin.getConfig().set("1v1.spawn.yaw", p.getLocation().getYaw());
				this.plugin.saveConfig();
				TitleAPI.sendFullTitle(p, 25, 25, 25, this.plugin.nome,
						"§6Spawn da 1v1 setado !");
				return true;
			}
			// This class writes loc1 and loc2 but never reads them.
			if (args[0].equalsIgnoreCase("setloc1")) {
				if (!p.hasPermission("kitpvp.admin")) {
					return true;
				}
				this.plugin.getConfig().set("1v1.loc1.world",
						p.getLocation().getWorld().getName());
				this.plugin.getConfig().set("1v1.loc1.x", p.getLocation().getX());
				this.plugin.getConfig().set("1v1.loc1.y", p.getLocation().getY());
				this.plugin.getConfig().set("1v1.loc1.z", p.getLocation().getZ());
				this.plugin.getConfig().set("1v1.loc1.pitch",
						p.getLocation().getPitch());
				this.plugin.getConfig().set("1v1.loc1.yaw", p.getLocation().getYaw());

				this.plugin.saveConfig();
				TitleAPI.sendFullTitle(p, 25, 25, 25, this.plugin.nome,
						"§6Loc1 da 1v1 setado !");
				return true;
			}
			if (args[0].equalsIgnoreCase("setloc2")) {
				if (!p.hasPermission("kitpvp.admin")) {
					return true;
				}
				this.plugin.getConfig().set("1v1.loc2.world",
						p.getLocation().getWorld().getName());
				this.plugin.getConfig().set("1v1.loc2.x", p.getLocation().getX());
				this.plugin.getConfig().set("1v1.loc2.y", p.getLocation().getY());
				this.plugin.getConfig().set("1v1.loc2.z", p.getLocation().getZ());
				this.plugin.getConfig().set("1v1.loc2.pitch",
						p.getLocation().getPitch());
				this.plugin.getConfig().set("1v1.loc2.yaw", p.getLocation().getYaw());

				this.plugin.saveConfig();
				TitleAPI.sendFullTitle(p, 25, 25, 25, this.plugin.nome,
						"§6Loc2 da 1v1 setado !");
				return true;
			}
			if (args[0].equalsIgnoreCase("setleave")) {
				if (!p.hasPermission("kitpvp.admin")) {
					return true;
				}
				this.plugin.getConfig().set("1v1.leave.world",
						p.getLocation().getWorld().getName());
				this.plugin.getConfig().set("1v1.leave.x", p.getLocation().getX());
				this.plugin.getConfig().set("1v1.leave.y", p.getLocation().getY());
				this.plugin.getConfig().set("1v1.leave.z", p.getLocation().getZ());
				this.plugin.getConfig().set("1v1.leave.pitch",
						p.getLocation().getPitch());
				this.plugin.getConfig().set("1v1.leave.yaw",
						p.getLocation().getYaw());
				this.plugin.saveConfig();
				TitleAPI.sendFullTitle(p, 25, 25, 25, this.plugin.nome,
						"§6Leave da 1v1 setado !");
				return true;
			}
		}
		// Returning true here, as on every other path, keeps Bukkit from printing the command's
		// usage message.
		return true;
	}

}
