// Host stand-in for Minecraft/Forge, written for this mod; not their code.
package net.minecraft.core;

/** A block side; the mod only passes it through. */
public enum Direction {}
