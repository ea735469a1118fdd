// Stand-in for the Bukkit 1.8 API (no registry here serves it): only what the KitPvP plugin calls.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

/** Item and block types with their 1.8 numeric ids, max stack sizes and max durabilities. */
public enum Material {
    AIR(0), STONE(1), GRASS(2), DIRT(3), BEDROCK(7), WATER(8), STATIONARY_WATER(9), LAVA(10), STATIONARY_LAVA(11),
    SAND(12), SPONGE(19), LAPIS_BLOCK(22), WEB(30), BROWN_MUSHROOM(39), RED_MUSHROOM(40), GOLD_BLOCK(41),
    IRON_BLOCK(42), TNT(46), OBSIDIAN(49), FIRE(51), CHEST(54), DIAMOND_BLOCK(57), WORKBENCH(58), SIGN_POST(63),
    WALL_SIGN(68), REDSTONE_TORCH_ON(76), SNOW(78), ICE(79), SNOW_BLOCK(80), FENCE(85), NETHERRACK(87),
    IRON_FENCE(101), THIN_GLASS(102), VINE(106), ENDER_PORTAL(119), EMERALD_BLOCK(133), BEACON(138), ANVIL(145),
    STAINED_GLASS_PANE(160), CARPET(171), PACKED_ICE(174),
    IRON_SPADE(256, 1, 250), BOW(261, 1, 384), ARROW(262), DIAMOND(264), IRON_INGOT(265), IRON_SWORD(267, 1, 250),
    WOOD_SWORD(268, 1, 59), STONE_SWORD(272, 1, 131), DIAMOND_SWORD(276, 1, 1561), STICK(280), BOWL(281),
    MUSHROOM_SOUP(282, 1), GOLD_SWORD(283, 1, 32), GOLD_AXE(286, 1, 32), WOOD_HOE(290, 1, 59), GOLD_HOE(294, 1, 32),
    LEATHER_HELMET(298, 1, 55), LEATHER_CHESTPLATE(299, 1, 80), LEATHER_LEGGINGS(300, 1, 75), LEATHER_BOOTS(301, 1, 65),
    CHAINMAIL_CHESTPLATE(303, 1, 240),
    IRON_HELMET(306, 1, 165), IRON_CHESTPLATE(307, 1, 240), IRON_LEGGINGS(308, 1, 225), IRON_BOOTS(309, 1, 195),
    DIAMOND_HELMET(310, 1, 363), DIAMOND_CHESTPLATE(311, 1, 528), DIAMOND_LEGGINGS(312, 1, 495), DIAMOND_BOOTS(313, 1, 429),
    GOLD_HELMET(314, 1, 77), GOLD_CHESTPLATE(315, 1, 112), GOLD_LEGGINGS(316, 1, 105), GOLD_BOOTS(317, 1, 91),
    SIGN(323, 16), WATER_BUCKET(326, 1), MINECART(328, 1), SNOW_BALL(332, 16), BOAT(333, 1), MILK_BUCKET(335, 1),
    PAPER(339), BOOK(340), EGG(344, 16), COMPASS(345), FISHING_ROD(346, 1, 64), WATCH(347), BONE(352), SUGAR(353),
    COOKIE(357), PUMPKIN_SEEDS(361), BLAZE_ROD(369), GHAST_TEAR(370), POTION(373, 1), SPIDER_EYE(375),
    EXP_BOTTLE(384), SKULL_ITEM(397), NETHER_STAR(399), FIREWORK(401), QUARTZ(406), GOLD_BARDING(418, 1);

    private static final Map<Integer, Material> BY_ID = new HashMap<Integer, Material>();
    private static final Map<String, Material> BY_NAME = new HashMap<String, Material>();

    static {
        for (Material m : values()) {
            BY_ID.put(m.id, m);
            BY_NAME.put(m.name(), m);
        }
    }

    private final int id;
    private final int maxStack;
    private final short maxDurability;

    Material(int id) {
        this(id, 64, 0);
    }

    Material(int id, int maxStack) {
        this(id, maxStack, 0);
    }

    Material(int id, int maxStack, int maxDurability) {
        this.id = id;
        this.maxStack = maxStack;
        this.maxDurability = (short) maxDurability;
    }

    public int getId() {
        return id;
    }

    /**
     * Ids left out of this enum, such as 17, give null here, although Bukkit 1.8 has a material
     * for them.
     */
    public static Material getMaterial(int id) {
        return BY_ID.get(id);
    }

    public static Material getMaterial(String name) {
        return BY_NAME.get(name);
    }

    public boolean isBlock() {
        return id < 256;
    }

    public int getMaxStackSize() {
        return maxStack;
    }

    public short getMaxDurability() {
        return maxDurability;
    }
}
