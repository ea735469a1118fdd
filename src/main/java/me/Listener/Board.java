/*
 * Tracks per-player kills, deaths, kill streak and XP in the store returned by Files.getStatus,
 * under keys such as "<name>.kills", and shows them on a sidebar scoreboard. On join, entrar seeds
 * all four keys with 0 for a name not yet stored and then builds the board; the getters need that
 * seeding because they unbox whatever value is stored. On death, matar updates the victim and,
 * when a player made the kill, the killer, then rebuilds the affected boards and broadcasts
 * configured messages at streak milestones. The static plugin field is set only by the
 * constructor, so a Board must be constructed before matar runs.
 */
package me.Listener;

import com.connorlinfoot.titleapi.TitleAPI;

import me.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

public class Board implements Listener
{
  public static Main plugin;
  
  public Board(Main instance)
  {
    plugin = instance;
  }
  
  /**
   * Builds a brand-new scoreboard on each call and replaces the player's current one, so
   * objectives on the old board are dropped. Each line is a fake offline-player entry whose score
   * sets its order, highest on top: 15 for the first blank down to 7 for the XP value. The blank
   * lines use §1, §2 and §3 so their entry names differ, since entries with one name would share
   * one line.
   */
  @SuppressWarnings("deprecation")
public static void setScoreBoard(Player p)
  {
    Scoreboard score = Bukkit.getScoreboardManager().getNewScoreboard();
    Objective o = score.registerNewObjective("Score", "dummy");
    o.setDisplaySlot(DisplaySlot.SIDEBAR);
    o.setDisplayName("§6" + p.getName());
    Score linha1 = o.getScore(Bukkit.getOfflinePlayer("§1"));
    Score kills = o.getScore(Bukkit.getOfflinePlayer("§cVoce ja matou:"));
    Score kills2 = o.getScore(Bukkit.getOfflinePlayer("§7» " + getKills(p) + " players"));
    Score linha2 = o.getScore(Bukkit.getOfflinePlayer("§2"));
    Score morreu = o.getScore(Bukkit.getOfflinePlayer("§cVoce ja morreu:"));
    Score morreu2 = o.getScore(Bukkit.getOfflinePlayer("§7» " + getDeaths(p) + " Vezes"));
    Score linha3 = o.getScore(Bukkit.getOfflinePlayer("§3"));
    Score xp = o.getScore(Bukkit.getOfflinePlayer("§cSeu level de XP:"));
    Score xp2 = o.getScore(Bukkit.getOfflinePlayer("§7» " + getXP(p) + " leveis"));
    
    linha1.setScore(15);
    kills.setScore(14);
    kills2.setScore(13);
    linha2.setScore(12);
    morreu.setScore(11);
    morreu2.setScore(10);
    linha3.setScore(9);
    xp.setScore(8);
    xp2.setScore(7);
    p.setScoreboard(score);
  }
  
  /**
   * Casts the stored value to Integer and unboxes it; a null from the store would throw
   * NullPointerException, which the seeding in entrar prevents for players who joined.
   */
  public static int getXP(Player p)
  {
    return (Integer) Files.getStatus().get(p.getName() + ".xp");
  }
  
  /**
   * Each setter saves the whole store right after its single set, so every stat change is written
   * out on its own.
   */
  public static void setXP(Player p, int quantos)
  {
    Files.getStatus().set(p.getName() + ".xp", quantos);
    Files.getStatus().save();
  }
  
  public static int getKills(Player p)
  {
    return (Integer) Files.getStatus().get(p.getName() + ".kills");
  }
  
  public static int getDeaths(Player p)
  {
    return (Integer) Files.getStatus().get(p.getName() + ".deaths");
  }
  
  public static int getKillStreak(Player p)
  {
    return (Integer) Files.getStatus().get(p.getName() + ".killstreak");
  }
  
  public static void resetKillStreak(Player p)
  {
    Files.getStatus().set(p.getName() + ".killstreak", 0);
    Files.getStatus().save();
  }
  
  public static void setKills(Player p, int quantos)
  {
    Files.getStatus().set(p.getName() + ".kills", quantos);
    Files.getStatus().save();
  }
  
  public static void setDeaths(Player p, int quantos)
  {
    Files.getStatus().set(p.getName() + ".deaths", quantos);
    Files.getStatus().save();
  }
  
  public static void setKillStreak(Player p, int quantos)
  {
    Files.getStatus().set(p.getName() + ".killstreak", quantos);
    Files.getStatus().save();
  }
  
