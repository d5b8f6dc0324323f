// Host stand-in for Minecraft/Forge, written for this mod; not their code.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

/** A server or client level: a seeded random, its entities and the sounds played in it. */
public class Level {
    public final boolean f_46443_;
    public final List<Entity> entities = new ArrayList<>();
    public final List<String> sounds = new ArrayList<>();
    private final RandomSource random;

    public Level(boolean clientSide, long seed) {
        f_46443_ = clientSide;
        random = new RandomSource(seed);
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    public RandomSource m_213780_() {
        return random;
    }

    public boolean m_7967_(Entity entity) {
        return entities.add(entity);
    }

    public void m_6263_(Player player, double x, double y, double z, String sound, SoundSource source,
                        float volume, float pitch) {
        sounds.add(sound);
    }

    /** The live entities of a type, in the order they were added. */
    public <T extends Entity> List<T> entitiesOf(Class<T> type) {
        return entities.stream().filter(e -> type.isInstance(e) && !e.m_213877_()).map(type::cast).toList();
    }

    /** Ticks each live entity; those added during the tick wait for the next one. */
    public void tick() {
        for (Entity entity : List.copyOf(entities)) {
            if (!entity.m_213877_()) entity.m_8119_();
        }
        entities.removeIf(Entity::m_213877_);
    }
}
