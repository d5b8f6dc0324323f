/*
 * Registers the single entity type for the hook class that FishingGunItem constructs once per line
 * on each cast.
 */
package com.norleza.mod.init;

import com.norleza.mod.NorleZaMod;
import com.norleza.mod.entity.MultiFishingHook;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = 
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, NorleZaMod.MODID);
    
    /**
     * The builder gets MultiFishingHook::new as its factory and MobCategory.MISC; the string
     * passed to m_20712_ repeats the registry name "multi_fishing_hook".
     */
    public static final RegistryObject<EntityType<MultiFishingHook>> MULTI_FISHING_HOOK = ENTITY_TYPES.register("multi_fishing_hook",
            () -> EntityType.Builder.<MultiFishingHook>m_20704_(MultiFishingHook::new, MobCategory.MISC)
                    .m_20699_(0.25F, 0.25F)
                    .m_20702_(4)
                    .m_20717_(5)
                    .m_20712_("multi_fishing_hook"));
}
