// Host stand-in for Minecraft/Forge, written for this mod; not their code.
package net.minecraftforge.registries;

/** Posted on a mod's bus once the mod is made: every DeferredRegister fills its registry. */
public class RegisterEvent {}
