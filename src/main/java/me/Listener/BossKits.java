/*
 * Shows an attacker, on the action bar, the name of a victim listed in Array.anchor whenever one
 * player damages another.
 */
package me.Listener;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class BossKits implements Listener
{
  /**
   * Splices message into JSON by plain concatenation, so it must hold no double quote or
   * backslash; chat position 2 is the action bar.
   */
  public static void sendActionBar(Player player, String message)
  {
    IChatBaseComponent cbc = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + message + "\"}");
    
    PacketPlayOutChat ppoc = new PacketPlayOutChat(cbc, (byte)2);
    ((CraftPlayer)player).getHandle().playerConnection.sendPacket(ppoc);
  }
  
  @EventHandler
  public void bater(EntityDamageByEntityEvent e)
  {
    if (!(e.getEntity() instanceof Player) || !(e.getDamager() instanceof Player)) {
      return;
    }
    Player p = (Player)e.getEntity();
    Player k = (Player)e.getDamager();
    if (Array.anchor.contains(p.getName())) {
      sendActionBar(k, "§7" + p.getName() + " §c| §7Anchor");
    }
  }
}
