// Host stand-in for Minecraft/Forge, written for this mod; not their code.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Number> values = new HashMap<>();

    public void m_128347_(String key, double value) {
        values.put(key, value);
    }

    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    /** A missing key reads 0. */
    public double m_128459_(String key) {
        return values.getOrDefault(key, 0).doubleValue();
    }

    public int m_128451_(String key) {
        return values.getOrDefault(key, 0).intValue();
    }

    public boolean isEmpty() {
        return values.isEmpty();
    }
}
