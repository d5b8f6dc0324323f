// Host stand-in for Minecraft/Forge, written for this mod; not their code.
package net.minecraft.network.protocol;

public interface Packet<T> {}
