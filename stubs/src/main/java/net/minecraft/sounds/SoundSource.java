// Host stand-in for Minecraft/Forge, written for this mod; not their code.
package net.minecraft.sounds;

public enum SoundSource { NEUTRAL }
