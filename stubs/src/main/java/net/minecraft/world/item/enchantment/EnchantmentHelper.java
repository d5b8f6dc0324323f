// Host stand-in for Minecraft/Forge, written for this mod; not their code.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    public static int m_44843_(Enchantment enchantment, ItemStack stack) {
        return stack.getEnchantmentLevel(enchantment);
    }

    /** The rod's Luck of the Sea level: the luck its catches are drawn with. */
    public static int m_44904_(ItemStack stack) {
        return m_44843_(Enchantments.f_44954_, stack);
    }

    /** The rod's Lure level: how much sooner a fish bites. */
    public static int m_44916_(ItemStack stack) {
        return m_44843_(Enchantments.f_44955_, stack);
    }
}
