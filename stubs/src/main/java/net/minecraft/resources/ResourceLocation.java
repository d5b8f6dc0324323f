// Host stand-in for Minecraft/Forge, written for this mod; not their code.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
