// Stand-in for the Minecraft 1.8 server's player entity (a host program, not rebuilt): only the
// connection latency that Commands.Ping reads.
package net.minecraft.server.v1_8_R3;

public class EntityPlayer {
	/** Latency of the player's connection in milliseconds. */
	public int ping;
}
