// Host stand-in for Minecraft/Forge, written for this mod; not their code.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

/** An entry that is made when its registry fills. */
public class RegistryObject<T> implements Supplier<T> {
    final ResourceLocation id;
    private final Supplier<? extends T> supplier;
    private T value;

    RegistryObject(ResourceLocation id, Supplier<? extends T> supplier) {
        this.id = id;
        this.supplier = supplier;
    }

    T make() {
        return value = supplier.get();
    }

    @Override
    public T get() {
        if (value == null) throw new IllegalStateException("Not registered yet: " + id);
        return value;
    }
}
