package com.norleza.mod.capability;

import com.norleza.mod.entity.MultiFishingHook;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;

/**
 * Holds all extra active {@link MultiFishingHook} entities for a single player.
 * Hooks with index 1 and above are stored here; index 0 is stored in
 * {@code player.fishing}.
 */
public class FishingGunCapability {

    /**
     * Per player and never persisted. Only hooks with index 1 and above are kept here.
     */
    private final List<MultiFishingHook> activeHooks = new ArrayList<>();

    public void addHook(MultiFishingHook hook) {
        activeHooks.add(hook);
    }

    /**
     * Returns the live list after pruning, so changes made by callers affect the stored hooks.
     * Null entries and entries whose m_213877_ is true are dropped on every call.
     */
    public List<MultiFishingHook> getActiveHooks() {
        // Evict dead hooks lazily
        activeHooks.removeIf(h -> h == null || h.m_213877_());
        return activeHooks;
    }

    public boolean hasActiveHooks() {
        // Prunes the same way as getActiveHooks, so stale entries never count as active.
        activeHooks.removeIf(h -> h == null || h.m_213877_());
        return !activeHooks.isEmpty();
    }

    public void clearHooks() {
        activeHooks.clear();
    }

    // -------------------------------------------------------------------------
    // Serialisation — nothing is persisted; the hooks exist in the world.
    // -------------------------------------------------------------------------

    public CompoundTag serializeNBT() {
        // Always an empty tag.
        return new CompoundTag();
    }

    public void deserializeNBT(CompoundTag nbt) {
        // Nothing to restore here — active hooks are world entities.
    }
}
