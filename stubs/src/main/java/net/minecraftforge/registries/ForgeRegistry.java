// Host stand-in for Minecraft/Forge, written for this mod; not their code.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<T> {
    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

    void register(ResourceLocation name, T value) {
        entries.put(name, value);
    }

    public T getValue(ResourceLocation name) {
        return entries.get(name);
    }
}
