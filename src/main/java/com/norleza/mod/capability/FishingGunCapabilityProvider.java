/*
 * Gives each player entity its own FishingGunCapability instance through Forge's capability system
 * under FISHING_GUN_CAP. When an entity's capabilities are gathered, onAttachCapabilities creates
 * a fresh provider only for players, registers it under ID and adds its invalidate as a listener,
 * so the provider's LazyOptional is invalidated along with the player's capabilities. Callers then
 * reach the per-player hook list through get. Serialisation passes straight through to the
 * instance.
 */
package com.norleza.mod.capability;

import com.norleza.mod.NorleZaMod;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Attaches {@link FishingGunCapability} to every player entity.
 */
@Mod.EventBusSubscriber(modid = NorleZaMod.MODID)
public class FishingGunCapabilityProvider implements ICapabilitySerializable<CompoundTag> {

    public static final Capability<FishingGunCapability> FISHING_GUN_CAP =
            CapabilityManager.get(new CapabilityToken<FishingGunCapability>() {});

    public static final ResourceLocation ID = new ResourceLocation(NorleZaMod.MODID, "fishing_gun_hooks");

    private final FishingGunCapability instance = new FishingGunCapability();
    /**
     * Built once per provider, so every lookup on one player shares the same instance; after
     * invalidate, later lookups through this optional come back empty.
     */
    private final LazyOptional<FishingGunCapability> optional = LazyOptional.of(() -> instance);

    @NotNull
    @Override
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // orEmpty hands back the shared optional only when cap is FISHING_GUN_CAP; any other
        // capability yields an empty optional, and side is ignored.
        return FISHING_GUN_CAP.orEmpty(cap, optional);
    }

    @Override
    public CompoundTag serializeNBT() {
        return instance.serializeNBT();
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        instance.deserializeNBT(nbt);
    }

    public void invalidate() {
        optional.invalidate();
    }

    // -------------------------------------------------------------------------
    // Event subscription — attach to players
    // -------------------------------------------------------------------------

    @SubscribeEvent
    public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        if (event.getObject() instanceof Player) {
            FishingGunCapabilityProvider provider = new FishingGunCapabilityProvider();
            event.addCapability(ID, provider);
            event.addListener(provider::invalidate);
        }
    }

    // -------------------------------------------------------------------------
    // Convenience accessor
    // -------------------------------------------------------------------------

    public static FishingGunCapability get(Player player) {
        // Throws instead of returning null, so a call on a player whose capability was never
        // attached, or has been invalidated, fails at once.
        return player.getCapability(FISHING_GUN_CAP).orElseThrow(
                () -> new IllegalStateException("FishingGunCapability missing on player"));
    }
}
