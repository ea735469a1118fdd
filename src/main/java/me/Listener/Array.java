/*
 * Holds shared mutable state as public static fields: named lists of player names, one list of
 * Player objects, monk-ability settings, and two helpers that read a player's ping. The class
 * implements Listener but declares no event handlers, so registering it adds no behavior, and its
 * fields are read and written directly by any code that refers to them. ArrayList is not
 * thread-safe and nothing here synchronizes, so the lists belong on the server's main thread.
 * Membership is by exact name string, so an entry stays until code removes it and does not follow
 * a renamed player.
 */
package me.Listener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;

public class Array implements Listener
{
  /**
   * reload, warp and admin carry no logic here; contains on an ArrayList scans every entry, and
   * the same name can be added twice unless callers check first.
   */
  public static ArrayList<String> reload = new ArrayList();
  public static ArrayList<String> warp = new ArrayList();
  public static ArrayList<String> admin = new ArrayList();
  
  public static ArrayList<String> used = new ArrayList();
  public static ArrayList<String> freeze = new ArrayList();
  public static ArrayList<String> freezing = new ArrayList();
  /**
   * Tempo holds Player objects rather than names, so checks against it compare player objects, not
   * name strings, and it keeps references to those objects until they are removed.
   */
  public static List<Player> Tempo = new ArrayList();
  
  /**
   * Each list from here down is named after a kit; nothing here makes them exclusive, so one name
   * can sit in several at once.
   */
  public static ArrayList<String> Avatar2 = new ArrayList();
  public static ArrayList<String> Terra = new ArrayList();
  public static ArrayList<String> Ferro = new ArrayList();
  public static ArrayList<String> Red = new ArrayList();
  public static ArrayList<String> Velotrol2 = new ArrayList();
  public static ArrayList<String> anchor = new ArrayList();
  public static ArrayList<String> archer = new ArrayList();
  public static ArrayList<String> avatar = new ArrayList();
  public static ArrayList<String> backpacker = new ArrayList();
  public static ArrayList<String> barbarian = new ArrayList();
  public static ArrayList<String> berserker = new ArrayList();
  public static ArrayList<String> granadier = new ArrayList();
  public static ArrayList<String> boxer = new ArrayList();
  public static ArrayList<String> burstmaster = new ArrayList();
  public static ArrayList<String> camel = new ArrayList();
  public static ArrayList<String> ciclefire = new ArrayList();
  public static ArrayList<String> confuser = new ArrayList();
  public static ArrayList<String> critical = new ArrayList();
  public static ArrayList<String> darkgod = new ArrayList();
  public static ArrayList<String> drain = new ArrayList();
  public static ArrayList<String> ebola = new ArrayList();
  public static ArrayList<String> endermage = new ArrayList();
  public static ArrayList<String> fireman = new ArrayList();
  public static ArrayList<String> fisherman = new ArrayList();
  public static ArrayList<String> forcefield = new ArrayList();
  public static ArrayList<String> fujao = new ArrayList();
  public static ArrayList<String> gladiator = new ArrayList();
  public static ArrayList<String> golen = new ArrayList();
  public static ArrayList<String> hulk = new ArrayList();
  public static ArrayList<String> icelord = new ArrayList();
  public static ArrayList<String> indio = new ArrayList();
  public static ArrayList<String> InfernorHAB = new ArrayList();
  public static ArrayList<String> ironman = new ArrayList();
  public static ArrayList<String> kangaroo = new ArrayList();
  public static ArrayList<String> kpvp = new ArrayList();
  public static ArrayList<String> ladron = new ArrayList();
  public static ArrayList<String> launcher = new ArrayList();
  public static ArrayList<String> leopardo = new ArrayList();
  public static ArrayList<String> lobisomen = new ArrayList();
  public static ArrayList<String> madman = new ArrayList();
  public static ArrayList<String> milkman = new ArrayList();
  public static ArrayList<String> monk = new ArrayList();
  public static ArrayList<String> naruto = new ArrayList();
  public static ArrayList<String> nether = new ArrayList();
  public static ArrayList<String> ninja = new ArrayList();
  public static ArrayList<String> nohacker = new ArrayList();
  public static ArrayList<String> perereca = new ArrayList();
  public static ArrayList<String> poseidon = new ArrayList();
  public static ArrayList<String> potion = new ArrayList();
  public static ArrayList<String> reaper = new ArrayList();
  public static ArrayList<String> robinhood = new ArrayList();
  public static ArrayList<String> ryu = new ArrayList();
  public static ArrayList<String> santo = new ArrayList();
  public static ArrayList<String> scout = new ArrayList();
  public static ArrayList<String> seletor = new ArrayList();
  public static ArrayList<String> shooter = new ArrayList();
  public static ArrayList<String> skeleton = new ArrayList();
  public static ArrayList<String> snail = new ArrayList();
  public static ArrayList<String> sniper = new ArrayList();
  public static ArrayList<String> snow = new ArrayList();
  public static ArrayList<String> spiderman = new ArrayList();
  public static ArrayList<String> stomper = new ArrayList();
  public static ArrayList<String> stoneman = new ArrayList();
  public static ArrayList<String> switcher = new ArrayList();
  public static ArrayList<String> tank = new ArrayList();
  public static ArrayList<String> teleporter = new ArrayList();
  public static ArrayList<String> thor = new ArrayList();
  public static ArrayList<String> timelord = new ArrayList();
  public static ArrayList<String> titan = new ArrayList();
  public static ArrayList<String> turtle = new ArrayList();
  public static ArrayList<String> vampire = new ArrayList();
  public static ArrayList<String> velotrol = new ArrayList();
  public static ArrayList<String> viper = new ArrayList();
  public static ArrayList<String> vitality = new ArrayList();
  public static ArrayList<String> wither = new ArrayList();
  /**
   * Cooldown text with one %s placeholder for the remaining seconds; §c is the Minecraft red color
   * code.
   */
  public static String monkCooldownMessage = "§cVoce pode monkar denovo em %s segundos!";
  /**
   * An instance field, unlike its neighbours, so it is reached only through an Array object and
   * not through the class.
   */
  public String monkedMessage = "§cVoce usou o poder monk !";
  public static int cooldownmonk = 15;
  /**
   * Legacy numeric id of BLAZE_ROD, read once at class load through the deprecated getId.
   */
  public static int monkItemId = Material.BLAZE_ROD.getId();
  public static boolean sendThroughInventory = true;
  /**
   * Lookups depend on ItemStack equals and hashCode, so a stack whose amount or meta changes after
   * being put in may not be found again.
   */
  public static transient HashMap<ItemStack, Long> monkStaff = new HashMap();
  public static boolean tpvp = true;
  /**
   * pvp has no initializer, so it starts false.
   */
  public static boolean pvp;
  
  /**
   * Casts to the CraftBukkit v1_8_R3 player class to read the ping field of its server handle; any
   * other Player implementation throws ClassCastException.
   */
  public static int getPing(Player p)
  {
    return ((CraftPlayer)p).getHandle().ping;
  }
  
  /**
   * Same lookup as getPing under a second name.
   */
  public static int Ping(Player p)
  {
    return ((CraftPlayer)p).getHandle().ping;
  }
}
