package com.norleza.mod.enchantment;

import com.norleza.mod.item.FishingGunItem;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

/**
 * Patient Angler — works on all fishing gun tiers.
 * Each level extends how long a fish stays on the hook by
 * {@link #TICKS_PER_LEVEL} ticks, giving you more time to react and
 * squeeze the trigger to reel in.
 *
 * Max level: 3.
 */
public class PatientAnglerEnchantment extends Enchantment {

    /** Custom EnchantmentCategory that matches ONLY FishingGunItem. */
    public static final EnchantmentCategory FISHING_GUN =
            EnchantmentCategory.create("FISHING_GUN",
                    item -> item instanceof FishingGunItem);

    /** Ticks added to the bite timer per level. 20 ticks = 1 second. */
    public static final int TICKS_PER_LEVEL = 20;

    public PatientAnglerEnchantment() {
        super(Rarity.UNCOMMON, FISHING_GUN,
                new EquipmentSlot[]{EquipmentSlot.MAINHAND, EquipmentSlot.OFFHAND});
    }

    @Override
    public int m_6183_(int level) {
        // Grows by 8 per level: levels 1, 2 and 3 give 5, 13 and 21.
        return 5 + (level - 1) * 8;
    }

    @Override
    public int m_6175_(int level) {
        // Always 20 above m_6183_: 25, 33 and 41 for levels 1 to 3.
        return m_6183_(level) + 20;
    }

    @Override
    public int m_6586_() {
        // With TICKS_PER_LEVEL at 20, level 3 adds 60 ticks to a bite.
        return 3;
    }
}
