/*
 * Builds and opens a 54-slot chest menu that shows only the kits the player lacks permission for,
 * and keeps that menu read-only. The command handler fills the top row with a back button, a head
 * showing balance and XP, and glass panes. It then appends one icon per missing kit permission and
 * pads the rest with glass. The click handler recognises the menu only by its title, cancels every
 * click in it, and runs the kits2 command when the back button is clicked. A separate interact
 * handler lets a player holding a chest run the kit command by right-clicking, and the menu title
 * and back-button name are each written twice and must stay identical.
 */
package me.Comandos;

import java.util.ArrayList;
import java.util.List;

import me.Listener.Board;
import me.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Acts both as a command executor and as an event listener. It holds no fields, so each menu is
 * rebuilt from scratch on every call and no state is shared between players or calls.
 */
public class Kit
  implements CommandExecutor, Listener
{
  /**
   * Guards the kits3 menu: any click on a named item while it is open is cancelled so items cannot
   * be taken out, and only the back button has an action.
   */
  @EventHandler
  public void onClickKit(InventoryClickEvent e)
  {
    // Both null checks come first because clicks on empty slots or outside the window give no item
    // or no meta, and the later display-name reads would fail on them.
    if (e.getCurrentItem() != null) {
      if (e.getCurrentItem().getItemMeta() != null) {
        // For a click event this is the top inventory of the open view, so clicks in the player's
        // own inventory below the menu are caught by the title test too and get cancelled while
        // the menu is open.
        Inventory inv = e.getInventory();
        Player p = (Player)e.getWhoClicked();
        // Matches the exact title passed to createInventory in onCommand, colour code included. If
        // either string changes alone, this handler stops recognising the menu and its items
        // become movable.
        if (inv.getTitle().equals("§4Kits que você não possui")) {
          // The sound plays on every click that reaches this point, including clicks on glass
          // filler and on items in the player's own inventory.
          p.playSound(p.getLocation(), Sound.DOOR_CLOSE, 5.0F, 5.0F);
          // Cancelling before the display-name test keeps glass panes, the balance head and every
          // kit icon in place, even though none of them triggers an action here.
          e.setCancelled(true);
          // Items without a custom name stop here after the cancel. Every item placed by onCommand
          // has a name set, so this mainly covers items such as those in the player's own
          // inventory.
          if (!e.getCurrentItem().getItemMeta().hasDisplayName()) {
            return;
          }
          // Must equal the name given to the back button in onCommand. The comparison is exact, so
          // the colour codes and the arrow character are part of the match.
          if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§2§l⬅ §6Pagina anterior")) {
            // Runs kits2 as if the player typed it, so that command's own checks and handling
            // apply; this menu is not closed beforehand here.
            Bukkit.dispatchCommand(p, "kits2");
          }
        }
      }
    }
  }

  /**
   * Handles only the kits3 label and returns false for anything else, which makes Bukkit print the
   * command's usage text.
   */
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
  {
    // The menu needs a player to own and view the inventory and to test permissions against, so
    // console and command-block senders only get a message.
    if (!(sender instanceof Player))
    {
      sender.sendMessage(ChatColor.RED + "Comando para jogadores!");
      // Returning false after the message also makes Bukkit add the command's usage line.
      return false;
    }
    Player p = (Player)sender;
    // Compares the label, not cmd.getName(), so if this executor serves a command with aliases,
    // only the literal label kits3 opens the menu.
    if (label.equalsIgnoreCase("kits3"))
    {
      // 54 slots form six rows of nine. The first row is the fixed header, and slots 9 to 53 are
      // left for kit icons and padding.
      Inventory kits = Bukkit.getServer().createInventory(p, 54, "§4Kits que você não possui");
      // One glass stack with a single-space name is the filler for both the header and the final
      // padding pass. Because it has a display name, a click on it passes the hasDisplayName test
      // and then matches nothing.
      ItemStack vidro = new ItemStack(Material.THIN_GLASS);
      ItemMeta vidro1 = vidro.getItemMeta();
      vidro1.setDisplayName(" ");
      vidro.setItemMeta(vidro1);

      // Centre item of the header, carrying the player's current balance and XP in its lore.
      ItemStack money = new ItemStack(Material.SKULL_ITEM, 1, (short)3);
      ItemMeta money1 = money.getItemMeta();
      money1.setDisplayName("§3Voce tem:");
      List moneyL = new ArrayList();
      // The balance is looked up by player name through Main.money and the XP through Board.getXP.
      // Both are read once when the menu opens, so the lore does not change while the menu stays
      // open.
      moneyL.add("§bMoney: §f" + Main.money.getBalance(p.getName()));
      moneyL.add("§bXP: §f" + Board.getXP(p));
      money1.setLore(moneyL);
      money.setItemMeta(money1);

      // Back button for slot 0. Its display name is what onClickKit matches to run kits2.
      ItemStack voltar = new ItemStack(Material.CARPET, 1, (short)14);
      ItemMeta vo = voltar.getItemMeta();
      vo.setDisplayName("§2§l⬅ §6Pagina anterior");
      voltar.setItemMeta(vo);

      // Slots 0 to 8 are filled explicitly so that every later addItem lands at slot 9 or beyond.
      kits.setItem(0, voltar);
      kits.setItem(1, vidro);
      kits.setItem(2, vidro);
      kits.setItem(3, vidro);
      // Slot 4 is the middle of the nine-slot header row.
      kits.setItem(4, money);
      kits.setItem(5, vidro);
      kits.setItem(6, vidro);
      kits.setItem(7, vidro);
      kits.setItem(8, vidro);

      // Each block below follows the same pattern: the icon is added only when the player does not
      // have kitpvp.kit.<name>, so owned kits are left out entirely. addItem takes the first free
      // slot, so icons pack left to right in the order of these blocks, with no gaps.
      if (!p.hasPermission("kitpvp.kit.pvp")) {
        ItemStack pyro = new ItemStack(Material.STONE_SWORD);
        ItemMeta metapyro = pyro.getItemMeta();
        metapyro.setDisplayName("§cPvP");
        ArrayList indiob = new ArrayList();
        indiob.add("§fSem habilidades !");
        metapyro.setLore(indiob);
        pyro.setItemMeta(metapyro);
        // addItem can merge an item into a matching existing stack, but every icon has its own
        // display name, so each one keeps its own slot.
        kits.addItem(pyro);
      }

      if (!p.hasPermission("kitpvp.kit.archer")) {
        ItemStack pyro = new ItemStack(Material.BOW);
        ItemMeta metapyro = pyro.getItemMeta();
        metapyro.setDisplayName("§cArcher");
        ArrayList indiob = new ArrayList();
        indiob.add("§fVoce nao tomara dano das flechas !");
        metapyro.setLore(indiob);
        pyro.setItemMeta(metapyro);
        kits.addItem(pyro);
      }

      if (!p.hasPermission("kitpvp.kit.barbarian")) {
        // Same material as the Infernor icon further down; the two are told apart only by name and
        // lore.
        ItemStack pyro = new ItemStack(Material.WOOD_SWORD);
        ItemMeta metapyro = pyro.getItemMeta();
        metapyro.setDisplayName("§cBarbarian");
        ArrayList descpyro = new ArrayList();
        descpyro.add("§fA cada kill sua espada aumentara 1 level !");
        descpyro.add("§fOtimo para fazer desafios !");
        metapyro.setLore(descpyro);
        pyro.setItemMeta(metapyro);
        kits.addItem(pyro);
      }
      if (!p.hasPermission("kitpvp.kit.berserker")) {
        ItemStack pyro = new ItemStack(Material.POTION, 1, (short)1);
        ItemMeta metapyro = pyro.getItemMeta();
        metapyro.setDisplayName("§cBerserker");
        ArrayList descpyro = new ArrayList();
        descpyro.add("§fGanhe efeitos ao matar um jogador !");
        metapyro.setLore(descpyro);
        pyro.setItemMeta(metapyro);
        kits.addItem(pyro);
      }
      if (!p.hasPermission("kitpvp.kit.bomber")) {
        ItemStack pyro = new ItemStack(Material.EGG);
        ItemMeta metapyro = pyro.getItemMeta();
        metapyro.setDisplayName("§cBomber");
        ArrayList descpyro = new ArrayList();
        descpyro.add("§fExploda jogadores com sua bola de neve !");
        metapyro.setLore(descpyro);
        pyro.setItemMeta(metapyro);
        kits.addItem(pyro);
      }
      if (!p.hasPermission("kitpvp.kit.boxer")) {
        ItemStack pyro = new ItemStack(Material.QUARTZ);
        ItemMeta metapyro = pyro.getItemMeta();
        metapyro.setDisplayName("§cBoxer");
        ArrayList descpyro = new ArrayList();
        descpyro.add("§fSua mao(O quartzo) tem a força de uma espada de ferro.");
        metapyro.setLore(descpyro);
        pyro.setItemMeta(metapyro);
        kits.addItem(pyro);
      }
      if (!p.hasPermission("kitpvp.kit.camel")) {
        ItemStack pyro = new ItemStack(Material.SAND);
        ItemMeta metapyro = pyro.getItemMeta();
        metapyro.setDisplayName("§cCamel");
        ArrayList descpyro = new ArrayList();
        descpyro.add("§fCom este kit você tem vantagens no deserto");
        metapyro.setLore(descpyro);
        pyro.setItemMeta(metapyro);
        kits.addItem(pyro);
      }
      if (!p.hasPermission("kitpvp.kit.confuser")) {
        ItemStack pyro = new ItemStack(Material.BOAT);
        ItemMeta metapyro = pyro.getItemMeta();
        metapyro.setDisplayName("§cConfuser");
        ArrayList descpyro = new ArrayList();
        descpyro.add("§fDeixe o inimigo confuso.");
        metapyro.setLore(descpyro);
        pyro.setItemMeta(metapyro);
        kits.addItem(pyro);
      }
      if (!p.hasPermission("kitpvp.kit.critical")) {
        ItemStack pyro = new ItemStack(Material.DIAMOND_SWORD);
        ItemMeta metapyro = pyro.getItemMeta();
        metapyro.setDisplayName("§cCritical");
        ArrayList descpyro = new ArrayList();
        descpyro.add("§fCom este kit você pode");
        descpyro.add("§fdar danos criticos em seus inimigos !");
        metapyro.setLore(descpyro);
        pyro.setItemMeta(metapyro);
        kits.addItem(pyro);
      }
      if (!p.hasPermission("kitpvp.kit.darkgod")) {
        // NETHER_STAR is also used for the Naruto and Shooter icons, so the material alone does
        // not identify a kit in this menu.
        ItemStack pyro = new ItemStack(Material.NETHER_STAR);
        ItemMeta metapyro = pyro.getItemMeta();
        metapyro.setDisplayName("§cDarkGod");
        ArrayList descpyro = new ArrayList();
        descpyro.add("§fCom este kit você deixa");
        descpyro.add("§fseus inimigos com efeito de BLINDNESS");
        metapyro.setLore(descpyro);
        pyro.setItemMeta(metapyro);
        kits.addItem(pyro);
      }
      if (!p.hasPermission("kitpvp.kit.fireman")) {
        ItemStack pyro = new ItemStack(Material.FIRE);
        ItemMeta metapyro = pyro.getItemMeta();
        metapyro.setDisplayName("§cFireman");
        ArrayList descpyro = new ArrayList();
        descpyro.add("§fCom este kit voce nao tomara dano para o fogo.");
        metapyro.setLore(descpyro);
        pyro.setItemMeta(metapyro);
        kits.addItem(pyro);
      }
      if (!p.hasPermission("kitpvp.kit.fisherman")) {
        ItemStack pyro = new ItemStack(Material.FISHING_ROD);
        ItemMeta metapyro = pyro.getItemMeta();
        metapyro.setDisplayName("§cFisherman");
        ArrayList descpyro = new ArrayList();
        descpyro.add("§fUse sua vara de pesca para puxar jogadores");
        metapyro.setLore(descpyro);
        pyro.setItemMeta(metapyro);
        kits.addItem(pyro);
      }
      if (!p.hasPermission("kitpvp.kit.fujao")) {
        ItemStack pyro = new ItemStack(Material.REDSTONE_TORCH_ON);
        ItemMeta metapyro = pyro.getItemMeta();
        metapyro.setDisplayName("§cFujao");
        ArrayList descpyro = new ArrayList();
        descpyro.add("§fCom este kit você pode");
        descpyro.add("§ffugir de seus inimigos com sua tocha !");
        metapyro.setLore(descpyro);
        pyro.setItemMeta(metapyro);
        kits.addItem(pyro);
      }
      if (!p.hasPermission("kitpvp.kit.gladiator")) {
        // IRON_FENCE is shared with the Snail icon below.
        ItemStack pyro = new ItemStack(Material.IRON_FENCE);
        ItemMeta metapyro = pyro.getItemMeta();
        metapyro.setDisplayName("§cGladiator");
        ArrayList descpyro = new ArrayList();
        descpyro.add("§fPuxe jogadores para o 1v1.");
        metapyro.setLore(descpyro);
        pyro.setItemMeta(metapyro);
        kits.addItem(pyro);
      }
      if (!p.hasPermission("kitpvp.kit.hulk")) {
        ItemStack pyro = new ItemStack(Material.COOKIE);
        ItemMeta metapyro = pyro.getItemMeta();
        metapyro.setDisplayName("§cHulk");
        ArrayList descpyro = new ArrayList();
        descpyro.add("§fCom este kit você pode pegar os jogadores.");
        metapyro.setLore(descpyro);
        pyro.setItemMeta(metapyro);
        kits.addItem(pyro);
      }
      if (!p.hasPermission("kitpvp.kit.indio")) {
        ItemStack pyro = new ItemStack(Material.PUMPKIN_SEEDS);
        ItemMeta metapyro = pyro.getItemMeta();
        metapyro.setDisplayName("§cIndio");
        ArrayList descpyro = new ArrayList();
        descpyro.add("§fDispare dardos venenosos contra outros jogadores !");
        metapyro.setLore(descpyro);
        pyro.setItemMeta(metapyro);
        kits.addItem(pyro);
      }
      if (!p.hasPermission("kitpvp.kit.infernor")) {
        ItemStack pyro = new ItemStack(Material.WOOD_SWORD);
        ItemMeta metapyro = pyro.getItemMeta();
        metapyro.setDisplayName("§cInfernor");
        ArrayList descpyro = new ArrayList();
        descpyro.add("§fFaça 1v1 na sua arena inferno.");
        metapyro.setLore(descpyro);
        pyro.setItemMeta(metapyro);
        kits.addItem(pyro);
      }
      if (!p.hasPermission("kitpvp.kit.kangaroo")) {
        ItemStack pyro = new ItemStack(Material.FIREWORK);
        ItemMeta metapyro = pyro.getItemMeta();
        metapyro.setDisplayName("§cKangaroo");
        ArrayList descpyro = new ArrayList();
        descpyro.add("§fDe double-jumps com seu firework !");
        descpyro.add("§fOtimo para dar fuga em seus inimigos !");
        metapyro.setLore(descpyro);
        pyro.setItemMeta(metapyro);
        kits.addItem(pyro);
      }
      if (!p.hasPermission("kitpvp.kit.ladron")) {
        ItemStack pyro = new ItemStack(Material.BOOK);
        ItemMeta metapyro = pyro.getItemMeta();
        metapyro.setDisplayName("§cLadron");
        ArrayList descpyro = new ArrayList();
        descpyro.add("§fRoube as sopas do inimigo.");
        metapyro.setLore(descpyro);
        pyro.setItemMeta(metapyro);
        kits.addItem(pyro);
      }
      if (!p.hasPermission("kitpvp.kit.lobisomen")) {
        ItemStack pyro = new ItemStack(Material.STATIONARY_WATER);
        ItemMeta metapyro = pyro.getItemMeta();
        metapyro.setDisplayName("§cLobisomen");
        ArrayList descpyro = new ArrayList();
        descpyro.add("§fGanhe ajuda de seus amigos lobos.");
        metapyro.setLore(descpyro);
        pyro.setItemMeta(metapyro);
        kits.addItem(pyro);
      }
      if (!p.hasPermission("kitpvp.kit.milkman")) {
        ItemStack pyro = new ItemStack(Material.MILK_BUCKET);
        ItemMeta metapyro = pyro.getItemMeta();
        metapyro.setDisplayName("§cMilkman");
        ArrayList descpyro = new ArrayList();
        descpyro.add("§fAo beber o leite voce ganhara resistencia e regeneraçao !");
        metapyro.setLore(descpyro);
        pyro.setItemMeta(metapyro);
        kits.addItem(pyro);
      }
      if (!p.hasPermission("kitpvp.kit.monk")) {
        ItemStack pyro = new ItemStack(Material.BLAZE_ROD);
        ItemMeta metapyro = pyro.getItemMeta();
        metapyro.setDisplayName("§cMonk");
        ArrayList descpyro = new ArrayList();
        descpyro.add("§fUse o blaze para desarmar seus inimigos.");
        metapyro.setLore(descpyro);
        pyro.setItemMeta(metapyro);
        kits.addItem(pyro);
      }
      if (!p.hasPermission("kitpvp.kit.naruto")) {
        // Second use of NETHER_STAR, after DarkGod.
        ItemStack pyro = new ItemStack(Material.NETHER_STAR);
        ItemMeta metapyro = pyro.getItemMeta();
        metapyro.setDisplayName("§cNaruto");
        ArrayList descpyro = new ArrayList();
        descpyro.add("§fCom este kit ao clicar na estrela do nether");
        descpyro.add("§fvocê ficará com poderes especiais");
        metapyro.setLore(descpyro);
        pyro.setItemMeta(metapyro);
        kits.addItem(pyro);
      }
      if (!p.hasPermission("kitpvp.kit.netherman")) {
        ItemStack pyro = new ItemStack(Material.NETHERRACK);
        ItemMeta metapyro = pyro.getItemMeta();
        metapyro.setDisplayName("§cNetherman");
        ArrayList descpyro = new ArrayList();
        descpyro.add("§fCom este kit quando você passar");
        descpyro.add("§fno bioma nether, ganhará resistencia !");
        metapyro.setLore(descpyro);
        pyro.setItemMeta(metapyro);
        kits.addItem(pyro);
      }
      if (!p.hasPermission("kitpvp.kit.ninja")) {
        ItemStack pyro = new ItemStack(Material.FENCE);
        ItemMeta metapyro = pyro.getItemMeta();
        metapyro.setDisplayName("§cNinja");
        ArrayList descpyro = new ArrayList();
        descpyro.add("§fCom este kit ao apertar Shift você");
        descpyro.add("§fse teletransportado ao ultimo jogador hitado !");
        metapyro.setLore(descpyro);
        pyro.setItemMeta(metapyro);
        kits.addItem(pyro);
      }
      if (!p.hasPermission("kitpvp.kit.poseidon")) {
        ItemStack pyro = new ItemStack(Material.WATER);
        ItemMeta metapyro = pyro.getItemMeta();
        metapyro.setDisplayName("§cPoseidon");
        ArrayList descpyro = new ArrayList();
        descpyro.add("§fCom este kit você tem vantagens na agua.");
        metapyro.setLore(descpyro);
        pyro.setItemMeta(metapyro);
        kits.addItem(pyro);
      }
      if (!p.hasPermission("kitpvp.kit.reaper")) {
        ItemStack pyro = new ItemStack(Material.WOOD_HOE);
        ItemMeta metapyro = pyro.getItemMeta();
        metapyro.setDisplayName("§cReaper");
        ArrayList descpyro = new ArrayList();
        descpyro.add("§fBata com a enxada nos inimigos ");
        descpyro.add("§fe deixe eles com efeito de Wither !");
        metapyro.setLore(descpyro);
        pyro.setItemMeta(metapyro);
        kits.addItem(pyro);
      }
      if (!p.hasPermission("kitpvp.kit.robinhood")) {
        ItemStack pyro = new ItemStack(Material.ARROW);
        ItemMeta metapyro = pyro.getItemMeta();
        metapyro.setDisplayName("§cRobinHood");
        ArrayList descpyro = new ArrayList();
        descpyro.add("§fCom seu arco lance flechas mortais !");
        metapyro.setLore(descpyro);
        pyro.setItemMeta(metapyro);
        kits.addItem(pyro);
      }
      if (!p.hasPermission("kitpvp.kit.ryu")) {
        ItemStack pyro = new ItemStack(Material.BEACON);
        ItemMeta metapyro = pyro.getItemMeta();
        metapyro.setDisplayName("§cRyu");
        ArrayList descpyro = new ArrayList();
        descpyro.add("§fUse o poder Hadouken e mande jogadores longe !");
        metapyro.setLore(descpyro);
        pyro.setItemMeta(metapyro);
        kits.addItem(pyro);
      }
      if (!p.hasPermission("kitpvp.kit.santo")) {
        ItemStack pyro = new ItemStack(Material.SUGAR);
        ItemMeta metapyro = pyro.getItemMeta();
        metapyro.setDisplayName("§cSanto");
        ArrayList descpyro = new ArrayList();
        descpyro.add("§fVire um santo e ganhe poderes !");
        metapyro.setLore(descpyro);
        pyro.setItemMeta(metapyro);
        kits.addItem(pyro);
      }
      if (!p.hasPermission("kitpvp.kit.shooter")) {
        ItemStack pyro = new ItemStack(Material.NETHER_STAR);
        ItemMeta metapyro = pyro.getItemMeta();
        metapyro.setDisplayName("§cShooter");
        ArrayList descpyro = new ArrayList();
        descpyro.add("§fDeixe os outros jogadores com WITHER.");
        metapyro.setLore(descpyro);
        pyro.setItemMeta(metapyro);
        kits.addItem(pyro);
      }
      if (!p.hasPermission("kitpvp.kit.snail")) {
        // Same material as the Gladiator icon; only the name differs.
        ItemStack pyro = new ItemStack(Material.IRON_FENCE);
        ItemMeta metapyro = pyro.getItemMeta();
        metapyro.setDisplayName("§cSnail");
        ArrayList descpyro = new ArrayList();
        descpyro.add("§fCom este kit voce tem chance de deixar os outros jogadores com lentidao.");
        metapyro.setLore(descpyro);
        pyro.setItemMeta(metapyro);
        kits.addItem(pyro);
      }
      if (!p.hasPermission("kitpvp.kit.snowman")) {
        ItemStack pyro = new ItemStack(Material.SNOW);
        ItemMeta metapyro = pyro.getItemMeta();
        metapyro.setDisplayName("§cSnowMan");
        ArrayList descpyro = new ArrayList();
        descpyro.add("§fCom este kit quando você passar");
        descpyro.add("§fno bioma de neve, ganhará regeneraçao e velocidade !");
        metapyro.setLore(descpyro);
        pyro.setItemMeta(metapyro);
        kits.addItem(pyro);
      }
      if (!p.hasPermission("kitpvp.kit.stomper")) {
        ItemStack pyro = new ItemStack(Material.IRON_BOOTS);
        ItemMeta metapyro = pyro.getItemMeta();
        metapyro.setDisplayName("§cStomper");
        ArrayList descpyro = new ArrayList();
        descpyro.add("§fEsmague e mate jogadores caindo em cima deles !");
        descpyro.add("§fVoce tambem perdera apenas 2 coraçoes de queda !");
        metapyro.setLore(descpyro);
        pyro.setItemMeta(metapyro);
        kits.addItem(pyro);
      }
      if (!p.hasPermission("kitpvp.kit.stoneman")) {
        ItemStack pyro = new ItemStack(Material.STONE);
        ItemMeta metapyro = pyro.getItemMeta();
        metapyro.setDisplayName("§cStoneMan");
        ArrayList descpyro = new ArrayList();
        descpyro.add("§fCom este kit você tem vantagens em biomas que contem pedra.");
        metapyro.setLore(descpyro);
        pyro.setItemMeta(metapyro);
        kits.addItem(pyro);
      }
      if (!p.hasPermission("kitpvp.kit.switcher")) {
        ItemStack pyro = new ItemStack(Material.SNOW_BALL);
        ItemMeta metapyro = pyro.getItemMeta();
        metapyro.setDisplayName("§cSwitcher");
        ArrayList descpyro = new ArrayList();
        descpyro.add("§fUse sua bola de neve para trocar de lugar com seu oponente !");
        metapyro.setLore(descpyro);
        pyro.setItemMeta(metapyro);
        kits.addItem(pyro);
      }
      if (!p.hasPermission("kitpvp.kit.tank")) {
        ItemStack pyro = new ItemStack(Material.TNT);
        ItemMeta metapyro = pyro.getItemMeta();
        metapyro.setDisplayName("§cTank");
        ArrayList descpyro = new ArrayList();
        descpyro.add("§fAo matar um jogador usando este kit");
        descpyro.add("§fcriará uma explosão no local !");
        descpyro.add("§fÓtimo para desfazer times.");
        metapyro.setLore(descpyro);
        pyro.setItemMeta(metapyro);
        kits.addItem(pyro);
      }
      if (!p.hasPermission("kitpvp.kit.thor")) {
        ItemStack pyro = new ItemStack(Material.GOLD_AXE);
        ItemMeta metapyro = pyro.getItemMeta();
        metapyro.setDisplayName("§cThor");
        ArrayList descpyro = new ArrayList();
        descpyro.add("§fDispare raios com o seu machado de ouro!");
        metapyro.setLore(descpyro);
        pyro.setItemMeta(metapyro);
        kits.addItem(pyro);
      }
      if (!p.hasPermission("kitpvp.kit.timelord")) {
        ItemStack pyro = new ItemStack(Material.WATCH);
        ItemMeta metapyro = pyro.getItemMeta();
        metapyro.setDisplayName("§cTimelord");
        ArrayList descpyro = new ArrayList();
        descpyro.add("§fCongele os outros jogadores!");
        metapyro.setLore(descpyro);
        pyro.setItemMeta(metapyro);
        kits.addItem(pyro);
      }
      if (!p.hasPermission("kitpvp.kit.titan")) {
        // WOOD_HOE is shared with the Reaper icon.
        ItemStack pyro = new ItemStack(Material.WOOD_HOE);
        ItemMeta metapyro = pyro.getItemMeta();
        metapyro.setDisplayName("§cTitan");
        ArrayList descpyro = new ArrayList();
        descpyro.add("§fCom este kit quando você clicar na bedrock ganhara regeneraçao");
        metapyro.setLore(descpyro);
        pyro.setItemMeta(metapyro);
        kits.addItem(pyro);
      }
      if (!p.hasPermission("kitpvp.kit.turtle")) {
        ItemStack pyro = new ItemStack(Material.SPONGE);
        ItemMeta metapyro = pyro.getItemMeta();
        metapyro.setDisplayName("§cTurtle");
        ArrayList descpyro = new ArrayList();
        descpyro.add("§fCom este kit quando você segurar");
        descpyro.add("§fSHIFT tomara menos dano !");
        metapyro.setLore(descpyro);
        pyro.setItemMeta(metapyro);
        kits.addItem(pyro);
      }
      if (!p.hasPermission("kitpvp.kit.vampire")) {
        ItemStack pyro = new ItemStack(Material.CHAINMAIL_CHESTPLATE);
        ItemMeta metapyro = pyro.getItemMeta();
        metapyro.setDisplayName("§cVampire");
        ArrayList descpyro = new ArrayList();
        descpyro.add("§fAo matar um jogador voce ganhara ");
        descpyro.add("§fuma poçao de dano instantaneo e ficara com regeneraçao !");
        metapyro.setLore(descpyro);
        pyro.setItemMeta(metapyro);
        kits.addItem(pyro);
      }
      if (!p.hasPermission("kitpvp.kit.viper")) {
        ItemStack pyro = new ItemStack(Material.MUSHROOM_SOUP);
        ItemMeta metapyro = pyro.getItemMeta();
        metapyro.setDisplayName("§cViper");
        ArrayList descpyro = new ArrayList();
        descpyro.add("§fVocê tem 33% de chance de deixar o inimigo com POISON.");
        metapyro.setLore(descpyro);
        pyro.setItemMeta(metapyro);
        kits.addItem(pyro);
      }
      if (!p.hasPermission("kitpvp.kit.vitality")) {
        ItemStack pyro = new ItemStack(Material.BOWL);
        ItemMeta metapyro = pyro.getItemMeta();
        metapyro.setDisplayName("§cVitality");
        ArrayList descpyro = new ArrayList();
        descpyro.add("§fAo matar um jogador seu inventario sera preenchido com sopa !");
        metapyro.setLore(descpyro);
        pyro.setItemMeta(metapyro);
        kits.addItem(pyro);
      }
      // Wither is the last of 45 kit blocks, which matches the 45 slots from 9 to 53. A player
      // without any kit permission therefore fills the menu exactly, and addItem never runs out of
      // room.
      if (!p.hasPermission("kitpvp.kit.wither")) {
        ItemStack pyro = new ItemStack(Material.SKULL_ITEM, 1, (short)1);
        ItemMeta metapyro = pyro.getItemMeta();
        metapyro.setDisplayName("§cWither");
        ArrayList descpyro = new ArrayList();
        descpyro.add("§fVocê tem 25% de chance de deixar o inimigo com WITHER.");
        metapyro.setLore(descpyro);
        pyro.setItemMeta(metapyro);
        kits.addItem(pyro);
      }
      // getContents returns an array of the slots as they are at this moment, so the loop counts
      // the empty slots once, up front. Example: a player who owns 5 kits gets 40 icons in slots 9
      // to 48, the array holds 5 nulls, and glass goes into slots 49 to 53 in that order.
      for (ItemStack item : kits.getContents()) {
        if (item == null) {
          // firstEmpty is asked afresh each time instead of using the loop position. The loop runs
          // exactly as many times as there are empty slots, so firstEmpty never returns -1 here.
          kits.setItem(kits.firstEmpty(), vidro);
        }
      }
      // Opening only after every slot is set means the player never sees a half-built menu. From
      // here on, clicks in it are routed through onClickKit by the title.
      p.openInventory(kits);
      // Returning true tells Bukkit the command was handled, so no usage message is shown.
      return true;
    }
    // Any other label reaching this executor is declined.
    return false;
  }

  /**
   * Shortcut that lets a player open kit selection by right-clicking with a chest in hand, either
   * at a block or into the air.
   */
  @EventHandler
  public void abrirKits(PlayerInteractEvent event)
  {
    Player p = event.getPlayer();
    // Left clicks and physical actions such as stepping on pressure plates are excluded, so only
    // the two right-click actions trigger the command.
    if ((p.getItemInHand().getType() == Material.CHEST) && 
      ((event.getAction() == Action.RIGHT_CLICK_BLOCK) || 
      (event.getAction() == Action.RIGHT_CLICK_AIR)))
      Bukkit.dispatchCommand(p, "kit");
  }
}
