// Host stand-in for Minecraft/Forge, written for this mod; not their code.
package net.minecraftforge.common;

public record ToolAction(String name) {}
