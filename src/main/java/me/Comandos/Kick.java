package me.Comandos;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.Listener.Files;
import me.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/**
 * Handles the kick, tempmute and ban commands and, as a chat listener, blocks messages from
 * players in the mute list.
 */
public class Kick implements Listener, CommandExecutor {
	
	public Main plugin;
	
	public Kick(Main instance){
		this.plugin = instance;
	}
	
	/**
	 * Holds player names, not Player objects, so a mute is matched by name; it is static and
	 * shared, and it is never saved, so a restart clears every mute. It is synchronized, as the
	 * chat listener and the unmute task read and change it off the main thread.
	 */
	public static List<String> mutado = Collections.synchronizedList(new ArrayList<String>());
	
	@Override
	public boolean onCommand(final CommandSender sender, Command cmd, String CommandLabel, String[] args) {
		if(!(sender instanceof Player)){
            sender.sendMessage("§3[F_Kits] §bComando para jogadores !");
            
            return true;
        }
		
		Player p = (Player) sender;
		
		
		// The three command blocks are independent ifs that all fall through to the final return
		// true, so each block must return early on its own errors.
		if(cmd.getName().equalsIgnoreCase("kick")){
		if(!p.hasPermission("kitpvp.admin")){
			p.sendMessage("§cSem permissao.");
			
			return true;
		}
		
		if(args.length == 0){
			p.sendMessage("§3[F_Kits] §bUse /kick <jogador> <motivo>");
			
			return true;
		}
		
        if(args.length == 1){
        	p.sendMessage("§3[F_Kits] §bUse /kick <jogador> <motivo>");
			
			return true;
        }
        
        final Player p2 = Bukkit.getPlayer(args[0]);
        
        if(p2 == null){
        	p.sendMessage("§3[F_Kits] §bJogador nao encontrado.");
			
			return true;
        }
        
        String motivo = "";
        
        // Joins every argument after the player name with single spaces, so "/kick Bob spam and
        // flood" gives the reason "spam and flood".
        for(int i = 1;i <= args.length -1; i++){
        	motivo += args[i];
        	
        	if(i != args.length -1){
        		motivo += " ";
        	}
        }
        
        if(motivo == null){
        	p.sendMessage("§3[F_Kits] §bAdicione um motivo.");
			
			return true;
        }
        
        // The configured message turns & into § colour codes and fills {motivo}; a missing
        // "Mensagens.Kick" key makes getString return null and this line throws.
        p2.kickPlayer(plugin.getConfig().getString("Mensagens.Kick").replace("&", "§").replace("{motivo}", motivo));
        Bukkit.broadcastMessage("§c" + p2.getName() + " §7foi kikado por §c" + p.getName());
        
        // Clearing the section first drops any earlier record for this name before the new reason
        // is written.
        Files.getAcontecimentos().set("Kickados." + p2.getName(), null);
        Files.getAcontecimentos().set("Kickados." + p2.getName() + ".motivo", motivo);
        Files.getAcontecimentos().save();
		}
		
		if(cmd.getName().equalsIgnoreCase("tempmute")){
			if(!p.hasPermission("kitpvp.admin")){
				p.sendMessage("§4Voce nao tem permissao");
				
				return true;
			}
			
			if(args.length == 0){
				p.sendMessage("§cUse /tempmute <jogador> <motivo> <tempo>");
				
				return true;
			}
			
			if(args.length == 1){
				p.sendMessage("§cUse /tempmute <jogador> <motivo> <tempo>");
				
				return true;
			}
			
			if(args.length == 2){
				p.sendMessage("§cUse /tempmute <jogador> <motivo> <tempo>");
				
				return true;
			}
			
			final Player p2 = Bukkit.getPlayer(args[0]);
			
			if(p2 == null){
				p.sendMessage("§cJogador inexistente !");
				
				return true;
			}
			
			// Only the second argument becomes the reason, so a multi-word reason moves the time
			// to a later position and the parse below reads a word instead, which gets the usage.
			String motivo = args[1];
			int tempo = 0;
			
			try {
				tempo = Integer.parseInt(args[2]);
			} catch (NumberFormatException e) {
				p.sendMessage("§cUse /tempmute <jogador> <motivo> <tempo>");
				
				return true;
			}
			
			mutado.add(p2.getName());
			p.sendMessage("§cJogador mutado !");
			
			p2.sendMessage(plugin.getConfig().getString("Mensagens.TempMute").replace("&", "§").replace("{motivo}", motivo).replace("{tempo}", String.valueOf(tempo)));
			
			Files.getAcontecimentos().set("Mutados." + p2.getName(), null);
			Files.getAcontecimentos().set("Mutados." + p2.getName() + ".motivo", motivo);
			Files.getAcontecimentos().set("Mutados." + p2.getName() + ".tempo", tempo);
			Files.getAcontecimentos().save();
			
			// The delay is in server ticks at 20 per second, so a time of 60 unmutes after 1200
			// ticks. The task runs off the main thread and touches the synchronized list from there.
			Bukkit.getScheduler().scheduleAsyncDelayedTask(plugin, new Runnable(){
				public void run(){
					// The contains check keeps the task from messaging a player whose name has
					// already been removed from the list.
					if(mutado.contains(p2.getName())){
						mutado.remove(p2.getName());
						p2.sendMessage(plugin.nome + " §cVoce ja pode falar !");
					}
				}
			}, tempo*20L);
		}
		
		if(cmd.getName().equalsIgnoreCase("ban")){
			if(!p.hasPermission("kitpvp.admin")){
				p.sendMessage("§4Voce nao tem permissao");
				
				return true;
			}
			
			if(args.length == 0){
				p.sendMessage("§cUse /ban <jogador> <motivo>");
				
				return true;
			}
			
			if(args.length == 1){
				p.sendMessage("§cUse /ban <jogador> <motivo>");
				
				return true;
			}
			
			Player p2 = Bukkit.getPlayer(args[0]);
			
			if(p2 == null){
				p.sendMessage("§cJogador inexistente !");
				
				return true;
			}
			
			// Only the single word after the name is kept as the reason. args[1] always exists
			// after the length checks, so the null test never triggers.
			String motivo = args[1];
			
			if(motivo == null){
				p.sendMessage("§cUse /ban <jogador> <motivo>");
				
				return true;
			}
			
			// The player is marked banned before being kicked, so the kick message is the last
			// thing they see.
			p2.setBanned(true);
			p2.kickPlayer(plugin.getConfig().getString("Mensagens.Ban").replace("&", "§").replace("{motivo}", motivo));
			
			Files.getAcontecimentos().set("Banidos." + p2.getName(), null);
			Files.getAcontecimentos().set("Banidos." + p2.getName() + ".motivo", motivo);
			Files.getAcontecimentos().save();
		}
		
		return true;
	}
	
	/**
	 * Chat events fire off the main thread, so this reads the synchronized list concurrently with
	 * the command and the unmute task.
	 */
	@EventHandler
	  public void falar(AsyncPlayerChatEvent e)
	    {
	    Player p = e.getPlayer();
	    if (mutado.contains(p.getName())) {
	      e.setCancelled(true);
	      p.sendMessage(plugin.nome + " §cVoce esta mutado !");
	    }
	  }
}
