// Host stand-in for Minecraft/Forge, written for this mod; not their code.
package net.minecraft.world.entity;

public enum MobCategory { MISC }
