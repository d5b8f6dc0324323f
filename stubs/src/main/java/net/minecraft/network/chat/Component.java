// Host stand-in for Minecraft/Forge, written for this mod; not their code.
package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;

/** A translatable text, rendered through the language table. */
public class Component {
    /** The language table, filled from each loaded mod's assets/<modid>/lang/en_us.json. */
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    private final String key;
    private final Object[] args;

    private Component(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    public static Component m_237110_(String key, Object... args) {
        return new Component(key, args);
    }

    public static Component m_237115_(String key) {
        return m_237110_(key);
    }

    public String getString() {
        return String.format(LANGUAGE.getOrDefault(key, key), args);
    }
}
