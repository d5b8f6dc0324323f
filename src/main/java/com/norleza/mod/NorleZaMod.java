/*
 * Mod entry point: on construction it takes the mod event bus and registers the item, entity type,
 * enchantment and creative tab registers on it, then subscribes the capability provider and this
 * instance to the Forge game bus.
 */
package com.norleza.mod;

import com.norleza.mod.capability.FishingGunCapabilityProvider;
import com.norleza.mod.init.ModCreativeTabs;
import com.norleza.mod.init.ModEnchantments;
import com.norleza.mod.init.ModEntities;
import com.norleza.mod.init.ModItems;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(NorleZaMod.MODID)
public class NorleZaMod {

    public static final String MODID = "norleza";
    public static final Logger LOGGER = LogManager.getLogger();

    public NorleZaMod() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ModItems.ITEMS.register(bus);
        ModEntities.ENTITY_TYPES.register(bus);
        ModEnchantments.ENCHANTMENTS.register(bus);
        ModCreativeTabs.CREATIVE_MODE_TABS.register(bus);
        // Passing the class rather than an instance subscribes its static handlers, which is how
        // onAttachCapabilities runs for every entity.
        MinecraftForge.EVENT_BUS.register(FishingGunCapabilityProvider.class);
        MinecraftForge.EVENT_BUS.register(this);
    }
}
