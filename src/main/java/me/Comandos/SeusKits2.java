/*
 * Builds and handles the second page of a 54-slot kit menu. onCommand, run for the kits2 command,
 * lays out a top row of paging buttons, separators and a balance/XP head, then adds one icon for
 * each kit the player holds a permission for, fills every leftover slot with a separator pane and
 * opens the menu. clicar recognises that menu only by its exact title, cancels clicks inside it,
 * and turns the clicked item's display name into a player command. No state links the two methods;
 * only the title and display-name strings do, so they must stay identical in both.
 */
package me.Comandos;

import java.util.ArrayList;
import java.util.List;

import me.Listener.Board;
import me.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Has no fields, so it can be registered both as an event listener and as the executor for kits2
 * without any shared setup.
 */
public class SeusKits2  implements Listener, CommandExecutor{
	
	/**
	 * Runs for every inventory click on the server and filters down to this menu by title; the
	 * display-name checks below are independent ifs, but since every name is distinct at most one
	 * of them fires per click.
	 */
	@EventHandler
	public void clicar(InventoryClickEvent e){
		// Guards the getItemMeta calls below: clicking an empty slot or an item without meta
		// returns here, before the title check, so such a click is neither cancelled nor given a
		// sound.
		if (e.getCurrentItem() != null && e.getCurrentItem().getItemMeta() != null){
			Inventory inv = e.getInventory();
			Player p = (Player) e.getWhoClicked();
			// Must equal the title passed to createInventory in onCommand character for character,
			// colour codes included. getInventory gives the view's top inventory, so clicks in the
			// player's own inventory while this menu is open also land here and are cancelled.
			if(inv.getTitle().equals("§3Seus Kits §8[§32§8]")){
				p.playSound(p.getLocation(), Sound.DOOR_CLOSE, 5.0f, 5.0f);
				// Cancelling stops the player from taking or moving the icons, separators or head
				// out of the menu.
				e.setCancelled(true);
				// Items with meta but no display name stop here after being cancelled. The
				// separator panes do carry a name, a single space, so they pass this check but
				// match none of the branches below.
				if(!e.getCurrentItem().getItemMeta().hasDisplayName()) return;
				// Paging buttons dispatch the other page's command without closing, so that
				// command's own menu takes the place of this one.
				if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§6Proxima pagina §2§l➡")) Bukkit.dispatchCommand(p, "kits3");
				if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§2§l⬅ §6Pagina anterior")) Bukkit.dispatchCommand(p, "kits");
				// Each kit branch runs the kit's command as the player and then closes the menu.
				// The compared name must match the setDisplayName of the matching icon in
				// onCommand, or clicking that icon does nothing except being cancelled.
				if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§aSanto")) { Bukkit.dispatchCommand(p, "santo"); p.closeInventory(); }
				if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§aScout")) { Bukkit.dispatchCommand(p, "scout"); p.closeInventory(); }
				if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§aSeletor")) { Bukkit.dispatchCommand(p, "seletor"); p.closeInventory(); }
				if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§aSniper")) { Bukkit.dispatchCommand(p, "sniper"); p.closeInventory(); }
				if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§aSkeleton")) { Bukkit.dispatchCommand(p, "skeleton"); p.closeInventory(); }
				if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§aSnail")) { Bukkit.dispatchCommand(p, "snail"); p.closeInventory(); }
				// The command dispatched here is "snow", not "snowman", even though the permission
				// node checked in onCommand ends in snowman.
				if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§aSnowMan")) { Bukkit.dispatchCommand(p, "snow"); p.closeInventory(); }
				if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§aStomper")) { Bukkit.dispatchCommand(p, "stomper"); p.closeInventory(); }
				if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§aStoneMan")) { Bukkit.dispatchCommand(p, "stoneman"); p.closeInventory(); }
				if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§aSpiderman")) { Bukkit.dispatchCommand(p, "spiderman"); p.closeInventory(); }
				if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§aSwitcher")) { Bukkit.dispatchCommand(p, "switcher"); p.closeInventory(); }
				if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§aTank")) { Bukkit.dispatchCommand(p, "tank"); p.closeInventory(); }
				if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§aThor")) { Bukkit.dispatchCommand(p, "thor"); p.closeInventory(); }
				if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§aTimelord")) { Bukkit.dispatchCommand(p, "timelord"); p.closeInventory(); }
				if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§aTitan")) { Bukkit.dispatchCommand(p, "titan"); p.closeInventory(); }
				if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§aTurtle")) { Bukkit.dispatchCommand(p, "turtle"); p.closeInventory(); }
				if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§aVampire")) { Bukkit.dispatchCommand(p, "vampire"); p.closeInventory(); }
				if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§aVelotrol")) { Bukkit.dispatchCommand(p, "velotrol"); p.closeInventory(); }
				if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§aViper")) { Bukkit.dispatchCommand(p, "viper"); p.closeInventory(); }
				if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§aVitality")) { Bukkit.dispatchCommand(p, "vitality"); p.closeInventory(); }
				if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§aWither")) { Bukkit.dispatchCommand(p, "wither"); p.closeInventory(); }
				// Checked last here, although the Shooter icon is added fourth in onCommand; the
				// order of these checks does not matter because every name is distinct.
				if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§aShooter")) { Bukkit.dispatchCommand(p, "shooter"); p.closeInventory(); }
			}
		}
	}
	
