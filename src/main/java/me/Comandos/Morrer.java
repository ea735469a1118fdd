/*
 * Kills the player who runs the "morrer" command and broadcasts a config message about it.
 * Non-players and other labels fall through to false.
 */
package me.Comandos;

import me.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class Morrer implements Listener, CommandExecutor
{
  public Main plugin;

  public Morrer(Main instance) {
    this.plugin = instance;
  }

  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) { if ((sender instanceof Player)) {
      Player p = (Player)sender;
      // This compares the typed label, not the command name, so an alias other than "morrer"
      // returns false.
      if (label.equalsIgnoreCase("morrer")) {
        p.setHealth(0.0D);
        p.sendMessage(ChatColor.RED + "Voce cometeu suicidio !");
        // Mensagens.Suicidou has %morreu% replaced by the player's name and "&" turned into "§"
        // before it is sent to every player.
        Bukkit.getServer().broadcastMessage(
          this.plugin.getConfig()
          .getString("Mensagens.Suicidou")
          .replace("%morreu%", 
          p.getName())
          .replace("&", "§"));
        return true;
      }
    }
    return false;
  }
}
