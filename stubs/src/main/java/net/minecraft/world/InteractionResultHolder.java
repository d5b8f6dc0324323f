// Host stand-in for Minecraft/Forge, written for this mod; not their code.
package net.minecraft.world;

/** What a use gives back: "success" on a client, "consume" on a server, or "pass". */
public record InteractionResultHolder<T>(String result, T value) {
    public static <T> InteractionResultHolder<T> m_19092_(T value, boolean clientSide) {
        return new InteractionResultHolder<>(clientSide ? "success" : "consume", value);
    }
}
