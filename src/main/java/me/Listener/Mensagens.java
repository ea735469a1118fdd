/*
 * Sets join and quit messages from config, blocks hunger loss and rain, and pays or charges money
 * on each player death through Main.money. Config messages get their %entrou%, %saiu%, %matou% or
 * %morreu% placeholder filled with a player name, and each & becomes § so color codes render.
 */
package me.Listener;

import me.Main;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.ItemStack;

public class Mensagens implements Listener
{
  public Main plugin;
  
  public Mensagens(Main instance)
  {
    this.plugin = instance;
  }
  
  @EventHandler
  public void quandoEntrar(PlayerJoinEvent e)
  {
    Player p = e.getPlayer();
    String Msg_Join = this.plugin.getConfig().getString("Mensagens.Entrou");
    e.setJoinMessage(Msg_Join.replace("%entrou%", p.getName()).replace("&", "§"));
  }
  
  @EventHandler
  public void quandoSair(PlayerQuitEvent e)
  {
    Player p = e.getPlayer();
    String Msg_Leave = this.plugin.getConfig().getString("Mensagens.Saiu");
    e.setQuitMessage(Msg_Leave.replace("%saiu%", p.getName()).replace("&", "§"));
  }
  
  /**
   * Cancels every food-level change, so hunger never drops and eating does not raise it either.
   */
  @EventHandler
  public void semFome(FoodLevelChangeEvent e)
  {
    e.setCancelled(true);
  }
  
  @EventHandler(priority=EventPriority.NORMAL)
  public void chuva(WeatherChangeEvent e)
  {
    // toWeatherState is true only for a change into rain, so rain is blocked while clearing still
    // goes through.
    if (e.toWeatherState()) {
      e.setCancelled(true);
    }
  }
  
  /**
   * Sums stack sizes of material m over every inventory slot, skipping null slots; stacks of 64
   * and 10 give 74.
   */
  public static int getAmount(Player p, Material m)
  {
    int amount = 0;
    for (ItemStack item : p.getInventory().getContents())
    {
      if ((item != null) && (item.getType() == m) && (item.getAmount() > 0)) {
        amount += item.getAmount();
      }
    }
    return amount;
  }
  
  /**
   * A death credited to a player pays the killer Money.Ganhar and charges the victim Money.Perder;
   * any other death only charges the victim.
   */
  @EventHandler
  public void Matar(PlayerDeathEvent e)
  {
    Player p = e.getEntity();
    if (p.getKiller() instanceof Player)
    {
      Player k = p.getKiller();
      p.sendMessage(this.plugin.getConfig().getString("Mensagens.Morreu").replace("%matou%", k.getName()).replace("&", "§"));
      k.sendMessage(this.plugin.getConfig().getString("Mensagens.Matou").replace("%morreu%", p.getName()).replace("&", "§"));
      int ganhou = this.plugin.getConfig().getInt("Money.Ganhar");
      int perdeu = this.plugin.getConfig().getInt("Money.Perder");
      // The amounts moved are the configured Money values that the messages show.
      Main.money.depositPlayer(k.getName(), ganhou);
      Main.money.withdrawPlayer(p.getName(), perdeu);
      p.sendMessage("§4- §c" + perdeu + "R$");
      k.sendMessage("§2+ §a" + ganhou + "R$");
    }
    else
    {
      int perdeu = this.plugin.getConfig().getInt("Money.Perder");
      Main.money.withdrawPlayer(p.getName(), perdeu);
      p.sendMessage("§4- §c" + perdeu + "R$");
    }
  }
}
