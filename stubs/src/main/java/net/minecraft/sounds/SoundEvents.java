// Host stand-in for Minecraft/Forge, written for this mod; not their code.
package net.minecraft.sounds;

/** Sounds by their ids. */
public class SoundEvents {
    public static final String f_11941_ = "entity.fishing_bobber.throw";
}
