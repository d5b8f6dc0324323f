/*
 * Creates the two custom enchantments that FishingGunItem reads off the held stack when casting,
 * with one register entry per enchantment class.
 */
package com.norleza.mod.init;

import com.norleza.mod.NorleZaMod;
import com.norleza.mod.enchantment.AutoReelEnchantment;
import com.norleza.mod.enchantment.PatientAnglerEnchantment;

import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers both fishing-gun enchantments under "norleza".
 */
public class ModEnchantments {
    public static final DeferredRegister<Enchantment> ENCHANTMENTS = 
            DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, NorleZaMod.MODID);
    
    /**
     * Constructor references let the register build each enchantment lazily; FishingGunItem calls
     * PATIENT_ANGLER.get() and AUTO_REEL.get() only inside its cast handler, after registration.
     */
    public static final RegistryObject<PatientAnglerEnchantment> PATIENT_ANGLER = 
            ENCHANTMENTS.register("patient_angler", PatientAnglerEnchantment::new);
    
    public static final RegistryObject<AutoReelEnchantment> AUTO_REEL = 
            ENCHANTMENTS.register("auto_reel", AutoReelEnchantment::new);
}
