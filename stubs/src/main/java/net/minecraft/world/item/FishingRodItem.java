// Host stand-in for Minecraft/Forge, written for this mod; not their code.
package net.minecraft.world.item;

public class FishingRodItem extends Item {
    public FishingRodItem(Properties properties) {
        super(properties);
    }
}
