/*
 * Gives players with kitpvp.admin an admin mode that /admin on and /admin off toggle by adding or
 * removing their name in Array.admin. Turning it on clears the inventory, applies invisibility and
 * creative mode and hands out six named tools. Turning it off clears the inventory again and
 * restores survival. Each PlayerInteractEntityEvent handler below checks that the clicker is in
 * Array.admin and acts only for its own held material, so a right-click on a player triggers at
 * most the one handler that matches the item in hand. Every item drop by an admin is cancelled.
 */
package me.Comandos;

import java.util.ArrayList;

import me.Listener.Array;
import me.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Damageable;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class Admin implements Listener, CommandExecutor {
    public Main plugin;
    /**
     * Shared scratch fields: km holds the stick's meta while it is built, and lore is replaced by
     * a fresh list before each item, so no two items are given the same list object.
     */
    ItemMeta km;
    ArrayList lore;

    public Admin(Main instance) {
        this.plugin = instance;
    }

    /**
     * Only players can run this, and every path returns true, so Bukkit never prints the command's
     * usage text.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED + "Comando para players!");
            return true;
        }
        Player p = (Player) sender;
        if (cmd.getName().equalsIgnoreCase("admin")) {
            if (args.length == 0) {
                sender.sendMessage(ChatColor.DARK_RED + "Uso correto: /admin on|off");
                return true;
            }
            // Only "on" checks kitpvp.admin; an argument other than on or off falls through to
            // return true with no message.
            if (args[0].equalsIgnoreCase("on")) {
                if (!p.hasPermission("kitpvp.admin")) {
                    p.sendMessage(ChatColor.RED + "Você nao te permissão para usar este comando.");
                    return true;
                }
                // The name is added before the tools are handed out, so the interact handlers
                // recognise the admin as soon as the items arrive.
                Array.admin.add(p.getName());
                p.sendMessage(this.plugin.getConfig().getString("Mensagens.Admin_On").replace("&", "§"));
                p.getInventory().clear();
                // Invisibility lasts 1,000,000,000 ticks at amplifier 10, which at 20 ticks per
                // second is about 578 days, so in practice it ends only when "off" removes it.
                p.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 1000000000, 10));
                ItemStack knockback = new ItemStack(Material.STICK);
                this.km = knockback.getItemMeta();
                this.km.setDisplayName("§6KnockBack §7(Clique esquerdo)");
                this.lore = new ArrayList();
                this.lore.add("§fBata no player para testar");
                this.lore.add("§fse ele leva knockback.");
                this.km.setLore(this.lore);
                // The third argument, true, lets level 10 exceed the enchantment's normal maximum.
                this.km.addEnchant(Enchantment.KNOCKBACK, 10, true);
                knockback.setItemMeta(this.km);
                ItemStack infop = new ItemStack(Material.PAPER);
                ItemMeta infopa = infop.getItemMeta();
                infopa.setDisplayName("§6Informaçoes do Jogador §7(Clique direito)");
                this.lore = new ArrayList();
                this.lore.add("§fBata no player para ver as");
                this.lore.add("§fsuas informaçoes.");
                infopa.setLore(this.lore);
                infop.setItemMeta(infopa);
                ItemStack cogumelos = new ItemStack(Material.RED_MUSHROOM);
                ItemMeta cogumelos2 = cogumelos.getItemMeta();
                cogumelos2.setDisplayName("§6Quantidade de cogumelos do player §7(Clique direito)");
                this.lore = new ArrayList();
                this.lore.add("§fVeja quantos cogumelos o jogador tem.");
                cogumelos2.setLore(this.lore);
                cogumelos.setItemMeta(cogumelos2);
                ItemStack autosoup = new ItemStack(Material.MUSHROOM_SOUP);
                ItemMeta autosoup2 = autosoup.getItemMeta();
                autosoup2.setDisplayName("§6AutoSoup §7(Clique direito)");
                this.lore = new ArrayList();
                this.lore.add("§fTeste se o jogador é autosoup.");
                autosoup2.setLore(this.lore);
                autosoup.setItemMeta(autosoup2);
                ItemStack prender = new ItemStack(Material.IRON_FENCE);
                ItemMeta prender2 = prender.getItemMeta();
                prender2.setDisplayName("§6Prender o jogador §7(Clique direito)");
                this.lore = new ArrayList();
                this.lore.add("§fPrenda o jogador em uma 'arena' de bedrock.");
                prender2.setLore(this.lore);
                prender.setItemMeta(prender2);
                ItemStack nofall = new ItemStack(Material.ANVIL);
                ItemMeta nofall2 = nofall.getItemMeta();
                nofall2.setDisplayName("§6NoFall §7(Clique direito)");
                this.lore = new ArrayList();
                this.lore.add("§fTeste se o jogador leva dano de altura.");
                nofall2.setLore(this.lore);
                nofall.setItemMeta(nofall2);

                // The inventory was cleared above, so addItem fills the first free slots in call
                // order: stick, paper, red mushroom, iron fence, anvil, soup. This differs from
                // the order in which the items were built.
                p.setGameMode(GameMode.CREATIVE);
                p.getInventory().addItem(knockback);
                p.getInventory().addItem(infop);
                p.getInventory().addItem(cogumelos);
                p.getInventory().addItem(prender);
                p.getInventory().addItem(nofall);
                p.getInventory().addItem(autosoup);
            }
            // The inventory is cleared here too, so any items picked up while in admin mode are
            // lost. The name is removed last.
            if (args[0].equalsIgnoreCase("off")) {
                p.getInventory().clear();
                p.sendMessage(this.plugin.getConfig().getString("Mensagens.Admin_Off").replace("&", "§"));
                p.removePotionEffect(PotionEffectType.INVISIBILITY);
                p.setGameMode(GameMode.SURVIVAL);
                p.getInventory().setItem(1, null);
                p.getInventory().setItem(2, null);
                Array.admin.remove(p.getName());
            }
        }
        return true;
    }

    /**
     * Sums stack sizes of material m across the contents and skips empty slots; for example,
     * stacks of 16 and 5 red mushrooms give 21, and none gives 0.
     */
    public static int getAmount(Player p, Material m) {
        int amount = 0;
        for (ItemStack item : p.getInventory().getContents()) {
            if ((item != null) && (item.getType() == m) && (item.getAmount() > 0)) {
                amount += item.getAmount();
            }
        }
        return amount;
    }

    /**
     * Paper in hand prints the target's stats to the admin. Health is cast to int, so 19.5 shows
     * as 19. Sopas counts soups and Potes counts empty bowls through getAmount. Coordinates are
     * printed as unrounded doubles.
     */
    @EventHandler
    public void Informacoes(PlayerInteractEntityEvent e) {
        if (!(e.getRightClicked() instanceof Player)) {
            return;
        }
        Player p = e.getPlayer();
        if ((Array.admin.contains(p.getName())) && (p.getItemInHand().getType() == Material.PAPER)) {
            Player c = (Player) e.getRightClicked();
            Damageable hp = c;
            p.sendMessage("§b=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=");
            p.sendMessage("§7Informaçoes do jogador: §6" + c.getName());
            p.sendMessage("§7Vida: §6" + (int) hp.getHealth());
            p.sendMessage("§7Fome: §6" + c.getFoodLevel());
            p.sendMessage("§7Sopas: §6" + getAmount(c, Material.MUSHROOM_SOUP));
            p.sendMessage("§7Potes: §6" + getAmount(c, Material.BOWL));
            p.sendMessage("§7XP: §6" + c.getExp());
            p.sendMessage("§7Gamemode: §6" + c.getGameMode());
            p.sendMessage("§7Fly Speed: §6" + c.getFlySpeed());
            p.sendMessage("§7Localizaçao: §6Mundo: §3" + c.getLocation().getWorld().getName() + " §6X: §3" + c.getLocation().getX() + " §6Y: §3" + c.getLocation().getY() + " §6Z: §3" + c.getLocation().getZ());
            p.sendMessage("§b=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=");
        }
    }

    /**
     * Red mushroom in hand reports the target's counts of red and brown mushrooms.
     */
    @EventHandler
    public void onAdminSopas(PlayerInteractEntityEvent event) {
        if (!(event.getRightClicked() instanceof Player)) {
            return;
        }
        Player p = event.getPlayer();
        Player c = (Player) event.getRightClicked();
        if ((Array.admin.contains(p.getName())) && (p.getItemInHand().getType() == Material.RED_MUSHROOM)) {
            p.sendMessage("§b=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=");
            p.sendMessage("§7Cogumelos do jogador: §6" + c.getName());
            p.sendMessage("§7Vermelhos: §6" + getAmount(c, Material.RED_MUSHROOM));
            p.sendMessage("§7Brancos: §6" + getAmount(c, Material.BROWN_MUSHROOM));
            p.sendMessage("§b=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=");
        }
    }

    /**
     * An empty hand (AIR) opens the target's live inventory for the admin.
     */
    @EventHandler
    public void onAdminAbririnv(PlayerInteractEntityEvent event) {
        if (!(event.getRightClicked() instanceof Player)) {
            return;
        }
        Player p = event.getPlayer();
        Player c = (Player) event.getRightClicked();
        if ((Array.admin.contains(p.getName())) && (p.getItemInHand().getType() == Material.AIR)) {
            p.openInventory(c.getInventory());
        }
    }

    /**
     * Iron fence in hand builds a bedrock cell above the target and teleports them into it. Each
     * getLocation call returns a fresh copy, so each add offsets from the target's current
     * position instead of accumulating.
     */
    @EventHandler
    public void Prender(PlayerInteractEntityEvent event) {
        if (!(event.getRightClicked() instanceof Player)) {
            return;
        }
        Player p = event.getPlayer();
        Player c = (Player) event.getRightClicked();
        if ((Array.admin.contains(p.getName())) && (p.getItemInHand().getType() == Material.IRON_FENCE) &&
                (c != null)) {
            // The ceiling is at +13, the four side walls at +11 and the floor at +10; for a target
            // at y 64, the floor block is at 74, the target stands at 75 and the ceiling is at 77.
            c.getLocation().add(0.0D, 13.0D, 0.0D).getBlock().setType(Material.BEDROCK);
            c.getLocation().add(0.0D, 11.0D, 1.0D).getBlock().setType(Material.BEDROCK);
            c.getLocation().add(1.0D, 11.0D, 0.0D).getBlock().setType(Material.BEDROCK);
            c.getLocation().add(0.0D, 11.0D, -1.0D).getBlock().setType(Material.BEDROCK);
            c.getLocation().add(-1.0D, 11.0D, 0.0D).getBlock().setType(Material.BEDROCK);
            c.getLocation().add(0.0D, 10.0D, 0.0D).getBlock().setType(Material.BEDROCK);
            // The target lands at +11 on top of the floor block, shifted 0.05 toward -Z.
            c.teleport(c.getLocation().add(0.0D, 11.0D, -0.05D));
            p.sendMessage("§aJogador preso com sucesso.");
        }
    }

    /**
     * Anvil in hand sets the target's velocity to (0, 2, 0). This throws them straight up and
     * cancels any horizontal motion, and the fall that follows shows whether they take damage.
     */
    @EventHandler
    public void onAdminFall(PlayerInteractEntityEvent e) {
        Player p = e.getPlayer();
        if ((e.getRightClicked() instanceof Player)) {
            Player target = (Player) e.getRightClicked();
            if ((Array.admin.contains(p.getName())) && (p.getItemInHand().getType() == Material.ANVIL)) {
                target.setVelocity(new Vector(0, 2, 0).setY(2));
            }
        }
    }

    /**
     * This cancels every drop by an admin, not only the tools.
     */
    @EventHandler
    public void Drops(PlayerDropItemEvent e) {
        Player p = e.getPlayer();
        if (Array.admin.contains(p.getName())) {
            e.setCancelled(true);
        }
    }

    /**
     * Soup in hand opens the target's inventory for the admin and gives the admin six soups. It
     * then schedules seven tasks, and each one takes one soup from the admin and puts one in the
     * target's slots 10 to 16, which are in the main storage rows rather than the hotbar.
     */
    @EventHandler
    public void onSoupAdmin(PlayerInteractEntityEvent e) {
        final Player p = e.getPlayer();
        final PlayerInventory pi = p.getInventory();
        if ((e.getRightClicked() instanceof Player)) {
            final Player target = (Player) e.getRightClicked();
            if ((Array.admin.contains(p.getName())) && (p.getItemInHand().getType() == Material.MUSHROOM_SOUP)) {
                PlayerInventory inv = target.getInventory();
                p.openInventory(inv);
                for (int i = 0; i < 6; i++) {
                    pi.addItem(new ItemStack(Material.MUSHROOM_SOUP));
                }
                // The same ItemStack instance is passed to all seven setItem calls.
                final ItemStack sopa = new ItemStack(Material.MUSHROOM_SOUP);
                p.sendMessage("§6Voce Testou se o Jogador: §7" + target.getDisplayName() + " §6é Auto-Soup");
                // These tasks run on the main thread, as they modify inventories. They capture
                // target and pi, and still fire if either player has gone offline.
                Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable()
                {
                    // The first task fills slot 10 at 25 ticks; the rest fill slots 11 to 16 at
                    // 50, 75, 90, 115, 140 and 165 ticks, so the gaps are 25 ticks except for 15
                    // between the third and fourth.
                    public void run() {
                        pi.removeItem(new ItemStack(Material.MUSHROOM_SOUP));
                        target.getInventory().setItem(10, sopa);
                    }
                }, 25L);
                Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable()
                {
                    public void run() {
                        pi.removeItem(new ItemStack(Material.MUSHROOM_SOUP));
                        target.getInventory().setItem(11, sopa);
                    }
                }, 50L);
                Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable()
                {
                    public void run() {
                        pi.removeItem(new ItemStack(Material.MUSHROOM_SOUP));
                        target.getInventory().setItem(12, sopa);
                    }
                }, 75L);
                Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable()
                {
                    public void run() {
                        pi.removeItem(new ItemStack(Material.MUSHROOM_SOUP));
                        target.getInventory().setItem(13, sopa);
                    }
                }, 90L);
                Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable()
                {
                    public void run() {
                        pi.removeItem(new ItemStack(Material.MUSHROOM_SOUP));
                        target.getInventory().setItem(14, sopa);
                    }
                }, 115L);
                Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable()
                {
                    public void run() {
                        pi.removeItem(new ItemStack(Material.MUSHROOM_SOUP));
                        target.getInventory().setItem(15, sopa);
                    }
                }, 140L);
                Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable()
                {
                    public void run() {
                        pi.removeItem(new ItemStack(Material.MUSHROOM_SOUP));
                        target.getInventory().setItem(16, sopa);
                    }
                }, 165L);
            }
        }
    }
}
