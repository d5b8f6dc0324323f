// Host stand-in for Minecraft/Forge, written for this mod; not their code.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class CapabilityManager {
    private static final Map<Type, Capability<?>> CAPABILITIES = new HashMap<>();

    /** One capability per type. */
    @SuppressWarnings("unchecked")
    public static synchronized <T> Capability<T> get(CapabilityToken<T> token) {
        return (Capability<T>) CAPABILITIES.computeIfAbsent(token.type(), type -> new Capability<>());
    }
}
