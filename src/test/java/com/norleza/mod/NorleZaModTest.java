/*
 * Checks what loading the mod puts in the registries under the norleza namespace: one gun for each
 * FishingGunTier, the hook entity type, both enchantments, the creative tab and the gold gun's
 * tooltip. Each lookup by id is compared with the mod's own holders, so a changed id or tier name
 * fails here. The mod is loaded once, before any test runs.
 */
package com.norleza.mod;

import static org.junit.jupiter.api.Assertions.*;

import com.norleza.mod.init.ModEnchantments;
import com.norleza.mod.init.ModEntities;
import com.norleza.mod.init.ModItems;
import com.norleza.mod.item.FishingGunItem;
import com.norleza.mod.item.FishingGunTier;

import java.util.Arrays;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class NorleZaModTest {
    @BeforeAll
    static void load() throws Exception {
        // Every test reads registries that this fills, so it must run first.
        FMLJavaModLoadingContext.loadMod(NorleZaMod.class);
    }

    private static ResourceLocation id(String path) {
        return new ResourceLocation("norleza", path);
    }

    @Test
    void registersTheGunsTheHookAndBothEnchantments() {
        for (FishingGunTier tier : FishingGunTier.values()) {
            Item gun = ForgeRegistries.ITEMS.getValue(id(tier.getName() + "_fishing_gun"));
            assertSame(tier, ((FishingGunItem) gun).getGunTier());
            assertEquals(tier.getMaxDurability(), gun.getMaxDamage());
            assertEquals(1, gun.getMaxStackSize());
            // Only the NETHERITE and MECHA tiers may resist fire; any other tier must not.
            assertEquals(tier == FishingGunTier.NETHERITE || tier == FishingGunTier.MECHA, gun.isFireResistant());
        }
        assertSame(ModEntities.MULTI_FISHING_HOOK.get(), ForgeRegistries.ENTITY_TYPES.getValue(id("multi_fishing_hook")));
        assertSame(ModEnchantments.PATIENT_ANGLER.get(), ForgeRegistries.ENCHANTMENTS.getValue(id("patient_angler")));
        assertSame(ModEnchantments.AUTO_REEL.get(), ForgeRegistries.ENCHANTMENTS.getValue(id("auto_reel")));
    }

    @Test
    void creativeTabListsTheGunsInTierOrder() {
        CreativeModeTab tab = Registries.f_279569_.getValue(id("fishing_guns"));
        // The displayed stacks must map back to the tiers in enum declaration order, with none
        // missing or extra.
        assertEquals(Arrays.asList(FishingGunTier.values()), tab.getDisplayItems().stream()
                .map(stack -> ((FishingGunItem) stack.m_41720_()).getGunTier()).toList());
        assertSame(ModItems.DIAMOND_FISHING_GUN.get(), tab.getIconItem().m_41720_());
        assertEquals("Fishing Guns", tab.getDisplayName().getString());
    }

    @Test
    void tooltipReadsTheLineCountThroughTheLanguageFile() {
        // The gold gun's count of 12 is formatted into its language entry, so a wrong key or
        // placeholder shows up here; the tooltip must also work with a null level.
        assertEquals(List.of("Casts 12 lines at once"), new ItemStack(ModItems.GOLD_FISHING_GUN.get()).getTooltipLines(null));
    }
}
