// Stand-in for the Bukkit 1.8 API (no registry here serves it): only what the KitPvP plugin calls.
package org.bukkit;

public enum Sound { ARROW_HIT, LEVEL_UP, DOOR_CLOSE, ANVIL_LAND, FUSE, BURP }
