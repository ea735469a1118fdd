// Stand-in for CraftBukkit v1_8_R3 (no registry here serves it): the server the KitPvP plugin and its tests run on.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Sign;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.Scoreboard;

/** The one Player class; its harness methods act as the player's client would. */
public class CraftPlayer extends CraftEntity implements Player {
    private static final double MAX_HEALTH = 20;

    private final String name;
    private final EntityPlayer handle;
    private final PlayerInventory inventory = new PlayerInventory(this);
    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<PotionEffectType, PotionEffect>();
    private final List<String> seen = new ArrayList<String>();
    private double health = MAX_HEALTH;
    private int foodLevel = 20;
    private float exp;
    private float exhaustion;
    private GameMode gameMode = GameMode.SURVIVAL;
    private Scoreboard scoreboard;
    private Inventory openMenu;
    private boolean online = true;
    private boolean dying;
    private Player lastAttacker;
    private long lastAttackTick;
    private int teleports;

    public CraftPlayer(CraftServer server, String name, Location spawn) {
        super(server, spawn);
        this.name = name;
        this.scoreboard = server.getScoreboardManager().getMainScoreboard();
        this.handle = new EntityPlayer(this);
    }

    public EntityPlayer getHandle() {
        return handle;
    }

    // ---- lines the player receives

    /** Every line delivered to this player, in order (live list). */
    public List<String> seen() {
        return seen;
    }

    public void clearSeen() {
        seen.clear();
    }

    /** Stand-in use: delivers one line to this player (kept in seen() and printed as "name: line"). */
    public void deliver(String line) {
        if (online) {
            seen.add(line);
            server.print(name + ": " + line);
        }
    }

    /** Stand-in use: a broadcast line; the server prints it once for everyone. */
    public void receiveBroadcast(String line) {
        if (online) {
            seen.add(line);
        }
    }

    public void sendMessage(String message) {
        deliver(message);
    }

    // ---- harness actions

    public void hold(int slot) {
        inventory.setHeldItemSlot(slot);
    }

    private ItemStack heldOrNull() {
        ItemStack held = inventory.getItemInHand();
        return held.getType() == Material.AIR ? null : held;
    }

    /** Right-click in the air with the held item. */
    public void use() {
        call(new PlayerInteractEvent(this, Action.RIGHT_CLICK_AIR, heldOrNull(), null, null));
    }

    /** Right-click on a block (its top face) with the held item. */
    public void use(Block block) {
        call(new PlayerInteractEvent(this, Action.RIGHT_CLICK_BLOCK, heldOrNull(), block, BlockFace.UP));
    }

    /** Right-click on another player. */
    public void use(Player other) {
        call(new PlayerInteractEntityEvent(this, other));
    }

    /** A melee hit, when the world has PvP on; damage by the held item. */
    public void hit(Player other) {
        if (!getWorld().getPVP()) {
            return;
        }
        ItemStack held = inventory.getItemInHand();
        double damage = meleeDamage(held.getType()) + 1.25 * held.getEnchantmentLevel(Enchantment.DAMAGE_ALL);
        EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(this, other, DamageCause.ENTITY_ATTACK, damage);
        call(event);
        if (!event.isCancelled()) {
            CraftPlayer victim = (CraftPlayer) other;
            victim.lastAttacker = this;
            victim.lastAttackTick = server.getCurrentTick();
            victim.applyDamage(event.getDamage());
        }
    }

    private static double meleeDamage(Material type) {
        switch (type) {
            case WOOD_SWORD:
            case GOLD_SWORD:
                return 4;
            case STONE_SWORD:
                return 5;
            case IRON_SWORD:
                return 6;
            case DIAMOND_SWORD:
                return 7;
            default:
                return 1;
        }
    }

    /** Dies at once; the killer (may be null) counts as the last attacker. */
    public void kill(Player killer) {
        lastAttacker = killer;
        lastAttackTick = server.getCurrentTick();
        setHealth(0);
    }

    /** Walks to x, y, z (same yaw and pitch) through a PlayerMoveEvent. */
    public void move(double x, double y, double z) {
        Location from = getLocation();
        Location to = new Location(from.getWorld(), x, y, z, from.getYaw(), from.getPitch());
        int before = teleports;
        PlayerMoveEvent event = new PlayerMoveEvent(this, from, to);
        call(event);
        if (teleports != before || event.isCancelled() || event.getTo() == null) {
            return; // a teleport made by a handler wins; a cancelled move stays put
        }
        location = event.getTo().clone();
    }

    /** Drops one of the held item. */
    public void drop() {
        int slot = inventory.getHeldItemSlot();
        ItemStack held = inventory.getItem(slot);
        if (held == null || held.getType() == Material.AIR) {
            return;
        }
        PlayerDropItemEvent event = new PlayerDropItemEvent(this);
        call(event);
        if (event.isCancelled()) {
            return;
        }
        // The item leaves the inventory, but no item entity appears in the world, unlike Bukkit,
        // where the drop event carries the dropped Item.
        if (held.getAmount() > 1) {
            ItemStack rest = held.clone();
            rest.setAmount(held.getAmount() - 1);
            inventory.setItem(slot, rest);
        } else {
            inventory.clear(slot);
        }
    }

