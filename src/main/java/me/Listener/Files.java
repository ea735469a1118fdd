/*
 * Keeps one in-memory YAML configuration for each data file, held in two static instances that
 * carregar creates; both getters return null until carregar runs. get, set and contains work on
 * memory only, and changes reach disk only when save is called. save turns an IOException into an
 * unchecked IllegalStateException.
 */
package me.Listener;

import java.io.File;
import java.io.IOException;

import me.Main;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The plugin's data files in its data folder: status.yml (stats by player name) and
 * acontecimentos.yml (alerts, reports, kicks, mutes and bans).
 */
public class Files {

	private static Files status;
	private static Files acontecimentos;

	private final File arquivo;
	private final YamlConfiguration config;

	/**
	 * loadConfiguration reads the file at construction, and a file that does not exist yet gives
	 * an empty configuration.
	 */
	private Files(File arquivo) {
		this.arquivo = arquivo;
		this.config = YamlConfiguration.loadConfiguration(arquivo);
	}

	public static void carregar(Main plugin) {
		status = new Files(new File(plugin.getDataFolder(), "status.yml"));
		acontecimentos = new Files(new File(plugin.getDataFolder(), "acontecimentos.yml"));
	}

	public static Files getStatus() {
		return status;
	}

	public static Files getAcontecimentos() {
		return acontecimentos;
	}

	public Object get(String caminho) {
		return config.get(caminho);
	}

	public void set(String caminho, Object valor) {
		config.set(caminho, valor);
	}

	public boolean contains(String caminho) {
		return config.contains(caminho);
	}

	public void save() {
		try {
			config.save(arquivo);
		} catch (IOException e) {
			throw new IllegalStateException("Nao foi possivel salvar " + arquivo, e);
		}
	}
}
