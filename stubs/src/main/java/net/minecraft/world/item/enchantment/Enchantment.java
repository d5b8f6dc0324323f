// Host stand-in for Minecraft/Forge, written for this mod; not their code.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public abstract class Enchantment {
    public enum Rarity { COMMON, UNCOMMON, RARE, VERY_RARE }

    private final EnchantmentCategory category;

    protected Enchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) {
        this.category = category;
    }

    public abstract int m_6183_(int level);

    public abstract int m_6175_(int level);

    public abstract int m_6586_();

    /** Whether this enchantment's category takes the stack's item. */
    public boolean canEnchant(ItemStack stack) {
        return category.canEnchant(stack.m_41720_());
    }
}
