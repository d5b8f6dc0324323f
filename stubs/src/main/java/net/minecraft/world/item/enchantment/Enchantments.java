// Host stand-in for Minecraft/Forge, written for this mod; not their code.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.FishingRodItem;

/** The host's own rod enchantments, Luck of the Sea and Lure, each up to level 3. */
public class Enchantments {
    public static final Enchantment f_44954_ = rod();
    public static final Enchantment f_44955_ = rod();

    private static Enchantment rod() {
        return new Enchantment(Enchantment.Rarity.RARE, EnchantmentCategory.create("fishing_rod",
                item -> item instanceof FishingRodItem), new EquipmentSlot[] {EquipmentSlot.MAINHAND}) {
            public int m_6183_(int level) { return 10 * level; }
            public int m_6175_(int level) { return 10 * level + 50; }
            public int m_6586_() { return 3; }
        };
    }
}
