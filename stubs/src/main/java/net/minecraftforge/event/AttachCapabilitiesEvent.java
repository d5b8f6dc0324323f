// Host stand-in for Minecraft/Forge, written for this mod; not their code.
package net.minecraftforge.event;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;

/** Posted when an object is made, to collect its capability providers. */
public class AttachCapabilitiesEvent<T> {
    private final T object;
    public final Map<ResourceLocation, ICapabilitySerializable<?>> capabilities = new LinkedHashMap<>();
    public final List<Runnable> listeners = new ArrayList<>();

    public AttachCapabilitiesEvent(T object) {
        this.object = object;
    }

    public T getObject() {
        return object;
    }

    public void addCapability(ResourceLocation key, ICapabilitySerializable<?> provider) {
        if (capabilities.putIfAbsent(key, provider) != null) {
            throw new IllegalStateException("Duplicate capability key " + key);
        }
    }

    /** Runs when the object is removed. */
    public void addListener(Runnable listener) {
        listeners.add(listener);
    }
}