    /**
     * Clicks a slot of the open menu; unless cancelled the item moves into the player's inventory.
     * Slots past the menu are the player's own, numbered as Bukkit's raw slots: 27 storage slots, then the hotbar.
     */
    public void click(int slot) {
        Inventory menu = openMenu;
        if (menu == null) {
            return;
        }
        boolean inside = slot >= 0 && slot < menu.getSize();
        int own = slot - menu.getSize();
        ItemStack current = inside ? menu.getItem(slot) : inventory.getItem(own < 27 ? own + 9 : own - 27);
        InventoryClickEvent event = new InventoryClickEvent(menu, this, slot, current);
        call(event);
        if (event.isCancelled() || !inside) {
            return;
        }
        ItemStack item = menu.getItem(slot);
        if (item != null && item.getType() != Material.AIR) {
            menu.clear(slot);
            Map<Integer, ItemStack> left = inventory.addItem(item);
            if (!left.isEmpty()) {
                menu.setItem(slot, left.get(0));
            }
        }
    }

    /** The food level drops by one through a FoodLevelChangeEvent. */
    public void hunger() {
        FoodLevelChangeEvent event = new FoodLevelChangeEvent(this, foodLevel - 1);
        call(event);
        if (!event.isCancelled()) {
            foodLevel = event.getFoodLevel();
        }
    }

    /** Places a sign post and writes its lines through a SignChangeEvent. */
    public void placeSign(int x, int y, int z, String... lines) {
        Block block = getWorld().getBlockAt(x, y, z);
        block.setType(Material.SIGN_POST);
        String[] text = {"", "", "", ""};
        for (int i = 0; i < Math.min(4, lines.length); i++) {
            text[i] = lines[i] == null ? "" : lines[i];
        }
        SignChangeEvent event = new SignChangeEvent(block, this, text);
        call(event);
        if (!event.isCancelled()) {
            Sign sign = (Sign) block.getState();
            for (int i = 0; i < 4; i++) {
                sign.setLine(i, event.getLine(i));
            }
        }
    }

    /** "/..." runs a command; other text is chat, sent to everyone as "<name> text" unless cancelled. */
    public void say(String text) {
        if (text.startsWith("/")) {
            server.dispatchCommand(this, text.substring(1));
            return;
        }
        // The chat event fires on the calling thread here, while Bukkit usually fires
        // AsyncPlayerChatEvent from a separate chat thread.
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(this, text);
        call(event);
        if (!event.isCancelled()) {
            server.broadcastMessage("<" + getDisplayName() + "> " + event.getMessage());
        }
    }

    public void chat(String message) {
        say(message);
    }

    public void quit() {
        if (!online) {
            return;
        }
        PlayerQuitEvent event = new PlayerQuitEvent(this, ChatColor.YELLOW + name + " left the game");
        call(event);
        online = false;
        openMenu = null;
        server.removePlayer(this);
        if (event.getQuitMessage() != null) {
            server.broadcastMessage(event.getQuitMessage());
        }
    }

    public Inventory getOpenMenu() {
        return openMenu;
    }

    /** Grants a permission node to this name. */
    public void addPermission(String node) {
        server.grant(name, node);
    }

    private void call(Event event) {
        server.getPluginManager().callEvent(event);
    }

    // ---- health, death and effects

    public double getHealth() {
        return health;
    }

    /**
     * This is always 20 here, whereas Bukkit's maximum health can be changed with setMaxHealth.
     */
    public double getMaxHealth() {
        return MAX_HEALTH;
    }

    public void setHealth(double health) {
        if (health < 0 || health > MAX_HEALTH) {
            throw new IllegalArgumentException("Health must be between 0 and " + MAX_HEALTH + " (was " + health + ")");
        }
        this.health = health;
        if (health == 0) {
            die();
        }
    }

    /** Stand-in use: takes damage already approved by a damage event. */
    public void applyDamage(double damage) {
        if (!dying) {
            setHealth(Math.max(0, Math.min(MAX_HEALTH, health - damage)));
        }
    }

    /** Death event, death message, inventory lost, then at once respawn at the world spawn. */
    private void die() {
        if (dying) {
            return;
        }
        dying = true;
        try {
            Player killer = getKiller();
            String message = killer == null ? name + " died" : name + " was slain by " + killer.getName();
            PlayerDeathEvent event = new PlayerDeathEvent(this, message);
            call(event);
            if (event.getDeathMessage() != null) {
                server.broadcastMessage(event.getDeathMessage());
            }
            inventory.clear();
            inventory.setArmorContents(null);
            location = getWorld().getSpawnLocation();
            health = MAX_HEALTH;
            foodLevel = 20;
            fireTicks = 0;
            effects.clear();
            openMenu = null;
            lastAttacker = null;
        } finally {
            dying = false;
        }
    }

