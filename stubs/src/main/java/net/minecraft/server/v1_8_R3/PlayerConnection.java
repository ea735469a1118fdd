// Stand-in for the CraftBukkit v1_8_R3 server internals (no registry here serves them): only what the KitPvP plugin calls.
package net.minecraft.server.v1_8_R3;

public class PlayerConnection {
    public final EntityPlayer player;

    public PlayerConnection(EntityPlayer player) {
        this.player = player;
    }

    /** Delivers chat packets to the player: "[action bar] text" for type 2, else the text. */
    public void sendPacket(Packet packet) {
        // Packets other than chat are dropped here, unlike the server.
        if (packet instanceof PacketPlayOutChat) {
            PacketPlayOutChat chat = (PacketPlayOutChat) packet;
            String text = chat.component.getText();
            player.getBukkitEntity().deliver(chat.type == 2 ? "[action bar] " + text : text);
        }
    }
}
