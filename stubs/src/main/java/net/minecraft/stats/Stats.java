// Host stand-in for Minecraft/Forge, written for this mod; not their code.
package net.minecraft.stats;

public class Stats {
    /** Counts the uses of an item. */
    public static final Type f_12982_ = new Type("used");

    public record Type(String name) {
        public Stat m_12902_(Object value) {
            return new Stat(this, value);
        }
    }

    public record Stat(Type type, Object value) {}
}
