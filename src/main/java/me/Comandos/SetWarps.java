/*
 * Handles two player commands that share a set of named teleport points stored in the plugin
 * configuration. /setwarp, limited to holders of kitpvp.admin, writes the caller's world name, X,
 * Y, Z, pitch and yaw under Warps.<KEY> and saves the file. /warp first checks that the matching
 * section exists and that the player's name is in neither Array.used nor Array.warp. It then adds
 * the name to Array.warp, empties the inventory, applies slowness and jump, and schedules a
 * main-thread task that reads the point back, teleports the player, resets their state and hands
 * out that point's items. /setwarp must run first for a name: until it does, /warp for that name
 * only sends an error message.
 */
package me.Comandos;

import me.Listener.Array;
import me.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Implements both Listener and CommandExecutor but declares no event handler methods. All
 * behaviour sits in onCommand, which branches on the command name, so one instance can serve both
 * setwarp and warp.
 */
public class SetWarps implements Listener, CommandExecutor
{
  /**
   * Plugin instance passed to the constructor. It is used for every config read and write, for
   * saveConfig, and as the owner of each scheduled teleport task.
   */
  public Main plugin;
  
  public SetWarps(Main instance) {
    this.plugin = instance;
  }
  
  /**
   * Returns false only for a sender that isn't a Player, which makes Bukkit reply with the
   * command's usage text. Every other path returns true, including an unknown warp name, so usage
   * text never appears for players. Command names are compared with equalsIgnoreCase.
   */
  public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
  {
    if (!(sender instanceof Player))
    {
      sender.sendMessage(ChatColor.RED + "Comando para jogadores!");
      return false;
    }
    
    // Safe cast because the instanceof check above returned early for consoles and command blocks.
    Player p = (Player)sender;
    
    // The setwarp and warp branches are separate ifs, not else-if. After a /setwarp run, the name
    // check at the warp branch fails, so control reaches the final return true.
    if (cmd.getName().equalsIgnoreCase("setwarp"))
    {
      // Permission is checked before the argument count, so a caller without kitpvp.admin gets the
      // permission message even for a malformed call.
      if (!p.hasPermission("kitpvp.admin"))
      {
        p.sendMessage("§cVocê não tem permissão.");
         
        return true;
      }
      // Exactly one argument is required; "/setwarp" alone or "/setwarp fps extra" both get the
      // usage line and write nothing.
      if (args.length != 1)
      {
        p.sendMessage(ChatColor.RED + "Use /setwarp <nome>");

        return true;
      }
      
      if (args.length == 1)
      {

        
        // Each name is matched with equalsIgnoreCase, so "FPS" and "fps" write the same Warps.FPS
        // section. A name that matches none of the seven checks writes nothing, sends no message
        // and still returns true.
        if (args[0].equalsIgnoreCase("fps"))
        {
              // Six keys per point: the world by name, X, Y and Z as doubles, and pitch and yaw as
              // floats. Running it again for the same name overwrites each key in place.
              plugin.getConfig().set("Warps.FPS.World", p.getLocation().getWorld().getName());
              plugin.getConfig().set("Warps.FPS.X", p.getLocation().getX());
              plugin.getConfig().set("Warps.FPS.Y", p.getLocation().getY());
              plugin.getConfig().set("Warps.FPS.Z", p.getLocation().getZ());
              plugin.getConfig().set("Warps.FPS.Pitch", p.getLocation().getPitch());
              plugin.getConfig().set("Warps.FPS.Yaw", p.getLocation().getYaw());
              p.sendMessage("§6Você setou a warp §fFPS");
          // saveConfig runs after all six sets so the point survives a restart. The /warp checks
          // read the in-memory config returned by getConfig, which already holds the new values
          // before the save.
          plugin.saveConfig();
        }
          // Stored under Warps.Potion with that exact casing. Config paths are case-sensitive, and
          // /warp potion reads Warps.Potion, so the two spellings must stay identical.
          if (args[0].equalsIgnoreCase("potion"))
        {
              plugin.getConfig().set("Warps.Potion.World", p.getLocation().getWorld().getName());
              plugin.getConfig().set("Warps.Potion.X", p.getLocation().getX());
              plugin.getConfig().set("Warps.Potion.Y", p.getLocation().getY());
              plugin.getConfig().set("Warps.Potion.Z", p.getLocation().getZ());
              plugin.getConfig().set("Warps.Potion.Pitch", p.getLocation().getPitch());
              plugin.getConfig().set("Warps.Potion.Yaw", p.getLocation().getYaw());
              p.sendMessage("§6Você setou a warp §fPotion");
          plugin.saveConfig();
        }
           // Stored under RDM although the confirmation text says ReiDaMesa; /warp rdm reads the
           // same RDM section.
           if (args[0].equalsIgnoreCase("rdm"))
        {
              plugin.getConfig().set("Warps.RDM.World", p.getLocation().getWorld().getName());
              plugin.getConfig().set("Warps.RDM.X", p.getLocation().getX());
              plugin.getConfig().set("Warps.RDM.Y", p.getLocation().getY());
              plugin.getConfig().set("Warps.RDM.Z", p.getLocation().getZ());
              plugin.getConfig().set("Warps.RDM.Pitch", p.getLocation().getPitch());
              plugin.getConfig().set("Warps.RDM.Yaw", p.getLocation().getYaw());
              p.sendMessage("§6Você setou a warp §fReiDaMesa");
          plugin.saveConfig();
        }
                // Stored under KB, shown to the admin as Knockback.
                if (args[0].equalsIgnoreCase("kb"))
      
        {
              plugin.getConfig().set("Warps.KB.World", p.getLocation().getWorld().getName());
              plugin.getConfig().set("Warps.KB.X", p.getLocation().getX());
              plugin.getConfig().set("Warps.KB.Y", p.getLocation().getY());
              plugin.getConfig().set("Warps.KB.Z", p.getLocation().getZ());
              plugin.getConfig().set("Warps.KB.Pitch", p.getLocation().getPitch());
              plugin.getConfig().set("Warps.KB.Yaw", p.getLocation().getYaw());
              p.sendMessage("§6Você setou a warp §fKnockback");
          plugin.saveConfig();
        }
                          // Stored under MLG; /warp mlg reads the same keys.
                          if (args[0].equalsIgnoreCase("mlg"))
        {
              plugin.getConfig().set("Warps.MLG.World", p.getLocation().getWorld().getName());
              plugin.getConfig().set("Warps.MLG.X", p.getLocation().getX());
              plugin.getConfig().set("Warps.MLG.Y", p.getLocation().getY());
              plugin.getConfig().set("Warps.MLG.Z", p.getLocation().getZ());
              plugin.getConfig().set("Warps.MLG.Pitch", p.getLocation().getPitch());
              plugin.getConfig().set("Warps.MLG.Yaw", p.getLocation().getYaw());
              p.sendMessage("§6Você setou a warp §fMLG");
          plugin.saveConfig();
        }
                          // Stored under MDR, shown as MaeDaRua.
                          if (args[0].equalsIgnoreCase("mdr"))
        {
              plugin.getConfig().set("Warps.MDR.World", p.getLocation().getWorld().getName());
              plugin.getConfig().set("Warps.MDR.X", p.getLocation().getX());
              plugin.getConfig().set("Warps.MDR.Y", p.getLocation().getY());
              plugin.getConfig().set("Warps.MDR.Z", p.getLocation().getZ());
              plugin.getConfig().set("Warps.MDR.Pitch", p.getLocation().getPitch());
              plugin.getConfig().set("Warps.MDR.Yaw", p.getLocation().getYaw());
              p.sendMessage("§6Você setou a warp §fMaeDaRua");
          plugin.saveConfig();
        }
        // Stored under Challenge in both commands' paths, while the messages call it Lava
        // Challenge or LavaChallenge.
        if (args[0].equalsIgnoreCase("challenge"))
        {
              plugin.getConfig().set("Warps.Challenge.World", p.getLocation().getWorld().getName());
              plugin.getConfig().set("Warps.Challenge.X", p.getLocation().getX());
              plugin.getConfig().set("Warps.Challenge.Y", p.getLocation().getY());
              plugin.getConfig().set("Warps.Challenge.Z", p.getLocation().getZ());
              plugin.getConfig().set("Warps.Challenge.Pitch", p.getLocation().getPitch());
              plugin.getConfig().set("Warps.Challenge.Yaw", p.getLocation().getYaw());
              p.sendMessage("§6Você setou a warp §fLava Challenge");
          plugin.saveConfig();
        }
      }
    } 
    // This branch has no permission check, so any player the command is available to can use it.
    if (cmd.getName().equalsIgnoreCase("warp"))
    {
      // Same single-argument rule as /setwarp; with zero or several words nothing is scheduled.
      if (args.length != 1)
      {
        p.sendMessage(ChatColor.RED + "Use /warp <warp>");

        return true;
      }
      
      if (args.length == 1)
      {

        
        // Each warp name follows the same entry sequence: existence check, Array.used check,
        // Array.warp check, registration, effects, then a delayed task.
        if (args[0].equalsIgnoreCase("fps"))
        {
          // get on the section path returns null until /setwarp fps has written keys beneath it,
          // so this is the test that the point exists. The six keys are not checked one by one.
          if (plugin.getConfig().get("Warps.FPS") == null) {
              p.sendMessage(ChatColor.RED + "A arena FPS ainda não foi setada !");
              
              return true;
            }
          
          // Both lists are checked by player name, not UUID. Array.used is tested first, so a name
          // present in both lists gets the kit message.
          if (Array.used.contains(p.getName())) {
              p.sendMessage("§cVocê já escolheu um kit !");
              
                return true;
              
              
            }
          
          if (Array.warp.contains(p.getName())) {
              p.sendMessage("§cVocê já está em uma warp !");
              
                return true;
              
            }
          // The final copy lets the anonymous Runnable capture the player. The task acts on this
          // Player object whenever it fires.
          final Player player = p;
          // The name is added before the delay, so the Array.warp guard above refuses another
          // /warp during the wait and after it. This class only adds names to Array.warp.
          Array.warp.add(player.getName());
          
          // The inventory is emptied now and again inside the task, so nothing picked up during
          // the delay reaches the arena.
          player.getInventory().clear();
          // Both effects last 500 ticks, which is 25 seconds at 20 ticks per second, with
          // amplifier 100. That is far longer than the delay, and the task calls Main.TirarEfeitos
          // after the teleport.
          player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 500, 100));
          player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 500, 100));
          player.sendMessage("§aTeletransportando para FPS em 3 segundos! ");

