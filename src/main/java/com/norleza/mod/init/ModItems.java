/*
 * Registers one FishingGunItem per FishingGunTier constant, six in all, under names of the form
 * "<tier>_fishing_gun". Each supplier builds a fresh Item.Properties with m_41487_(1) and hands it
 * to the constructor, which adds the tier's durability before calling the superclass.
 */
package com.norleza.mod.init;

import com.norleza.mod.NorleZaMod;
import com.norleza.mod.item.FishingGunItem;
import com.norleza.mod.item.FishingGunTier;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = 
            DeferredRegister.create(ForgeRegistries.ITEMS, NorleZaMod.MODID);

    /**
     * The tier passed here, not the registry name, decides line count and durability, so a new
     * tier needs a new enum constant, an entry here and its own output call in ModCreativeTabs.
     */
    public static final RegistryObject<FishingGunItem> COPPER_FISHING_GUN = ITEMS.register("copper_fishing_gun", 
            () -> new FishingGunItem(FishingGunTier.COPPER, new Item.Properties().m_41487_(1)));

    public static final RegistryObject<FishingGunItem> IRON_FISHING_GUN = ITEMS.register("iron_fishing_gun", 
            () -> new FishingGunItem(FishingGunTier.IRON, new Item.Properties().m_41487_(1)));

    public static final RegistryObject<FishingGunItem> GOLD_FISHING_GUN = ITEMS.register("gold_fishing_gun", 
            () -> new FishingGunItem(FishingGunTier.GOLD, new Item.Properties().m_41487_(1)));

    public static final RegistryObject<FishingGunItem> DIAMOND_FISHING_GUN = ITEMS.register("diamond_fishing_gun", 
            () -> new FishingGunItem(FishingGunTier.DIAMOND, new Item.Properties().m_41487_(1)));

    /**
     * Netherite and mecha differ from the other four only in also calling m_41486_() on their
     * properties.
     */
    public static final RegistryObject<FishingGunItem> NETHERITE_FISHING_GUN = ITEMS.register("netherite_fishing_gun", 
            () -> new FishingGunItem(FishingGunTier.NETHERITE, new Item.Properties().m_41487_(1).m_41486_()));

    public static final RegistryObject<FishingGunItem> MECHA_FISHING_GUN = ITEMS.register("mecha_fishing_gun", 
            () -> new FishingGunItem(FishingGunTier.MECHA, new Item.Properties().m_41487_(1).m_41486_()));
}
