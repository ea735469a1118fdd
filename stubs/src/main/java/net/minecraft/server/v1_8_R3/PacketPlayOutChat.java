// Stand-in for the CraftBukkit v1_8_R3 server internals (no registry here serves them): only what the KitPvP plugin calls.
package net.minecraft.server.v1_8_R3;

/** A chat line; type 2 shows it in the action bar. */
public class PacketPlayOutChat implements Packet {
    final IChatBaseComponent component;
    final byte type;

    public PacketPlayOutChat(IChatBaseComponent component, byte type) {
        this.component = component;
        this.type = type;
    }
}
