// Host stand-in for Minecraft/Forge, written for this mod; not their code.
package net.minecraft.world;

public enum InteractionHand { MAIN_HAND, OFF_HAND }