  @EventHandler
  public void entrar(PlayerJoinEvent e)
  {
    Player p = e.getPlayer();
    // contains tests the bare name, the parent of the four stat keys, so a player with any stored
    // stat keeps all existing values.
    if (!Files.getStatus().contains(p.getName()))
    {
      Files.getStatus().set(p.getName() + ".kills", 0);
      Files.getStatus().set(p.getName() + ".deaths", 0);
      Files.getStatus().set(p.getName() + ".killstreak", 0);
      Files.getStatus().set(p.getName() + ".xp", 0);
      Files.getStatus().save();
    }
    setScoreBoard(p);
  }
  
  @EventHandler
  public void matar(PlayerDeathEvent e)
  {
    Player p = e.getEntity();
    Player k = e.getEntity().getKiller();
    if ((e.getEntity().getKiller() == null) || (!(e.getEntity().getKiller() instanceof Player)))
    {
      int xp2 = plugin.getConfig().getInt("XP.Perder");
      setDeaths(p, getDeaths(p) + 1);
      // XP is not floored: with 3 XP and XP.Perder at 5 the stored value becomes -2.
      setXP(p, getXP(p) - xp2);
      resetKillStreak(p);
      setScoreBoard(p);
      
      // The three 25s are TitleAPI's fade-in, stay and fade-out timings; plugin.nome is the title
      // above the XP-loss subtitle.
      TitleAPI.sendFullTitle(p, 25, 25, 25, plugin.nome, "§4Voce perdeu §c" + xp2 + " XP §4ao morrer !");
      return;
    }
    int xp1 = plugin.getConfig().getInt("XP.Ganhar");
    int xp2 = plugin.getConfig().getInt("XP.Perder");
    // Killer stats are written before the milestone checks, so getKillStreak(k) already sees the
    // new streak: a killer at 4 reaches 5 here and triggers KillStreak.5.
    setKills(k, getKills(k) + 1);
    setDeaths(p, getDeaths(p) + 1);
    setKillStreak(k, getKillStreak(k) + 1);
    setXP(p, getXP(p) - xp2);
    setXP(k, getXP(k) + xp1);
    // The victim's streak resets after the killer's update, so any kill ends the victim's streak
    // whatever its length.
    resetKillStreak(p);
    setScoreBoard(p);
    setScoreBoard(k);
    Files.getStatus().save();
    
    TitleAPI.sendFullTitle(p, 25, 25, 25, plugin.nome, "§4Voce perdeu §c" + xp2 + " XP §4ao morrer !");
    // Milestones are exact matches at each fifth kill from 5 to 50, so a streak of 7 or 55
    // broadcasts nothing; each message gets %player% replaced by the killer's name and no &
    // translation.
    if (getKillStreak(k) == 5) {
      Bukkit.broadcastMessage(plugin.getConfig().getString("KillStreak.5").replace("%player%", k.getName()));
    }
    if (getKillStreak(k) == 10) {
      Bukkit.broadcastMessage(plugin.getConfig().getString("KillStreak.10").replace("%player%", k.getName()));
    }
    if (getKillStreak(k) == 15) {
      Bukkit.broadcastMessage(plugin.getConfig().getString("KillStreak.15").replace("%player%", k.getName()));
    }
    if (getKillStreak(k) == 20) {
      Bukkit.broadcastMessage(plugin.getConfig().getString("KillStreak.20").replace("%player%", k.getName()));
    }
    if (getKillStreak(k) == 25) {
      Bukkit.broadcastMessage(plugin.getConfig().getString("KillStreak.25").replace("%player%", k.getName()));
    }
    if (getKillStreak(k) == 30) {
      Bukkit.broadcastMessage(plugin.getConfig().getString("KillStreak.30").replace("%player%", k.getName()));
    }
    if (getKillStreak(k) == 35) {
      Bukkit.broadcastMessage(plugin.getConfig().getString("KillStreak.35").replace("%player%", k.getName()));
    }
    if (getKillStreak(k) == 40) {
      Bukkit.broadcastMessage(plugin.getConfig().getString("KillStreak.40").replace("%player%", k.getName()));
    }
    if (getKillStreak(k) == 45) {
      Bukkit.broadcastMessage(plugin.getConfig().getString("KillStreak.45").replace("%player%", k.getName()));
    }
    if (getKillStreak(k) == 50) {
      Bukkit.broadcastMessage(plugin.getConfig().getString("KillStreak.50").replace("%player%", k.getName()));
    }
  }
}
