package me.v1;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Itens {

	/** Name of the item that challenges another player in the 1v1 area. */
	public static final String NOME = "§61v1 §7(Clique direito no jogador)";

	/**
	 * Puts the challenge item in slot 0, replacing what was there. Entrar accepts only a BLAZE_ROD
	 * with this exact name.
	 */
	public static void darItens(Player p) {
		ItemStack desafiar = new ItemStack(Material.BLAZE_ROD);
		ItemMeta desafiar1 = desafiar.getItemMeta();
		desafiar1.setDisplayName(NOME);
		desafiar.setItemMeta(desafiar1);
		p.getInventory().setItem(0, desafiar);
	}
}