    /** The player who last hit this one, if within the last 100 ticks. */
    public Player getKiller() {
        return lastAttacker != null && server.getCurrentTick() - lastAttackTick <= 100 ? lastAttacker : null;
    }

    public boolean addPotionEffect(PotionEffect effect) {
        if (effects.containsKey(effect.getType())) {
            return false;
        }
        effects.put(effect.getType(), effect);
        return true;
    }

    public void removePotionEffect(PotionEffectType type) {
        effects.remove(type);
    }

    public Collection<PotionEffect> getActivePotionEffects() {
        return new ArrayList<PotionEffect>(effects.values());
    }

    /** Stand-in use: one tick of every effect; those reaching 0 end. */
    public void tickEffects() {
        Map<PotionEffectType, PotionEffect> next = new HashMap<PotionEffectType, PotionEffect>();
        for (PotionEffect e : effects.values()) {
            if (e.getDuration() > 1) {
                next.put(e.getType(), new PotionEffect(e.getType(), e.getDuration() - 1, e.getAmplifier()));
            }
        }
        effects.keySet().retainAll(next.keySet());
        effects.putAll(next);
    }

    public <T extends Projectile> T launchProjectile(Class<? extends T> projectile) {
        // Only fireballs launch here, whereas Bukkit also launches arrows, snowballs, eggs and
        // other projectile types.
        if (!projectile.isAssignableFrom(CraftFireball.class)) {
            throw new IllegalArgumentException("The stand-in can only launch fireballs, not " + projectile.getName());
        }
        Location start = getLocation().add(0, 1.5, 0);
        CraftFireball fireball = new CraftFireball(server, start, this, getLocation().getDirection());
        ((CraftWorld) getWorld()).addProjectile(fireball);
        return projectile.cast(fireball);
    }

    // ---- inventory and menus

    public PlayerInventory getInventory() {
        return inventory;
    }

    public ItemStack getItemInHand() {
        return inventory.getItemInHand();
    }

    public void setItemInHand(ItemStack item) {
        inventory.setItemInHand(item);
    }

    /** Shows "[menu] title"; the server also prints the menu's non-empty slots. */
    public void openInventory(Inventory menu) {
        // No InventoryOpenEvent fires here, unlike Bukkit, so no handler can cancel the opening.
        openMenu = menu;
        deliver("[menu] " + menu.getTitle());
        if (online) {
            for (int i = 0; i < menu.getSize(); i++) {
                ItemStack item = menu.getItem(i);
                if (item != null && item.getType() != Material.AIR) {
                    server.print("    " + i + ": " + item);
                }
            }
        }
    }

    public void openWorkbench(Location location, boolean force) {
        openInventory(new Inventory(this, 10, "container.crafting"));
    }

    public void closeInventory() {
        // No InventoryCloseEvent fires here, unlike Bukkit.
        openMenu = null;
    }

    /**
     * This does nothing here, whereas Bukkit resends the inventory contents to the client.
     */
    public void updateInventory() {
    }

    // ---- plain state

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return name;
    }

    @Override
    public boolean teleport(Location to) {
        // This always succeeds without a PlayerTeleportEvent, whereas Bukkit fires that event and
        // returns false when a handler cancels it.
        super.teleport(to);
        teleports++;
        return true;
    }

    public void kickPlayer(String message) {
        if (online) {
            deliver("[kicked] " + message);
            quit();
        }
    }

    public boolean isOnline() {
        return online;
    }

    public boolean isBanned() {
        return server.isBanned(name);
    }

    public void setBanned(boolean banned) {
        server.setBanned(name, banned);
    }

    public boolean isOp() {
        return server.isOp(name);
    }

    public void setOp(boolean value) {
        server.setOp(name, value);
    }

    public boolean hasPermission(String node) {
        return isOp() || server.hasGrant(name, node);
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode mode) {
        // No PlayerGameModeChangeEvent fires here, unlike Bukkit, so no handler can block the
        // change.
        gameMode = mode;
    }

    /**
     * This does nothing here, whereas Bukkit plays the sound for this player.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) {
    }

    public Scoreboard getScoreboard() {
        return scoreboard;
    }

    public void setScoreboard(Scoreboard scoreboard) {
        this.scoreboard = scoreboard;
    }

    public float getExp() {
        return exp;
    }

    public void setExp(float exp) {
        this.exp = exp;
    }

    public void setExhaustion(float exhaustion) {
        this.exhaustion = exhaustion;
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int food) {
        foodLevel = food;
    }

    /**
     * This is fixed at 0.1 here, whereas Bukkit returns the player's current fly speed, which
     * setFlySpeed can change.
     */
    public float getFlySpeed() {
        return 0.1f;
    }

    /** Players are equal by name, as one name is one player. */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof CraftPlayer && ((CraftPlayer) obj).name.equalsIgnoreCase(name);
    }

    @Override
    public int hashCode() {
        return name.toLowerCase(java.util.Locale.ROOT).hashCode();
    }

    @Override
    public String toString() {
        return "CraftPlayer{name=" + name + "}";
    }
}
