/*
 * Registers one creative tab whose contents are the six fishing guns, listed from copper to mecha,
 * with a new diamond-gun stack built by the lambda given to m_257737_.
 */
package com.norleza.mod.init;

import com.norleza.mod.NorleZaMod;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registry holder for this mod's creative tab. The "norleza" namespace matches the one used by
 * the item, entity and enchantment registers.
 */
public class ModCreativeTabs {
    /**
     * Entries in this register are only created once it is attached to the mod event bus; until
     * then FISHING_GUNS_TAB is just a handle.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = 
            DeferredRegister.create(Registries.f_279569_, NorleZaMod.MODID);

    /**
     * The supplier runs only at registration time, and the item .get() calls inside the nested
     * lambdas run later still, when the builder's callbacks fire, so items registered separately
     * in ModItems can be resolved.
     */
    public static final RegistryObject<CreativeModeTab> FISHING_GUNS_TAB = CREATIVE_MODE_TABS.register("fishing_guns", 
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.norleza"))
                    .m_257737_(() -> new ItemStack(ModItems.DIAMOND_FISHING_GUN.get()))
                    .m_257501_((parameters, output) -> {
                        // The order of these calls sets the order of entries in the tab, which
                        // follows the FishingGunTier order.
                        output.m_246326_(ModItems.COPPER_FISHING_GUN.get());
                        output.m_246326_(ModItems.IRON_FISHING_GUN.get());
                        output.m_246326_(ModItems.GOLD_FISHING_GUN.get());
                        output.m_246326_(ModItems.DIAMOND_FISHING_GUN.get());
                        output.m_246326_(ModItems.NETHERITE_FISHING_GUN.get());
                        output.m_246326_(ModItems.MECHA_FISHING_GUN.get());
                    }).m_257652_());
}
