// Host stand-in for Minecraft/Forge, written for this mod; not their code.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.common.util.LazyOptional;

public class Capability<T> {
    /** Hands out the optional when asked for this capability, else an empty one. */
    public <R> LazyOptional<R> orEmpty(Capability<R> asked, LazyOptional<T> optional) {
        return asked == this ? optional.cast() : LazyOptional.empty();
    }
}
