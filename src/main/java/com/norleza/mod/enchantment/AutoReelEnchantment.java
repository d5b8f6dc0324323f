package com.norleza.mod.enchantment;

import com.norleza.mod.item.FishingGunItem;
import com.norleza.mod.item.FishingGunTier;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

/**
 * Auto Reel — Mecha Fishing Gun only.
 * When a hook gets a bite, it is reeled in automatically (damaging the gun)
 * and a replacement hook is cast in its place.
 *
 * Max level: 1.
 */
public class AutoReelEnchantment extends Enchantment {

    /**
     * Custom EnchantmentCategory that matches only fishing guns of the MECHA tier.
     */
    public static final EnchantmentCategory MECHA_FISHING_GUN =
            EnchantmentCategory.create("MECHA_FISHING_GUN",
                    item -> item instanceof FishingGunItem fg && fg.getGunTier() == FishingGunTier.MECHA);

    public AutoReelEnchantment() {
        // Usable from either hand. The category limits it to MECHA-tier guns.
        super(Rarity.VERY_RARE, MECHA_FISHING_GUN,
                new EquipmentSlot[]{EquipmentSlot.MAINHAND, EquipmentSlot.OFFHAND});
    }

    @Override
    public int m_6183_(int level) {
        // The same 30 at every level. m_6586_ allows only level 1.
        return 30;
    }

    @Override
    public int m_6175_(int level) {
        // A fixed 50, which leaves a span of 20 above m_6183_ for the single level.
        return 50;
    }

    @Override
    public int m_6586_() {
        return 1;
    }
}