          // The delay is 60 ticks, which is 3 seconds at 20 ticks per second and matches the
          // message. The player is in Array.warp from now on, so running the command again is
          // refused; nothing cancels the task if the player logs out before it fires.
          Bukkit.getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable()
          {
            // Runs on the main server thread when the delay ends. Coordinates are read here rather
            // than when the command ran, so a /setwarp fps issued during the delay changes where
            // the player lands.
            public void run() {
             
            // The world is looked up by its stored name. Bukkit's getWorld returns null when no
            // loaded world has that name.
            World w = Bukkit.getServer().getWorld((String)plugin.getConfig().get("Warps.FPS.World"));
            double x = plugin.getConfig().getDouble("Warps.FPS.X");
            double y = plugin.getConfig().getDouble("Warps.FPS.Y");
            double z = plugin.getConfig().getDouble("Warps.FPS.Z");
            Location local = new Location(w, x, y, z);
            // Pitch and yaw were written as floats but are read back with getDouble and narrowed.
            // For example, a stored yaw of 90.0 is read as 90.0 and becomes 90.0f after the cast,
            // so values that began as floats come back unchanged.
            local.setPitch((float)plugin.getConfig().getDouble("Warps.FPS.Pitch"));
            local.setYaw((float)plugin.getConfig().getDouble("Warps.FPS.Yaw"));
           
            
            
         
            // The clear comes before the teleport, so the player arrives with an empty inventory.
            // The resets that follow run in the same order in every warp's task.
            player.getInventory().clear();
           player.teleport(local);
           player.setExp(0);
           player.setExhaustion(20);
           player.setFireTicks(0);
           player.setFoodLevel(20000);
           player.setHealth(20);
           // Called after the stat resets and before any items are built; its effect is defined in
           // Main.
           Main.TirarEfeitos(player);
           
           
           
           
           // The Kit-Warp ids are shared by the FPS and Potion warps and read when the task fires,
           // so config edits apply without re-running /setwarp. getInt yields 0 for a missing key.
           int espada = plugin.getConfig().getInt("Kit-Warp.Espada");
           int capacete = plugin.getConfig().getInt("Kit-Warp.Capacete"); 
           int peitoral = plugin.getConfig().getInt("Kit-Warp.Peitoral"); 
           int calça = plugin.getConfig().getInt("Kit-Warp.Calça"); 
           int bota = plugin.getConfig().getInt("Kit-Warp.Bota"); 
           
           // Material.getMaterial(int) looks up a legacy numeric id and returns null when no
           // material has that id, and ItemStack rejects a null material. Each Kit-Warp id must
           // therefore name an existing material, or the task throws before the armor is set.
           ItemStack capacete0 = new ItemStack(Material.getMaterial(capacete));
           ItemStack peitoral0 = new ItemStack(Material.getMaterial(peitoral));
           ItemStack calca0 = new ItemStack(Material.getMaterial(calça));
           ItemStack Bota0 = new ItemStack(Material.getMaterial(bota));
           
           ItemStack espada0 = new ItemStack(Material.getMaterial(espada));
           // addEnchantment enforces the enchantment's item and level rules and throws for an item
           // it can't apply to, so Kit-Warp.Espada must be an item that accepts DAMAGE_ALL. The KB
           // stick uses addEnchant on the meta instead.
           espada0.addEnchantment(Enchantment.DAMAGE_ALL, 1);
           // The meta is taken after enchanting, so when it is written back with the display name
           // it still carries the enchantment.
           ItemMeta espada1 = espada0.getItemMeta();
           espada1.setDisplayName("§bEspada");
           espada0.setItemMeta(espada1);
           ItemStack sopa = new ItemStack(Material.MUSHROOM_SOUP);
           final ItemMeta sopas = sopa.getItemMeta();
           sopas.setDisplayName("§6Sopa");
           sopa.setItemMeta(sopas);
           
           // Third clear on this path. The four armor setters below then fill each armor slot
           // outright.
           player.getInventory().clear();
           player.getInventory().setHelmet(capacete0);
           player.getInventory().setChestplate(peitoral0);
           player.getInventory().setLeggings(calca0);
           player.getInventory().setBoots(Bota0);
           
           // The sword is added first, so after the clear it lands in the first free slot, hotbar
           // slot 0.
           player.getInventory().addItem(espada0);
           // i runs from 0 to 34 inclusive, so 35 soups are added. Together with the sword that
           // makes 36 items, the number of main inventory slots.
           for (int i = 0; i <= 34; i++){
           player.getInventory().addItem(sopa);
           }
            player.sendMessage("§aTeletransportado com sucesso !");

      
            
          }
          
          }, 60L);
         
      
      
        }
        // Knockback warp: same guards and registration as FPS, with a stick and soups and no
        // armor.
        if (args[0].equalsIgnoreCase("kb"))
        {
          // Like the FPS check, this only tests that the Warps.KB section exists.
          if (plugin.getConfig().get("Warps.KB") == null) {
              p.sendMessage(ChatColor.RED + "A warp KB ainda não foi setada !");
              
              return true;
            }
          
          if (Array.used.contains(p.getName())) {
              p.sendMessage("§cVocê já escolheu um kit !");
              
               return true;
               
            }
          
          if (Array.warp.contains(p.getName())) {
              p.sendMessage("§cVocê já está em uma warp !");
              
              return true;
            }
          // Captured for the Runnable, as in the FPS branch.
          final Player player = p;
          Array.warp.add(player.getName());
          
          
          player.getInventory().clear();
          player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 500, 100));
          player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 500, 100));
          player.sendMessage("§aTeletransportando para Knockback em 3 segundos! ");

          // Same 60-tick delay as the FPS task; coordinates are again read only when it fires.
          Bukkit.getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable()
          {
            public void run() {
             
            World w = Bukkit.getServer().getWorld((String)plugin.getConfig().get("Warps.KB.World"));
            double x = plugin.getConfig().getDouble("Warps.KB.X");
            double y = plugin.getConfig().getDouble("Warps.KB.Y");
            double z = plugin.getConfig().getDouble("Warps.KB.Z");
            Location local = new Location(w, x, y, z);
            local.setPitch((float)plugin.getConfig().getDouble("Warps.KB.Pitch"));
            local.setYaw((float)plugin.getConfig().getDouble("Warps.KB.Yaw"));
            
            
            
           player.getInventory().clear();
           player.teleport(local);
           player.setExp(0);
           player.setExhaustion(20);
           player.setFireTicks(0);
           player.setFoodLevel(20000);
           player.setHealth(20);
           Main.TirarEfeitos(player);
           
           // Knockback level 5 is above the enchantment's normal maximum. addEnchant with
           // ignoreLevelRestriction set to true accepts it on the item meta, which is why this
           // path doesn't use addEnchantment.
           ItemStack stick = new ItemStack(Material.STICK);
            ItemMeta stick2 = stick.getItemMeta();
            stick2.setDisplayName("§cKB");
            stick2.addEnchant(Enchantment.KNOCKBACK, 5, true);
            stick.setItemMeta(stick2);
           
           ItemStack sopa = new ItemStack(Material.MUSHROOM_SOUP);
           final ItemMeta sopas = sopa.getItemMeta();
           sopas.setDisplayName("§bSopa");
           sopa.setItemMeta(sopas);
           
          
           player.getInventory().clear();
           player.getInventory().setArmorContents(null);
           // setItem puts the stick directly in slot 0 instead of using addItem, so the soups fill
           // the inventory starting at slot 1.
           player.getInventory().setItem(0, stick);
           
       
           // i runs from 0 to 35 inclusive, so addItem is called 36 times, one more than in the
           // FPS loop, while slot 0 already holds the stick.
           for (int i = 0; i <= 35; i++){
           player.getInventory().addItem(sopa);
           }
            player.sendMessage("§aTeletransportado com sucesso !");
           
            
          }
          
          }, 60L);
         
      
      
        }
               // Potion warp: uses the same Kit-Warp armor and sword as FPS, plus two kinds of
               // potions.
               if (args[0].equalsIgnoreCase("potion"))
        {
          if (plugin.getConfig().get("Warps.Potion") == null) {
              p.sendMessage(ChatColor.RED + "A arena Potion ainda não foi setada !");
              return true;
            }
          
          if (Array.used.contains(p.getName())) {
              p.sendMessage("§cVocê já escolheu um kit !");
              return true;
            }
          
          if (Array.warp.contains(p.getName())) {
              p.sendMessage("§cVocê já está em uma warp !");
              return true;
            }
          // Captured for the Runnable; the name is registered before the delay, as in the other
          // branches.
          final Player player = p;
          Array.warp.add(player.getName());
          
          player.getInventory().clear();
          player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 500, 100));
          player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 500, 100));
          player.sendMessage("§aTeletransportando para Potion em 3 segundos! ");

          // Same 60-tick delay; all item ids and coordinates are read inside the task.
          Bukkit.getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable()
          {
            public void run() {
             
            World w = Bukkit.getServer().getWorld((String)plugin.getConfig().get("Warps.Potion.World"));
            double x = plugin.getConfig().getDouble("Warps.Potion.X");
            double y = plugin.getConfig().getDouble("Warps.Potion.Y");
            double z = plugin.getConfig().getDouble("Warps.Potion.Z");
            Location local = new Location(w, x, y, z);
            local.setPitch((float)plugin.getConfig().getDouble("Warps.Potion.Pitch"));
            local.setYaw((float)plugin.getConfig().getDouble("Warps.Potion.Yaw"));
           
            
          
           player.getInventory().clear();
           
           player.teleport(local);
           player.setExp(0);
           player.setExhaustion(20);
           player.setFireTicks(0);
           player.setFoodLevel(20000);
           player.setHealth(20);
           Main.TirarEfeitos(player);
           
           
           
           // Same five Kit-Warp keys as the FPS task, so both warps give identical armor and
           // swords.
           int espada = plugin.getConfig().getInt("Kit-Warp.Espada");
           int capacete = plugin.getConfig().getInt("Kit-Warp.Capacete");
           int peitoral = plugin.getConfig().getInt("Kit-Warp.Peitoral");
           int calça = plugin.getConfig().getInt("Kit-Warp.Calça");
           int bota = plugin.getConfig().getInt("Kit-Warp.Bota");
           
           ItemStack capacete0 = new ItemStack(Material.getMaterial(capacete));
           ItemStack peitoral0 = new ItemStack(Material.getMaterial(peitoral));
           ItemStack calca0 = new ItemStack(Material.getMaterial(calça));
           ItemStack Bota0 = new ItemStack(Material.getMaterial(bota));
           
           
           // These clears run before the armor setters further down, which replace all four armor
           // slots.
           player.getInventory().clear();
           player.getInventory().setArmorContents(null);
           ItemStack espada0 = new ItemStack(Material.getMaterial(espada));
           espada0.addEnchantment(Enchantment.DAMAGE_ALL, 1);
           ItemMeta espada1 = espada0.getItemMeta();
           espada1.setDisplayName("§bEspada");
           espada0.setItemMeta(espada1);
           // The potion variant is chosen by the legacy short data value on Material.POTION. Only
           // this stack gets a custom display name.
           ItemStack vida = new ItemStack(Material.POTION, 1, (short)16421);
           final ItemMeta vida1 = vida.getItemMeta();
           vida1.setDisplayName("§6Vida");
           vida.setItemMeta(vida1);
           
           // veneno keeps its default meta, so it shows the stock potion name, unlike vida.
           ItemStack veneno = new ItemStack(Material.POTION, 1, (short)16420);
           
           
           player.getInventory().clear();
           player.getInventory().setHelmet(capacete0);
           player.getInventory().setChestplate(peitoral0);
           player.getInventory().setLeggings(calca0);
           player.getInventory().setBoots(Bota0);
           
           // espada0 is passed to addItem twice, then veneno four times, so those fill the first
           // free slots in that order.
           player.getInventory().addItem(espada0);
           player.getInventory().addItem(espada0);
           player.getInventory().addItem(veneno);
           player.getInventory().addItem(veneno);
           player.getInventory().addItem(veneno);
           player.getInventory().addItem(veneno);
           // i runs from 0 to 34 inclusive, so 35 vida potions are added after the 2 swords and 4
           // veneno.
           for (int i = 0; i <= 34; i++){
           player.getInventory().addItem(vida);
           }
            player.sendMessage("§aTeletransportado com sucesso !");

      
            
          }
          
          }, 60L);
         
      
      
        }
        
                // ReiDaMesa warp: the task only teleports, resets the player and empties the
                // inventory and armor; it gives no items.
                if (args[0].equalsIgnoreCase("rdm"))
        {
          if (plugin.getConfig().get("Warps.RDM") == null) {
              p.sendMessage(ChatColor.RED + "O evento ReiDaMesa ainda não foi setado !");
              
              return true;
            }
          
          if (Array.used.contains(p.getName())) {
              p.sendMessage("§cVocê já escolheu um kit !");
              
               return true;
               
            }
          
          if (Array.warp.contains(p.getName())) {
              p.sendMessage("§cVocê já está em uma warp !");
              
              return true;
            }
          final Player player = p;
          Array.warp.add(player.getName());
          
          player.getInventory().clear();
          player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 500, 100));
          player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 500, 100));
          player.sendMessage("§aTeletransportando para ReiDaMesa em 3 segundos! ");

          // Same 60-tick delay; the RDM point is read when the task fires.
          Bukkit.getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable()
          {
            public void run() {
             
            World w = Bukkit.getServer().getWorld((String)plugin.getConfig().get("Warps.RDM.World"));
            double x = plugin.getConfig().getDouble("Warps.RDM.X");
            double y = plugin.getConfig().getDouble("Warps.RDM.Y");
            double z = plugin.getConfig().getDouble("Warps.RDM.Z");
            Location local = new Location(w, x, y, z);
            local.setPitch((float)plugin.getConfig().getDouble("Warps.RDM.Pitch"));
            local.setYaw((float)plugin.getConfig().getDouble("Warps.RDM.Yaw"));
            
            
            
           player.getInventory().clear();
           player.teleport(local);
           player.setExp(0);
           player.setExhaustion(20);
           player.setFireTicks(0);
           player.setFoodLevel(20000);
           player.setHealth(20);
           Main.TirarEfeitos(player);
           
           
          
           
          
           // Last inventory step for this warp, so the player arrives with nothing.
           player.getInventory().clear();
           player.getInventory().setArmorContents(null);
          
         
           
           
            player.sendMessage("§aTeletransportado com sucesso !");

      
            
          }
          
          }, 60L);
         
      
      
        }
        
  // MaeDaRua warp: identical to ReiDaMesa except for the MDR config section and the messages.
  if (args[0].equalsIgnoreCase("mdr"))
        {
          if (plugin.getConfig().get("Warps.MDR") == null) {
              p.sendMessage(ChatColor.RED + "O evento MaeDaRua ainda não foi setado !");
              
              return true;
            }
          
          if (Array.used.contains(p.getName())) {
              p.sendMessage("§cVocê já escolheu um kit !");
              
               return true;
               
            }
          
          if (Array.warp.contains(p.getName())) {
              p.sendMessage("§cVocê já está em uma warp !");
              
              return true;
            }
          final Player player = p;
          Array.warp.add(player.getName());
          
          
          player.getInventory().clear();
          player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 500, 100));
          player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 500, 100));
          player.sendMessage("§aTeletransportando para MaeDaRua em 3 segundos! ");

          // Same 60-tick delay; the MDR point is read when the task fires.
          Bukkit.getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable()
          {
            public void run() {
             
            World w = Bukkit.getServer().getWorld((String)plugin.getConfig().get("Warps.MDR.World"));
            double x = plugin.getConfig().getDouble("Warps.MDR.X");
            double y = plugin.getConfig().getDouble("Warps.MDR.Y");
            double z = plugin.getConfig().getDouble("Warps.MDR.Z");
            Location local = new Location(w, x, y, z);
            local.setPitch((float)plugin.getConfig().getDouble("Warps.MDR.Pitch"));
            local.setYaw((float)plugin.getConfig().getDouble("Warps.MDR.Yaw"));
            
            
            
           player.getInventory().clear();
           player.teleport(local);
           player.setExp(0);
           player.setExhaustion(20);
           player.setFireTicks(0);
           player.setFoodLevel(20000);
           player.setHealth(20);
           Main.TirarEfeitos(player);
           
           
          
           
          
           // No items follow, so the player arrives with an empty inventory and no armor.
           player.getInventory().clear();
           player.getInventory().setArmorContents(null);
          
         
           
           
            player.sendMessage("§aTeletransportado com sucesso !");

      
            
          }
          
          }, 60L);
         
      
      
        }
        
        
           // MLG warp: the inventory and armor are emptied, and the only item given is one water
           // bucket.
           if (args[0].equalsIgnoreCase("mlg"))
        {
          if (plugin.getConfig().get("Warps.MLG") == null) {
              p.sendMessage(ChatColor.RED + "A warp MLG ainda não foi setada !");
              
              return true;
            }
          
          if (Array.used.contains(p.getName())) {
              p.sendMessage("§cVocê já escolheu um kit !");
              return true;
            }
          
          if (Array.warp.contains(p.getName())) {
              p.sendMessage("§cVocê já está em uma warp !");
              return true;
            }
          final Player player = p;
          Array.warp.add(player.getName());
          
          player.getInventory().clear();
          player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 500, 100));
          player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 500, 100));
          player.sendMessage("§aTeletransportando para MLG em 3 segundos! ");

          // Same 60-tick delay; the MLG point is read when the task fires.
          Bukkit.getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable()
          {
            public void run() {
             
            World w = Bukkit.getServer().getWorld((String)plugin.getConfig().get("Warps.MLG.World"));
            double x = plugin.getConfig().getDouble("Warps.MLG.X");
            double y = plugin.getConfig().getDouble("Warps.MLG.Y");
            double z = plugin.getConfig().getDouble("Warps.MLG.Z");
            Location local = new Location(w, x, y, z);
            local.setPitch((float)plugin.getConfig().getDouble("Warps.MLG.Pitch"));
            local.setYaw((float)plugin.getConfig().getDouble("Warps.MLG.Yaw"));
            
          
           player.getInventory().clear();
           
           player.teleport(local);
           player.setExp(0);
           player.setExhaustion(20);
           player.setFireTicks(0);
           player.setFoodLevel(20000);
           player.setHealth(20);
           Main.TirarEfeitos(player);
           
           
           
           
           
           player.getInventory().clear();
           player.getInventory().setArmorContents(null);
          
         
           // Added with addItem after the clear, so the bucket lands in the first free slot,
           // hotbar slot 0.
           ItemStack balde = new ItemStack(Material.WATER_BUCKET);
           player.getInventory().addItem(balde);
           
            player.sendMessage("§aTeletransportado com sucesso !");

      
            
          }
          
          }, 60L);
         
      
      
        }
        // Lava challenge warp: no armor, and soups only.
        if (args[0].equalsIgnoreCase("challenge"))
        {
          if (plugin.getConfig().get("Warps.Challenge") == null) {
              p.sendMessage(ChatColor.RED + "A warp LavaChallenge ainda não foi setada !");
              
              return true;
            }
          
          if (Array.used.contains(p.getName())) {
              p.sendMessage("§cVocê já escolheu um kit !");
              
               return true;
               
            }
          
          if (Array.warp.contains(p.getName())) {
              p.sendMessage("§cVocê já está em uma warp !");
              
              return true;
            }
          final Player player = p;
          Array.warp.add(player.getName());
          
          player.getInventory().clear();
          player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 500, 100));
          player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 500, 100));
          player.sendMessage("§aTeletransportando para LavaChallenge em 3 segundos! ");

          // Same 60-tick delay; the Challenge point is read when the task fires.
          Bukkit.getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable()
          {
            public void run() {
             
            World w = Bukkit.getServer().getWorld((String)plugin.getConfig().get("Warps.Challenge.World"));
            double x = plugin.getConfig().getDouble("Warps.Challenge.X");
            double y = plugin.getConfig().getDouble("Warps.Challenge.Y");
            double z = plugin.getConfig().getDouble("Warps.Challenge.Z");
            Location local = new Location(w, x, y, z);
            local.setPitch((float)plugin.getConfig().getDouble("Warps.Challenge.Pitch"));
            local.setYaw((float)plugin.getConfig().getDouble("Warps.Challenge.Yaw"));
            
         
            
            
           player.getInventory().clear();
           
           player.teleport(local);
           player.setExp(0);
           player.setExhaustion(20);
           player.setFireTicks(0);
           player.setFoodLevel(20000);
           player.setHealth(20);
           Main.TirarEfeitos(player);
           
        
           ItemStack sopa = new ItemStack(Material.MUSHROOM_SOUP);
           final ItemMeta sopas = sopa.getItemMeta();
           sopas.setDisplayName("§bSopa");
           sopa.setItemMeta(sopas);
           
           player.getInventory().clear();
           player.getInventory().setArmorContents(null);
           // i runs from 0 to 35 inclusive, so 36 soups are added, one for each main inventory
           // slot, since nothing else was given first.
           for (int i = 0; i <= 35; i++){
           player.getInventory().addItem(sopa);
           }
            player.sendMessage("§aTeletransportado com sucesso !");

      
            
          }
          
          }, 60L);
         
      
      
        }
            
        
      }
    } 
    
    // Reached after every /setwarp that passed its checks, after every /warp that scheduled a
    // task, and for any /warp name that matched none of the seven.
    return true;
  }
    
 
  }
