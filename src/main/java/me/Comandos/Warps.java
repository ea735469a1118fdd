/*
 * Builds a 45-slot warp menu from config and runs the configured command when one of its icons is
 * clicked. onCommand reads each slot's icon id and name under "GUI-Warp.Slot-N" and places the
 * icon at index N among filler glass. onWarps recognises the menu by its title, cancels the click
 * and matches the clicked item's display name against the same config names to pick a command.
 * Both methods convert '&' to '§' the same way, and the menu works only while titles and names
 * stay identical between them.
 */
package me.Comandos;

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
 * One instance serves as both the command executor for "warps" and the click listener, so both
 * read the same plugin config.
 */
public class Warps implements Listener, CommandExecutor {

	/**
	 * Source of every title, name, icon id and command string, read fresh on each call.
	 */
	public Main plugin;

	public Warps(Main instance) {
		plugin = instance;
	}

	@EventHandler
	public void onWarps(InventoryClickEvent e) {

		// A click on an empty slot has no current item, so nothing below runs for it.
		if (e.getCurrentItem() != null) {

			if (e.getCurrentItem().getItemMeta() != null) {

				Inventory inv = e.getInventory();
				// getWhoClicked returns a HumanEntity; this cast relies on it being a player.
				Player p = (Player) e.getWhoClicked();
				// The menu is identified only by its title, so any other inventory that has the
				// same converted title is handled the same way.
				if (inv.getTitle().equals(
						plugin.getConfig().getString("Inventarios.Nome_Warps")
								.replace("&", "§"))) {
					// The sound and the cancel apply to any item with meta in this menu, filler
					// glass included, and cancelling keeps items from being taken out.
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
					e.setCancelled(true);
					// Filler glass carries the name " ", so it gets past this check and only fails
					// the name comparisons below.
					if (!e.getCurrentItem().getItemMeta().hasDisplayName()) {
						return;
					}

					// Names get the same '&' to '§' conversion used when the icons were built, so
					// colour codes compare equal.
					String nome = plugin.getConfig()
							.getString("GUI-Warp.Slot-13.Nome")
							.replace("&", "§");
					String nome2 = plugin.getConfig()
							.getString("GUI-Warp.Slot-20.Nome")
							.replace("&", "§");
					String nome3 = plugin.getConfig()
							.getString("GUI-Warp.Slot-21.Nome")
							.replace("&", "§");
					String nome4 = plugin.getConfig()
							.getString("GUI-Warp.Slot-22.Nome")
							.replace("&", "§");
					String nome5 = plugin.getConfig()
							.getString("GUI-Warp.Slot-23.Nome")
							.replace("&", "§");
					String nome6 = plugin.getConfig()
							.getString("GUI-Warp.Slot-24.Nome")
							.replace("&", "§");
					String nome7 = plugin.getConfig()
							.getString("GUI-Warp.Slot-30.Nome")
							.replace("&", "§");
					String nome8 = plugin.getConfig()
							.getString("GUI-Warp.Slot-31.Nome")
							.replace("&", "§");
					String nome9 = plugin.getConfig()
							.getString("GUI-Warp.Slot-32.Nome")
							.replace("&", "§");

					// Commands stay raw, with no colour conversion; p.chat sends them as if the
					// player typed them, so a value beginning with "/" runs as a command.
					String comando = plugin.getConfig().getString(
							"GUI-Warp.Slot-13.Command");

					String comando2 = plugin.getConfig().getString(
							"GUI-Warp.Slot-20.Command");

					String comando3 = plugin.getConfig().getString(
							"GUI-Warp.Slot-21.Command");

					String comando4 = plugin.getConfig().getString(
							"GUI-Warp.Slot-22.Command");

					String comando5 = plugin.getConfig().getString(
							"GUI-Warp.Slot-23.Command");

					String comando6 = plugin.getConfig().getString(
							"GUI-Warp.Slot-24.Command");

					String comando7 = plugin.getConfig().getString(
							"GUI-Warp.Slot-30.Command");

					String comando8 = plugin.getConfig().getString(
							"GUI-Warp.Slot-31.Command");

					String comando9 = plugin.getConfig().getString(
							"GUI-Warp.Slot-32.Command");

					// These checks are not chained with else: if two slots share a name, both
					// commands are chatted in slot order before the menu closes.
					if (e.getCurrentItem().getItemMeta().getDisplayName()
							.equals(nome)) { // 13
						p.chat(comando);
						p.closeInventory();
					}

					if (e.getCurrentItem().getItemMeta().getDisplayName()
							.equals(nome2)) { // 20
						p.chat(comando2);
						p.closeInventory();
					}

					if (e.getCurrentItem().getItemMeta().getDisplayName()
							.equals(nome3)) { // 21
						p.chat(comando3);
						p.closeInventory();
					}

					if (e.getCurrentItem().getItemMeta().getDisplayName()
							.equals(nome4)) { // 22
						p.chat(comando4);
						p.closeInventory();
					}

					if (e.getCurrentItem().getItemMeta().getDisplayName()
							.equals(nome5)) { // 23
						p.chat(comando5);
						p.closeInventory();
					}

					if (e.getCurrentItem().getItemMeta().getDisplayName()
							.equals(nome6)) { // 24
						p.chat(comando6);
						p.closeInventory();
					}

					if (e.getCurrentItem().getItemMeta().getDisplayName()
							.equals(nome7)) { // 30
						p.chat(comando7);
						p.closeInventory();
					}

					if (e.getCurrentItem().getItemMeta().getDisplayName()
							.equals(nome8)) { // 31
						p.chat(comando8);
						p.closeInventory();
					}

					if (e.getCurrentItem().getItemMeta().getDisplayName()
							.equals(nome9)) { // 32
						p.chat(comando9);
						p.closeInventory();
					}
				}
			}
		}
	}

