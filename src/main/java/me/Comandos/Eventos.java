/*
 * Lets kitpvp.admin players start one of two repeating broadcasts, /rdminiciar and /mdriniciar,
 * each of which sends every line of its config list (Eventos.RDM or Eventos.MDR) to all players.
 * The two branches share the same logic and differ only in the list and the task-id field they
 * use. Senders that are not players are ignored without a message.
 */
package me.Comandos;

import me.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

/**
 * Starts repeating broadcasts of config lists. Starting an event again replaces its earlier task.
 */
public class Eventos implements Listener, CommandExecutor {
    public Main plugin;
    /**
     * Scheduler task ids of the running broadcasts; -1 means none has been scheduled yet.
     */
    int rdm = -1;
    int mdr = -1;

    public Eventos(Main instance) {
        this.plugin = instance;
    }

    public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {
        if (!(sender instanceof Player)) {
            return true;
        }
        Player p = (Player) sender;
        if (cmd.getName().equalsIgnoreCase("rdminiciar")) {
            if (!p.hasPermission("kitpvp.admin")) {
                p.sendMessage("§cSem permissao !");
                return true;
            }
            if (args.length == 0) {
                p.sendMessage("§cUse /rdminiciar <tempo>");
                return true;
            }
            int tempo = 0;
            // The value is the initial delay in ticks, after which the broadcast repeats every 210
            // ticks (10.5 seconds).
            try {
                tempo = Integer.parseInt(args[0]);
            } catch (NumberFormatException e) {
                p.sendMessage("§cUse /rdminiciar <tempo>");
                return true;
            }
            // The previous task is cancelled by id before the new one is scheduled, so this
            // instance keeps at most one RDM broadcast running.
            Bukkit.getScheduler().cancelTask(rdm);
            rdm = Bukkit.getScheduler().scheduleSyncRepeatingTask(this.plugin, new Runnable() {
                public void run() {
                    // The list is read from the config on every run, so changes to the loaded
                    // config appear at the next broadcast.
                    for (String msg : Eventos.this.plugin.getConfig().getStringList("Eventos.RDM")) {
                        Bukkit.broadcastMessage(msg.replace("&", "§"));
                    }
                }
            }, tempo, 210L);
        }
        if (cmd.getName().equalsIgnoreCase("mdriniciar")) {
            if (!p.hasPermission("kitpvp.admin")) {
                p.sendMessage("§cSem permissao !");
                return true;
            }
            if (args.length == 0) {
                p.sendMessage("§cUse /mdriniciar <tempo>");
                return true;
            }
            int tempo = 0;
            try {
                tempo = Integer.parseInt(args[0]);
            } catch (NumberFormatException e) {
                p.sendMessage("§cUse /mdriniciar <tempo>");
                return true;
            }
            // Same replace-then-schedule order as for RDM, using the mdr id.
            Bukkit.getScheduler().cancelTask(mdr);
            mdr = Bukkit.getScheduler().scheduleSyncRepeatingTask(this.plugin, new Runnable() {
                public void run() {
                    for (String msg : Eventos.this.plugin.getConfig().getStringList("Eventos.MDR")) {
                        Bukkit.broadcastMessage(msg.replace("&", "§"));
                    }
                }
            }, tempo, 210L);
        }
        return true;
    }
}
