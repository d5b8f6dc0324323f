// Host stand-in for Minecraft/Forge, written for this mod; not their code.
package net.minecraftforge.network;

public class PlayMessages {
    /** The message that tells a client to spawn a modded entity. */
    public static class SpawnEntity {}
}