	/**
	 * Needed for Material.getMaterial(int), which resolves the numeric icon ids.
	 */
	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd,
			String CommandLabel, String[] args) {
		// Console and other non-player senders get a message and true, so no usage text is shown.
		if (!(sender instanceof Player)) {
			sender.sendMessage("§cComando para jogadores!");
			return true;
		}
		// The menu is opened for the sender.
		Player p = (Player) sender;
		// Matching cmd.getName() rather than the label lets aliases of the command open the menu
		// as well.
		if (cmd.getName().equalsIgnoreCase("warps")) {
			// 45 slots make five rows of nine; the title must match the one checked in onWarps.
			Inventory warps = Bukkit.createInventory(p, 45, plugin
					.getConfig().getString("Inventarios.Nome_Warps")
					.replace("&", "§"));  
			
			// Icon ids are numeric material ids keyed by the same slot numbers used when placing
			// them below.
			int id1 = plugin.getConfig().getInt("GUI-Warp.Slot-13.Icone");
			int id2 = plugin.getConfig().getInt("GUI-Warp.Slot-20.Icone");
			int id3 = plugin.getConfig().getInt("GUI-Warp.Slot-21.Icone");
			int id4 = plugin.getConfig().getInt("GUI-Warp.Slot-22.Icone");
			int id5 = plugin.getConfig().getInt("GUI-Warp.Slot-23.Icone");
			int id6 = plugin.getConfig().getInt("GUI-Warp.Slot-24.Icone");
			int id7 = plugin.getConfig().getInt("GUI-Warp.Slot-30.Icone");
			int id8 = plugin.getConfig().getInt("GUI-Warp.Slot-31.Icone");
			int id9 = plugin.getConfig().getInt("GUI-Warp.Slot-32.Icone");

			String nome = plugin.getConfig().getString("GUI-Warp.Slot-13.Nome")
					.replace("&", "§");
			String nome2 = plugin.getConfig()
					.getString("GUI-Warp.Slot-20.Nome").replace("&", "§");
			String nome3 = plugin.getConfig()
					.getString("GUI-Warp.Slot-21.Nome").replace("&", "§");
			String nome4 = plugin.getConfig()
					.getString("GUI-Warp.Slot-22.Nome").replace("&", "§");
			String nome5 = plugin.getConfig()
					.getString("GUI-Warp.Slot-23.Nome").replace("&", "§");
			String nome6 = plugin.getConfig()
					.getString("GUI-Warp.Slot-24.Nome").replace("&", "§");
			String nome7 = plugin.getConfig()
					.getString("GUI-Warp.Slot-30.Nome").replace("&", "§");
			String nome8 = plugin.getConfig()
					.getString("GUI-Warp.Slot-31.Nome").replace("&", "§");
			String nome9 = plugin.getConfig()
					.getString("GUI-Warp.Slot-32.Nome").replace("&", "§");

			// Layout rule for the rows below: even slot indexes get vidro and odd ones get
			// vidro12, giving a checkerboard of two glass types (slot 0 plain, slot 1 stained,
			// slot 9 stained, slot 10 plain).
			ItemStack vidro = new ItemStack(Material.THIN_GLASS);
			ItemMeta vidro2 = vidro.getItemMeta();
			vidro2.setDisplayName(" ");
			vidro.setItemMeta(vidro2);

			ItemStack vidro12 = new ItemStack(Material.STAINED_GLASS_PANE);
			ItemMeta vidro22 = vidro12.getItemMeta();
			vidro22.setDisplayName(" ");
			vidro12.setItemMeta(vidro22);

			// Each icon's display name must stay equal to the name onWarps compares against for the
			// same slot, or the click does nothing.
			ItemStack slot13 = new ItemStack((Material.getMaterial(id1)));
			ItemMeta slot131 = slot13.getItemMeta();
			slot131.setDisplayName(nome);
			slot13.setItemMeta(slot131);

			ItemStack slot20 = new ItemStack((Material.getMaterial(id2)));
			ItemMeta slot201 = slot20.getItemMeta();
			slot201.setDisplayName(nome2);
			slot20.setItemMeta(slot201);

			ItemStack slot21 = new ItemStack((Material.getMaterial(id3)));
			ItemMeta slot211 = slot21.getItemMeta();
			slot211.setDisplayName(nome3);
			slot21.setItemMeta(slot211);

			ItemStack slot22 = new ItemStack((Material.getMaterial(id4)));
			ItemMeta slot221 = slot22.getItemMeta();
			slot221.setDisplayName(nome4);
			slot22.setItemMeta(slot221);

			ItemStack slot23 = new ItemStack((Material.getMaterial(id5)));
			ItemMeta slot231 = slot23.getItemMeta();
			slot231.setDisplayName(nome5);
			slot23.setItemMeta(slot231);

			ItemStack slot24 = new ItemStack((Material.getMaterial(id6)));
			ItemMeta slot241 = slot24.getItemMeta();
			slot241.setDisplayName(nome6);
			slot24.setItemMeta(slot241);

			ItemStack slot30 = new ItemStack((Material.getMaterial(id7)));
			ItemMeta slot301 = slot30.getItemMeta();
			slot301.setDisplayName(nome7);
			slot30.setItemMeta(slot301);

			ItemStack slot31 = new ItemStack((Material.getMaterial(id8)));
			ItemMeta slot311 = slot31.getItemMeta();
			slot311.setDisplayName(nome8);
			slot31.setItemMeta(slot311);

			ItemStack slot32 = new ItemStack((Material.getMaterial(id9)));
			ItemMeta slot321 = slot32.getItemMeta();
			slot321.setDisplayName(nome9);
			slot32.setItemMeta(slot321);


			//fila 1
			warps.setItem(0, vidro); //1
			warps.setItem(1, vidro12);
			warps.setItem(2, vidro);
			warps.setItem(3, vidro12);
			warps.setItem(4, vidro);
			warps.setItem(5, vidro12);
			warps.setItem(6, vidro);
			warps.setItem(7, vidro12);
			warps.setItem(8, vidro);

			//fila 2
			warps.setItem(9, vidro12); //2
			warps.setItem(10, vidro);
			warps.setItem(11, vidro12);
			warps.setItem(12, vidro);
			// Index 13 is 9 × 1 + 4, the centre column of the second row.
			warps.setItem(13, slot13);
			warps.setItem(14, vidro);
			warps.setItem(15, vidro12);
			warps.setItem(16, vidro);
			warps.setItem(17, vidro12);

			//fila 3
			warps.setItem(18, vidro); //3
			warps.setItem(19, vidro12);
			// Third-row icons occupy indexes 20 to 24, columns 2 to 6 of that row.
			warps.setItem(20, slot20);
			warps.setItem(21, slot21);
			warps.setItem(22, slot22);
			warps.setItem(23, slot23);
			warps.setItem(24, slot24);
			warps.setItem(25, vidro12);
			warps.setItem(26, vidro);

			//fila 4
			warps.setItem(27, vidro12); //4
			warps.setItem(28, vidro);
			warps.setItem(29, vidro12);
			// Fourth-row icons occupy indexes 30 to 32, columns 3 to 5, under the centre of the
			// row above.
			warps.setItem(30, slot30);
			warps.setItem(31, slot31);
			warps.setItem(32, slot32);
			warps.setItem(33, vidro12);
			warps.setItem(34, vidro);
			warps.setItem(35, vidro12);

			//fila 5
			warps.setItem(36, vidro);  //5
			warps.setItem(37, vidro12);
			warps.setItem(38, vidro);
			warps.setItem(39, vidro12);
			warps.setItem(40, vidro);
			warps.setItem(41, vidro12);
			warps.setItem(42, vidro);
			warps.setItem(43, vidro12);
			warps.setItem(44, vidro);

			p.openInventory(warps);
		
			
		}

		// Always true, so Bukkit never prints the command's usage message.
		return true;
	}

}
