// Stand-in for CraftBukkit v1_8_R3 (no registry here serves it): the server the KitPvP plugin and its tests run on.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

/**
 * java -jar stubs.jar PLUGIN: runs the server in the working directory and plays the actions read
 * from standard input, one a line, until EOF.
 */
public final class Console {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private final CraftServer server;
    private final PrintStream out;

    private Console(CraftServer server, PrintStream out) {
        this.server = server;
        this.out = out;
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 1) {
            System.err.println("usage: java -jar stubs.jar PLUGIN.jar|PLUGIN-CLASSES-FOLDER  (actions on standard input)");
            System.exit(2);
        }
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
        CraftServer server = CraftServer.start(new File(System.getProperty("user.dir")), new File(args[0]), out);
        if (server.getErrors().isEmpty()) {
            out.println("[server] " + server.getPlugin().getName() + " enabled");
        }
        Console console = new Console(server, out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, UTF8));
        for (String line; (line = in.readLine()) != null; ) {
            console.run(line.trim());
        }
        server.stop();
    }

    private void run(String line) throws IOException {
        if (line.isEmpty() || line.startsWith("#")) {
            return;
        }
        boolean known;
        try {
            known = act(line, line.split("\\s+"));
        } catch (NumberFormatException e) {
            known = false;
        }
        if (!known) {
            out.println("[console] unknown action: " + line);
        }
    }

    /** False for an unknown action. */
    private boolean act(String line, String[] w) throws IOException {
        int n = w.length;
        String a = w[0];
        if (a.equals("join") && n == 2) {
            server.join(w[1]);
        } else if (a.equals("ping") && n == 1) {
            out.println("[ping] " + server.ping());
        } else if (a.equals("rain") && n == 1) {
            out.println("[weather] " + (server.rain() ? "rain" : "clear"));
        } else if (a.equals("wait") && n == 2) {
            server.tick(Integer.parseInt(w[1]));
        } else if (a.equals("block") && n == 5) {
            Material m = Material.getMaterial(w[4].toUpperCase());
            if (m == null) {
                out.println("[console] unknown material: " + w[4]);
            } else {
                server.getWorld().getBlockAt(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3])).setType(m);
            }
        } else if (a.equals("file") && n == 2) {
            File file = new File(server.getPlugin().getDataFolder(), w[1]);
            if (!file.isFile()) {
                out.println("[console] no file " + w[1]);
            } else {
                out.println("[file] " + w[1]);
                for (String l : Files.readAllLines(file.toPath(), UTF8)) {
                    out.println("    " + l);
                }
            }
        } else if (n >= 2 && (a.equals("quit") || a.equals("op") || a.equals("perm") || a.equals("money")
                || a.equals("click") || a.equals("hold") || a.equals("use") || a.equals("hit") || a.equals("kill")
                || a.equals("move") || a.equals("sign") || a.equals("drop") || a.equals("hunger") || a.equals("show"))) {
            return playerAction(line, w);
        } else if (n >= 2 && (w[1].startsWith("/") || w[1].equals("says"))) {
            CraftPlayer p = online(w[0]);
            if (p != null) {
                String rest = line.substring(w[0].length()).trim();
                p.say(w[1].equals("says") ? rest.substring("says".length()).trim() : rest);
            }
        } else {
            return false;
        }
        return true;
    }

    /** Actions whose second word names an online player. */
    private boolean playerAction(String line, String[] w) {
        int n = w.length;
        String a = w[0];
        boolean shape = (n == 2 && (a.equals("quit") || a.equals("op") || a.equals("use") || a.equals("kill")
                || a.equals("drop") || a.equals("hunger") || a.equals("show")))
                || (n == 3 && (a.equals("perm") || a.equals("money") || a.equals("click") || a.equals("hold") || a.equals("hit")))
                || (n == 4 && ((a.equals("use") && w[2].equals("on")) || (a.equals("kill") && w[2].equals("by"))))
                || (n == 5 && (a.equals("use") || a.equals("move")))
                || (n >= 5 && a.equals("sign"));
        if (!shape) {
            return false;
        }
        CraftPlayer p = online(w[1]);
        CraftPlayer other = n == 4 || a.equals("hit") ? online(w[n - 1]) : null;
        if (p == null || ((n == 4 || a.equals("hit")) && other == null)) {
            return true;
        }
        if (a.equals("quit")) {
            p.quit();
        } else if (a.equals("op")) {
            p.setOp(true);
        } else if (a.equals("perm")) {
            p.addPermission(w[2]);
        } else if (a.equals("money")) {
            double amount = Double.parseDouble(w[2]);
            server.getServicesManager().getRegistration(Economy.class).getProvider().depositPlayer(p.getName(), amount);
        } else if (a.equals("click")) {
            p.click(Integer.parseInt(w[2]));
        } else if (a.equals("hold")) {
            p.hold(Integer.parseInt(w[2]));
        } else if (a.equals("use") && n == 2) {
            p.use();
        } else if (a.equals("use") && n == 4) {
            p.use(other);
        } else if (a.equals("use")) {
            p.use(server.getWorld().getBlockAt(Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4])));
        } else if (a.equals("hit")) {
            p.hit(other);
        } else if (a.equals("kill")) {
            p.kill(other);
        } else if (a.equals("move")) {
            p.move(Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
        } else if (a.equals("sign")) {
            String[] parts = line.split("\\s+", 6);
            p.placeSign(Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]),
                    parts.length == 6 ? parts[5].split("\\|", -1) : new String[0]);
        } else if (a.equals("drop")) {
            p.drop();
        } else if (a.equals("hunger")) {
            p.hunger();
        } else {
            show(p);
        }
        return true;
    }

    private CraftPlayer online(String name) {
        CraftPlayer p = server.getPlayerExact(name);
        if (p == null) {
            out.println("[console] " + name + " is not online");
        }
        return p;
    }

    private void show(CraftPlayer p) {
        out.println("[show] " + p.getName());
        PlayerInventory inv = p.getInventory();
        for (int i = 0; i < inv.getSize(); i++) {
            ItemStack item = inv.getItem(i);
            if (item != null && item.getType() != Material.AIR) {
                out.println("    " + i + ": " + item);
            }
        }
        String[] armour = {"boots", "leggings", "chestplate", "helmet"};
        ItemStack[] worn = inv.getArmorContents();
        for (int i = 3; i >= 0; i--) {
            if (worn[i] != null && worn[i].getType() != Material.AIR) {
                out.println("    " + armour[i] + ": " + worn[i]);
            }
        }
        out.println("    held slot: " + inv.getHeldItemSlot());
        List<String> effects = new ArrayList<String>();
        for (PotionEffect e : p.getActivePotionEffects()) {
            effects.add(e.toString());
        }
        out.println("    effects: " + (effects.isEmpty() ? "none" : String.join(", ", effects)));
        out.println("    health: " + p.getHealth() + ", food: " + p.getFoodLevel() + ", game mode: " + p.getGameMode());
        out.println("    location: " + p.getLocation() + ", velocity: " + p.getVelocity());
        out.println("    menu: " + (p.getOpenMenu() == null ? "none" : p.getOpenMenu().getTitle()));
        Scoreboard board = p.getScoreboard();
        final Objective sidebar = board.getObjective(DisplaySlot.SIDEBAR);
        if (sidebar != null) {
            out.println("    sidebar: " + sidebar.getDisplayName());
            List<Score> scores = new ArrayList<Score>();
            for (String entry : board.getEntries()) {
                Score score = sidebar.getScore(entry);
                if (score.isScoreSet()) {
                    scores.add(score);
                }
            }
            Collections.sort(scores, new Comparator<Score>() {
                public int compare(Score x, Score y) {
                    return y.getScore() - x.getScore();
                }
            });
            for (Score s : scores) {
                out.println("        " + s.getScore() + " " + s.getEntry());
            }
        }
    }
}
