/*
 * Handles /f for kitpvp.admin players. With no argument it sends the configured Mensagens.f text.
 * With an online player's name it appends that name to the shared testado list and copies the
 * player's coordinates, pitch and yaw into a Location that has no world.
 */
package me.Comandos;

import java.util.ArrayList;

import me.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class F implements Listener, CommandExecutor {
    public Main plugin;

    public F(Main instance) {
        this.plugin = instance;
    }

    /**
     * The list is static, so all F instances share it, and each successful /f appends the name, so
     * repeats add duplicates.
     */
    public static ArrayList<String> testado = new ArrayList();

    public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("§cComando para jogadores!");
            return true;
        }
        Player p = (Player) sender;
        if (cmd.getName().equalsIgnoreCase("f")) {
            if (!p.hasPermission("kitpvp.admin")) {
                p.sendMessage("§4Sem permissao.");
                return true;
            }
            if (args.length == 0) {
                p.sendMessage(this.plugin.getConfig().getString("Mensagens.f").replace("&", "§"));
                return true;
            }
            Player p2 = Bukkit.getPlayer(args[0]);
            if (p2 == null) {
                p.sendMessage("§cJogador inexistente !");
                return true;
            }
            testado.add(p2.getName());
            double X = p2.getLocation().getX();
            double Y = p2.getLocation().getY();
            double Z = p2.getLocation().getZ();
            float Pitch = p2.getLocation().getPitch();
            float Yaw = p2.getLocation().getYaw();

            // The world is null, so this Location holds only the coordinates and facing.
            Location spawn = new Location(null, X, Y, Z);
            spawn.setPitch(Pitch);
            spawn.setYaw(Yaw);
        }
        return true;
    }
}
