// Host stand-in for Minecraft/Forge, written for this mod; not their code.
package net.minecraftforge.common.capabilities;

import net.minecraft.core.Direction;
import net.minecraftforge.common.util.LazyOptional;

public interface ICapabilitySerializable<T> {
    <C> LazyOptional<C> getCapability(Capability<C> cap, Direction side);

    T serializeNBT();

    void deserializeNBT(T nbt);
}
