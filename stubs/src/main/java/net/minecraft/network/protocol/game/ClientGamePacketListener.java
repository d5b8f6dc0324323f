// Host stand-in for Minecraft/Forge, written for this mod; not their code.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {}
