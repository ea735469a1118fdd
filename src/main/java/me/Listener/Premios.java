/*
 * Rewards a player whose move ends on one of two configured prize blocks: it sets Adventure mode,
 * sends them to the world spawn and deposits the matching configured prize. Block ids and prizes
 * are read from config again on every move event.
 */
package me.Listener;

import me.Main;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class Premios implements Listener
{
  public Main plugin;
  
  public Premios(Main instance)
  {
    this.plugin = instance;
  }
  
  @EventHandler
  public void onPlayerMove(PlayerMoveEvent e)
  {
    Player p = e.getPlayer();
    
    int id1 = this.plugin.getConfig().getInt("Servidor.Bloco_Premio_Challenge");
    int id2 = this.plugin.getConfig().getInt("Servidor.Bloco_Premio_MLG");
    int premio = this.plugin.getConfig().getInt("Premios.Lava_Challenge");
    int premio2 = this.plugin.getConfig().getInt("Premios.MLG");
    if (e.getTo().getBlock().getRelative(BlockFace.DOWN).getType() == Material.getMaterial(id1))
    {
      p.setGameMode(GameMode.ADVENTURE);
      p.teleport(p.getWorld().getSpawnLocation());
      Main.money.depositPlayer(p.getName(), premio);
    }
    // The two checks are independent, so if both ids name the same block type, one move pays both
    // prizes.
    if (e.getTo().getBlock().getRelative(BlockFace.DOWN).getType() == Material.getMaterial(id2))
    {
      p.setGameMode(GameMode.ADVENTURE);
      p.teleport(p.getWorld().getSpawnLocation());
      Main.money.depositPlayer(p.getName(), premio2);
    }
  }
}
