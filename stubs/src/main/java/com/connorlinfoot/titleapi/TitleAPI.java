// Stand-in for TitleAPI (no registry here serves it): only what the KitPvP plugin calls.
package com.connorlinfoot.titleapi;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

/** Shows a title to a player, seen as "[title] title | subtitle"; the timings (ticks) are not kept. */
public class TitleAPI {
    public static void sendTitle(Player player, Integer fadeIn, Integer stay, Integer fadeOut, String title, String subtitle) {
        ((CraftPlayer) player).deliver("[title] " + (title == null ? "" : title) + " | " + (subtitle == null ? "" : subtitle));
    }

    public static void sendFullTitle(Player player, Integer fadeIn, Integer stay, Integer fadeOut, String title, String subtitle) {
        sendTitle(player, fadeIn, stay, fadeOut, title, subtitle);
    }
}
