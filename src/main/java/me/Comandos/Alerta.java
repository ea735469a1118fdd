/*
 * Lets staff warn a player and lets any player report another, storing both through
 * Files.getAcontecimentos(). /alerta needs kitpvp.admin and an online target; it broadcasts the
 * warning to the server and records a reason and the staff member's name under Alertados.<name>.
 * /report records the reason and the reporter under Reportados.<name>, confirms to the reporter
 * and sends configured lines to every online player holding kitpvp.admin.
 */
package me.Comandos;

import me.Listener.Files;
import me.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

/**
 * Handles /alerta and /report, for players only.
 */
public class Alerta implements Listener, CommandExecutor {
    public Main plugin;

    public Alerta(Main instance) {
        this.plugin = instance;
    }

    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("§cComando para jogadores!");
            return true;
        }
        Player p = (Player) sender;

        if (cmd.getName().equalsIgnoreCase("alerta")) {
            if (!p.hasPermission("kitpvp.admin")) {
                p.sendMessage("§cSem permissao !");
                return true;
            }
            if (args.length < 2) {
                p.sendMessage("§cUtilize /alerta <jogador> <motivo>");
                return true;
            }

            // Bukkit.getPlayer matches online players only, so an offline name gives null and the
            // usage message.
            Player p2 = Bukkit.getPlayer(args[0]);
            // Only args[1] is kept, so "/alerta Bob uses fly" stores the reason "uses".
            String motivo = args[1];

            if ((p2 == null) || (motivo == null)) {
                p.sendMessage("§cUtilize /alerta <jogador> <motivo>");
                return true;
            }
            Bukkit.broadcastMessage("§c" + p2.getName() + " recebeu um alerta de §7" + p.getName());
            // As with reports, the name's key is set to null before the new motivo and staffer are
            // written and saved.
            Files.getAcontecimentos().set("Alertados." + p2.getName(), null);
            Files.getAcontecimentos().set("Alertados." + p2.getName() + ".motivo", motivo);
            Files.getAcontecimentos().set("Alertados." + p2.getName() + ".staffer", p.getName());
            Files.getAcontecimentos().save();
            // The confirmation goes to the staff member who issued the warning, with {staffer} and
            // {motivo} filled in.
            p.sendMessage(this.plugin.getConfig().getString("Mensagens.Alerta").replace("&", "§").replace("{staffer}", p.getName()).replace("{motivo}", motivo));
        }
        if (cmd.getName().equalsIgnoreCase("report")) {
            if (args.length >= 1) {
                // The reported name is used as typed, with no check that such a player exists.
                String ReportName = args[0];
                String ReportReson = "";
                // Joins args 1 to the end with single spaces, so "/report Bob uses fly" gives
                // "uses fly". With only a name the reason stays the empty literal and is stored as
                // "Sem motivo".
                for (int i = 1; i <= args.length - 1; i++) {
                    ReportReson = ReportReson + args[i];
                    if (i != args.length - 1) {
                        ReportReson = ReportReson + " ";
                    }
                }
                p.sendMessage(this.plugin.getConfig().getString("Mensagens.Reportado").replace("&", "§"));
                // The report is kept once, whether or not an admin is online: one entry per
                // reported name, holding the latest reporter.
                Files.getAcontecimentos().set("Reportados." + ReportName, null);
                Files.getAcontecimentos().set("Reportados." + ReportName + ".motivo", ReportReson != "" ? ReportReson : "Sem motivo");
                Files.getAcontecimentos().set("Reportados." + ReportName + ".reportador", p.getName());
                Files.getAcontecimentos().save();
                // Admins get the Report.CMotivo lines, with %motivo%, %reportou% and %reportado%
                // filled in, when a reason was given. Otherwise they get the Report.SMotivo lines,
                // which carry no reason.
                for (Player player : this.plugin.getServer().getOnlinePlayers()) {
                    if (player.hasPermission("kitpvp.admin")) {
                        if (ReportReson != "") {
                            for (String report1 : this.plugin.getConfig().getStringList("Report.CMotivo")) {
                                player.sendMessage(report1.replace("&", "§").replace("%motivo%", ReportReson).replace("%reportou%", p.getName()).replace("%reportado%", ReportName));
                            }
                        } else {
                            for (String report2 : this.plugin.getConfig().getStringList("Report.SMotivo")) {
                                player.sendMessage(report2.replace("&", "§").replace("%reportou%", p.getName()).replace("%reportado%", ReportName));
                            }
                        }
                    }
                }
            } else {
                sender.sendMessage("§cUse: /report [jogador] [motivo]");
            }
        }
        return true;
    }

}
