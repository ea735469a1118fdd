// Stand-in for the CraftBukkit v1_8_R3 server internals (no registry here serves them): only what the KitPvP plugin calls.
package net.minecraft.server.v1_8_R3;

/**
 * Empty here; the server's Packet declares read, write and handle methods.
 */
public interface Packet {
}
