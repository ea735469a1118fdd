/*
 * Answers each server-list ping with the configured maximum player count and MOTD, turning every &
 * in the MOTD into § so its color codes show.
 */
package me.Listener;

import me.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;

public class Motd implements Listener
{
  public Main plugin;
  
  public Motd(Main instance)
  {
    this.plugin = instance;
  }
  
  @EventHandler
  public void Motd(ServerListPingEvent e)
  {
    int Maximo_Players = this.plugin.getConfig().getInt("Servidor.M_Players");
    e.setMaxPlayers(Maximo_Players);
    
    String MSG_Motd = this.plugin.getConfig().getString("Servidor.Motd");
    e.setMotd(MSG_Motd.replace("&", "§"));
  }
}