	/**
	 * Always returns true, so Bukkit never prints the command's usage message, whatever the
	 * command name or arguments; args is not read.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {
		// The menu needs a Player to own and open it, so console or command-block senders only get
		// this message.
		if(!(sender instanceof Player)){
			sender.sendMessage("§cComando para jogadores!");
			return true;
		}
		final Player p = (Player) sender;
		
		// Only kits2 builds the menu; any other command routed to this executor falls through to
		// the final return without doing anything.
		if(cmd.getName().equalsIgnoreCase("kits2")){
			// 54 slots are six rows of nine: the first row holds navigation and the head, and the
			// kit icons start at slot 9.
			final Inventory kits2 = Bukkit.createInventory(p, 54, "§3Seus Kits §8[§32§8]");
			// Durability 3 on SKULL_ITEM selects the player-head variant; the head only shows
			// information, and clicks on it match no branch in clicar.
			ItemStack money = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
	        ItemMeta money1 = money.getItemMeta();
	        money1.setDisplayName("§3Voce tem:");
	        List moneyL = new ArrayList();
	        // The balance is read from Main.money by player name and the XP from Board, each once
	        // when the menu is built, so the lore does not update while the menu stays open.
	        moneyL.add("§bMoney: §f" + Main.money.getBalance(p.getName()));
	        moneyL.add("§bXP: §f" + Board.getXP(p));
	        money1.setLore(moneyL);
	        money.setItemMeta(money1);
	        
	        // Carpet data 9 marks the forward button in slot 8; its name is what clicar matches to
	        // dispatch kits3.
	        final ItemStack virar = new ItemStack(Material.CARPET, 1 , (short) 9);
	  		final ItemMeta vi = virar.getItemMeta();
	  		vi.setDisplayName("§6Proxima pagina §2§l➡");
	  		virar.setItemMeta(vi);
	  		
	  		// Carpet data 14 marks the back button in slot 0; clicar matches its name to dispatch
	  		// kits.
	  		final ItemStack voltar = new ItemStack(Material.CARPET, 1, (short) 14);
	  		final ItemMeta vo = voltar.getItemMeta();
	  		vo.setDisplayName("§2§l⬅ §6Pagina anterior");
	  		voltar.setItemMeta(vo);
	  		
	  		ItemStack separador= new ItemStack(Material.THIN_GLASS);
	  		ItemMeta separador2 = separador.getItemMeta();
	  		separador2.setDisplayName(" ");
	  		separador.setItemMeta(separador2);
	  		// The first row is fixed: back at 0, separators at 1–3 and 5–7, head at 4, forward at
	  		// 8. It is filled before any addItem so the kit icons cannot take these slots.
	  		kits2.setItem(0, voltar);
	  		kits2.setItem(1, separador);
	  		kits2.setItem(2, separador);
	  		kits2.setItem(3, separador);
	  		kits2.setItem(4, money);
	  		kits2.setItem(5, separador);
	  		kits2.setItem(6, separador);
	  		kits2.setItem(7, separador);
	  		kits2.setItem(8, virar);
		
	    	// Each permitted kit is appended with addItem, which uses the lowest empty slot, so
	    	// icons pack from slot 9 in the order of these checks. Example: a player holding only
	    	// the santo and scout nodes gets Santo at 9 and Scout at 10, and slots 11–53 become
	    	// separators.
	    	if (p.hasPermission("kitpvp.kit.santo")) {
	            ItemStack pyro = new ItemStack(Material.SUGAR);
	            ItemMeta metapyro = pyro.getItemMeta();
	            metapyro.setDisplayName("§aSanto");
	            ArrayList<String> descpyro = new ArrayList<String>();
	            descpyro.add("§fVire um santo e ganhe poderes !");
	            metapyro.setLore(descpyro);
	            pyro.setItemMeta(metapyro);
	            kits2.addItem(pyro);
	          }
	    	if (p.hasPermission("kitpvp.kit.scout")) {
	            ItemStack pyro = new ItemStack(Material.DIAMOND_BLOCK);
	            ItemMeta metapyro = pyro.getItemMeta();
	            metapyro.setDisplayName("§aScout");
	            ArrayList<String> descpyro = new ArrayList<String>();
	            descpyro.add("§fClique no bloco de diamante e ganhe poderes.");
	            metapyro.setLore(descpyro);
	            pyro.setItemMeta(metapyro);
	            kits2.addItem(pyro);
	          }
	    	if (p.hasPermission("kitpvp.kit.seletor")) {
	            ItemStack pyro = new ItemStack(Material.CHEST);
	            ItemMeta metapyro = pyro.getItemMeta();
	            metapyro.setDisplayName("§aSeletor");
	            ArrayList<String> descpyro = new ArrayList<String>();
	            descpyro.add("§fGanhe um bau que te deixa com efeitos positivos.");
	            metapyro.setLore(descpyro);
	            pyro.setItemMeta(metapyro);
	            kits2.addItem(pyro);
	          }
	    	if (p.hasPermission("kitpvp.kit.shooter")) {
	            ItemStack pyro = new ItemStack(Material.NETHER_STAR);
	            ItemMeta metapyro = pyro.getItemMeta();
	            metapyro.setDisplayName("§aShooter");
	            ArrayList<String> descpyro = new ArrayList<String>();
	            descpyro.add("§fDeixe os outros jogadores com WITHER.");
	            metapyro.setLore(descpyro);
	            pyro.setItemMeta(metapyro);
	            kits2.addItem(pyro);
	          }
	    	if (p.hasPermission("kitpvp.kit.skeleton")) {
	            ItemStack pyro = new ItemStack(Material.BONE);
	            ItemMeta metapyro = pyro.getItemMeta();
	            metapyro.setDisplayName("§aSkeleton");
	            ArrayList<String> descpyro = new ArrayList<String>();
	            descpyro.add("§fUse o osso do esqueleto para atirar dardos.");
	            metapyro.setLore(descpyro);
	            pyro.setItemMeta(metapyro);
	            kits2.addItem(pyro);
	          }
	    	if (p.hasPermission("kitpvp.kit.snail")) {
	            ItemStack pyro = new ItemStack(Material.POTION);
	            ItemMeta metapyro = pyro.getItemMeta();
	            metapyro.setDisplayName("§aSnail");
	            ArrayList<String> descpyro = new ArrayList<String>();
	            descpyro.add("§fCom este kit voce tem chance de deixar");
	            descpyro.add("§fos outros jogadores com lentidao.");
	            metapyro.setLore(descpyro);
	            pyro.setItemMeta(metapyro);
	            kits2.addItem(pyro);
	          }
	    	if (p.hasPermission("kitpvp.kit.sniper")) {
	            ItemStack pyro = new ItemStack(Material.GOLD_BARDING);
	            ItemMeta metapyro = pyro.getItemMeta();
	            metapyro.setDisplayName("§aSniper");
	            ArrayList<String> descpyro = new ArrayList<String>();
	            descpyro.add("§fCom sua L11-G voce pode atirar dardos que");
	            descpyro.add("§fcausam uma grande explosao no local afetado.");
	            metapyro.setLore(descpyro);
	            pyro.setItemMeta(metapyro);
	            kits2.addItem(pyro);
	          }
	    	if (p.hasPermission("kitpvp.kit.snowman")) {
	            ItemStack pyro = new ItemStack(Material.SNOW);
	            ItemMeta metapyro = pyro.getItemMeta();
	            metapyro.setDisplayName("§aSnowMan");
	            ArrayList<String> descpyro = new ArrayList<String>();
	            descpyro.add("§fCom este kit quando você passar");
	            descpyro.add("§fno bioma de neve, ganhará regeneraçao e velocidade !");
	            metapyro.setLore(descpyro);
	            pyro.setItemMeta(metapyro);
	            kits2.addItem(pyro);
	          }
	    	if (p.hasPermission("kitpvp.kit.spiderman")) {
	            ItemStack pyro = new ItemStack(Material.WEB);
	            ItemMeta metapyro = pyro.getItemMeta();
	            metapyro.setDisplayName("§aSpiderman");
	            ArrayList<String> descpyro = new ArrayList<String>();
	            descpyro.add("§fVire o Homem-Aranha e espalhe teias pelo mapa.");
	            metapyro.setLore(descpyro);
	            pyro.setItemMeta(metapyro);
	            kits2.addItem(pyro);
	          }
	    	if (p.hasPermission("kitpvp.kit.stomper")) {
	            ItemStack pyro = new ItemStack(Material.IRON_BOOTS);
	            ItemMeta metapyro = pyro.getItemMeta();
	            metapyro.setDisplayName("§aStomper");
	            ArrayList<String> descpyro = new ArrayList<String>();
	            descpyro.add("§fEsmague e mate jogadores caindo em cima deles !");
	            descpyro.add("§fVoce tambem perdera apenas 2 coraçoes de queda !");
	            metapyro.setLore(descpyro);
	            pyro.setItemMeta(metapyro);
	            kits2.addItem(pyro);
	          }
	    	// From here through vampire the node is checked exactly as written without the kit
	    	// segment, e.g. kitpvp.stoneman; a player needs this exact form for the icon to
	    	// appear.
	    	if (p.hasPermission("kitpvp.stoneman")) {
	            ItemStack pyro = new ItemStack(Material.STONE);
	            ItemMeta metapyro = pyro.getItemMeta();
	            metapyro.setDisplayName("§aStoneMan");
	            ArrayList<String> descpyro = new ArrayList<String>();
	            descpyro.add("§fCom este kit você tem vantagens em biomas que contem pedra.");
	            metapyro.setLore(descpyro);
	            pyro.setItemMeta(metapyro);
	            kits2.addItem(pyro);
	          }
	    	if (p.hasPermission("kitpvp.switcher")) {
	            ItemStack pyro = new ItemStack(Material.SNOW_BALL);
	            ItemMeta metapyro = pyro.getItemMeta();
	            metapyro.setDisplayName("§aSwitcher");
	            ArrayList<String> descpyro = new ArrayList<String>();
	            descpyro.add("§fUse sua bola de neve para trocar de lugar com seu oponente !");
	            metapyro.setLore(descpyro);
	            pyro.setItemMeta(metapyro);
	            kits2.addItem(pyro);
	          }
	    	if (p.hasPermission("kitpvp.tank")) {
	            ItemStack pyro = new ItemStack(Material.TNT);
	            ItemMeta metapyro = pyro.getItemMeta();
	            metapyro.setDisplayName("§aTank");
	            ArrayList<String> descpyro = new ArrayList<String>();
	            descpyro.add("§fAo matar um jogador usando este kit");
	            descpyro.add("§fcriará uma explosão no local !");
	            descpyro.add("§fÓtimo para desfazer times.");
	            metapyro.setLore(descpyro);
	            pyro.setItemMeta(metapyro);
	            kits2.addItem(pyro);
	          }
	    	if (p.hasPermission("kitpvp.thor")) {
	            ItemStack pyro = new ItemStack(Material.GOLD_AXE);
	            ItemMeta metapyro = pyro.getItemMeta();
	            metapyro.setDisplayName("§aThor");
	            ArrayList<String> descpyro = new ArrayList<String>();
	            descpyro.add("§fDispare raios com o seu machado de ouro!");
	            metapyro.setLore(descpyro);
	            pyro.setItemMeta(metapyro);
	            kits2.addItem(pyro);
	          }
	    	if (p.hasPermission("kitpvp.timelord")) {
	            ItemStack pyro = new ItemStack(Material.WATCH);
	            ItemMeta metapyro = pyro.getItemMeta();
	            metapyro.setDisplayName("§aTimelord");
	            ArrayList<String> descpyro = new ArrayList<String>();
	            descpyro.add("§fCongele os outros jogadores!");
	            metapyro.setLore(descpyro);
	            pyro.setItemMeta(metapyro);
	            kits2.addItem(pyro);
	          }
	    	if (p.hasPermission("kitpvp.titan")) {
	            ItemStack pyro = new ItemStack(Material.BEDROCK);
	            ItemMeta metapyro = pyro.getItemMeta();
	            metapyro.setDisplayName("§aTitan");
	            ArrayList<String> descpyro = new ArrayList<String>();
	            descpyro.add("§fCom este kit quando você clicar na bedrock ganhara regeneraçao");
	            metapyro.setLore(descpyro);
	            pyro.setItemMeta(metapyro);
	            kits2.addItem(pyro);
	          }
	    	if (p.hasPermission("kitpvp.turtle")) {
	            ItemStack pyro = new ItemStack(Material.SPONGE);
	            ItemMeta metapyro = pyro.getItemMeta();
	            metapyro.setDisplayName("§aTurtle");
	            ArrayList<String> descpyro = new ArrayList<String>();
	            descpyro.add("§fCom este kit quando você segurar");
	            descpyro.add("§fSHIFT tomara menos dano !");
	            metapyro.setLore(descpyro);
	            pyro.setItemMeta(metapyro);
	            kits2.addItem(pyro);
	          }
	    	if (p.hasPermission("kitpvp.vampire")) {
	            ItemStack pyro = new ItemStack(Material.GHAST_TEAR);
	            ItemMeta metapyro = pyro.getItemMeta();
	            metapyro.setDisplayName("§aVampire");
	            ArrayList<String> descpyro = new ArrayList<String>();
	            descpyro.add("§fAo matar um jogador voce ganhara ");
	            descpyro.add("§fuma poçao de dano instantaneo e ficara com regeneraçao !");
	            metapyro.setLore(descpyro);
	            pyro.setItemMeta(metapyro);
	            kits2.addItem(pyro);
	          }
	    	// Velotrol is checked with the kitpvp.kit form again, unlike its neighbours.
	    	if (p.hasPermission("kitpvp.kit.velotrol")) {
	            ItemStack pyro = new ItemStack(Material.MINECART);
	            ItemMeta metapyro = pyro.getItemMeta();
	            metapyro.setDisplayName("§aVelotrol");
	            ArrayList<String> descpyro = new ArrayList<String>();
	            descpyro.add("§fUse o seu velotrol ");
	            descpyro.add("§fpara dar um 'boost' para frente");
	            descpyro.add("§fe criar uma explosão no local de queda.");
	            metapyro.setLore(descpyro);
	            pyro.setItemMeta(metapyro);
	            kits2.addItem(pyro);
	          }
	    	if (p.hasPermission("kitpvp.viper")) {
	            ItemStack pyro = new ItemStack(Material.SPIDER_EYE);
	            ItemMeta metapyro = pyro.getItemMeta();
	            metapyro.setDisplayName("§aViper");
	            ArrayList<String> descpyro = new ArrayList<String>();
	            descpyro.add("§fVocê tem 33% de chance de deixar o inimigo com POISON.");
	            metapyro.setLore(descpyro);
	            pyro.setItemMeta(metapyro);
	            kits2.addItem(pyro);
	          }
	    	if (p.hasPermission("kitpvp.vitality")) {
	            ItemStack pyro = new ItemStack(Material.BOWL);
	            ItemMeta metapyro = pyro.getItemMeta();
	            metapyro.setDisplayName("§aVitality");
	            ArrayList<String> descpyro = new ArrayList<String>();
	            descpyro.add("§fAo matar um jogador seu inventario sera prenchido de sopa !");
	            metapyro.setLore(descpyro);
	            pyro.setItemMeta(metapyro);
	            kits2.addItem(pyro);
	          }
	    	if (p.hasPermission("kitpvp.wither")) {
	            // Durability 1 on SKULL_ITEM selects the wither-skeleton skull variant as the
	            // Wither icon.
	            ItemStack pyro = new ItemStack(Material.SKULL_ITEM, 1,(short) 1);
	            ItemMeta metapyro = pyro.getItemMeta();
	            metapyro.setDisplayName("§aWither");
	            ArrayList<String> descpyro = new ArrayList<String>();
	            descpyro.add("§fVocê tem 25% de chance de deixar o inimigo com WITHER.");
	            metapyro.setLore(descpyro);
	            pyro.setItemMeta(metapyro);
	            kits2.addItem(pyro);
	          }
	        
	        // fill every remaining empty slot with the separator pane
	        for(ItemStack item : kits2.getContents()) {
	            // There are 22 kit checks, so at most 31 of the 54 slots are taken before this
	            // loop. For each null entry the separator goes to firstEmpty, which is that same
	            // slot because all lower slots were already filled, so afterwards no slot is
	            // empty.
	            if(item == null)
	            	 kits2.setItem(kits2.firstEmpty(), separador);
	         }
			
			// Opened only after the layout is complete, so the player never sees a partly filled
			// menu.
			p.openInventory(kits2);
			return true;
		}
		
		// Reached for any command name other than kits2; returning true suppresses the usage
		// message.
		return true;
	}

}
