/*
 * A fishing hook that can be one of several fired at once. The constructor turns its launch
 * velocity about the vertical axis by spreadAngle. Hooks with hookIndex above zero live outside
 * the player's single hook slot. On each server tick, such an extra hook temporarily takes over
 * f_36083_ so the inherited tick treats it as the player's hook, and the previous hook is then put
 * back. After the inherited tick, two enchantment effects act on the private nibble field through
 * reflection: Patient Angler lengthens a bite once, and Auto Reel reacts to a bite by damaging the
 * held gun and spawning a replacement with the same index. Spread, index and levels are written to
 * and read from NBT.
 */
package com.norleza.mod.entity;

import com.norleza.mod.NorleZaMod;
import com.norleza.mod.capability.FishingGunCapabilityProvider;
import com.norleza.mod.enchantment.PatientAnglerEnchantment;
import com.norleza.mod.init.ModEnchantments;
import com.norleza.mod.init.ModEntities;
import com.norleza.mod.item.FishingGunItem;

import java.lang.reflect.Field;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PlayMessages;

/**
 * A fishing hook spawned by a Fishing Gun firing multiple shots at once.
 *
 * <h3>Vanilla compatibility</h3>
 * Only the <em>first</em> hook (index 0) registers itself as
 * {@code player.fishing}.  Extra hooks (indices 1+) are stored in
 * {@link com.norleza.mod.capability.FishingGunCapability}.
 *
 * <h3>Patient Angler</h3>
 * Resolves {@code nibble} by trying both its mapped and SRG field names.
 */
public class MultiFishingHook extends FishingHook {

    // -------------------------------------------------------------------------
    // Nibble field — reflectively resolved safely
    // -------------------------------------------------------------------------

    /**
     * {@code FishingHook}'s private {@code int nibble}, looked up under its
     * mapped name first and its SRG name {@code f_37089_} second.
     */
    private static final Field NIBBLE_FIELD;
    static {
        // If neither name exists, NIBBLE_FIELD stays null; both enchantment effects test for null
        // and do nothing, so the hook still works without them.
        Field f = null;
        // Try field names in order of likelihood
        String[] candidates = { "nibble", "f_37089_" };
        for (String name : candidates) {
            try {
                f = FishingHook.class.getDeclaredField(name);
                f.setAccessible(true);
                break;
            } catch (NoSuchFieldException ignored) {}
        }
        if (f == null) {
            NorleZaMod.LOGGER.error("NorleZa: Patient Angler - couldn't find nibble field under either name.");
        }
        NIBBLE_FIELD = f;
    }

    // -------------------------------------------------------------------------

    private double spreadAngle;
    /**
     * 0 marks the hook that owns the player's f_36083_ slot; any higher value marks an extra hook
     * tracked in FishingGunCapability.
     */
    private int hookIndex;
    private int patientAnglerLevel;
    private int autoReelLevel;
    /**
     * Latches once Patient Angler has added time to a bite, so one bite is extended only once; it
     * resets when nibble drops to zero or below.
     */
    private boolean nibbleExtended;

    public MultiFishingHook(Player player, Level level,
                             int luck, int lureSpeed,
                             double spreadAngle, int hookIndex,
                             int patientAnglerLevel, int autoReelLevel) {
        super(player, level, luck, lureSpeed);
        this.spreadAngle = spreadAngle;
        this.hookIndex = hookIndex;
        this.patientAnglerLevel = patientAnglerLevel;
        this.autoReelLevel = autoReelLevel;
        this.nibbleExtended = false;
        // Runs after super has set up the hook, so it rotates whatever velocity the super
        // constructor left.
        applySpread(spreadAngle);
    }

    /**
     * Used when the entity is made from its type alone, as the client constructor below does;
     * spread, index and levels keep their zero defaults until NBT is read.
     */
    public MultiFishingHook(EntityType<? extends FishingHook> type, Level level) {
        super(type, level);
        this.f_19811_ = true;
    }

    public MultiFishingHook(PlayMessages.SpawnEntity spawnEntity, Level level) {
        this(ModEntities.MULTI_FISHING_HOOK.get(), level);
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        var owner = this.m_37168_();
        // The owner's id is sent in the spawn packet's data slot, with 0 when there is no owner.
        return new ClientboundAddEntityPacket(this, owner != null ? owner.m_19879_() : 0);
    }

    // -------------------------------------------------------------------------
    // Tick override
    // -------------------------------------------------------------------------

    @Override
    public void m_8119_() {
        // When m_5776_ holds, only the inherited tick runs, and the slot swap and both enchantment
        // effects are skipped.
        if (this.m_9236_().m_5776_()) {
            super.m_8119_();
            return;
        }

        if (hookIndex > 0) {
            var player = this.m_37168_();
            // An extra hook with no owner is removed at once, because the slot swap below needs a
            // player.
            if (player == null) {
                this.m_146870_();
                return;
            }
            // Temporarily pose as the player's hook so the vanilla tick keeps
            // this extra hook alive, then restore the primary hook.
            FishingHook playerHook = player.f_36083_;
            player.f_36083_ = this;
            super.m_8119_();
            // The saved hook is put back only if this hook still holds the slot, or if the tick
            // cleared the slot while the saved hook is still live; if the tick placed some other
            // hook there, that hook is left alone.
            if (player.f_36083_ == this) {
                player.f_36083_ = playerHook;
            } else if (player.f_36083_ == null && playerHook != null && !playerHook.m_213877_()) {
                player.f_36083_ = playerHook;
            }
        } else {
            super.m_8119_();
        }

        // Both effects run after the inherited tick so they see the nibble value it just updated,
        // and each returns early if that tick removed the hook.
        applyPatientAngler();
        applyAutoReel();
    }

    private void applyPatientAngler() {
        if (patientAnglerLevel <= 0 || this.m_213877_()) return;
        if (NIBBLE_FIELD == null) return;
        try {
            int nibble = (int) NIBBLE_FIELD.get(this);
            if (nibble > 0 && !nibbleExtended) {
                // Example: level 2 with nibble 10 gives 10 + 2 × 20 = 50 ticks; the flag then
                // blocks a second extension until nibble falls to 0 or below.
                NIBBLE_FIELD.set(this, nibble + patientAnglerLevel * PatientAnglerEnchantment.TICKS_PER_LEVEL);
                nibbleExtended = true;
            } else if (nibble <= 0) {
                nibbleExtended = false;
            }
        } catch (IllegalAccessException e) {
            // field became inaccessible somehow — silently skip
        }
    }

    private void applyAutoReel() {
        // The level stored on the hook is only a gate; the gun currently held must also carry
        // AUTO_REEL, which is checked below.
        if (autoReelLevel <= 0 || this.m_213877_()) return;
        if (NIBBLE_FIELD == null) return;

        var player = this.m_37168_();
        if (player == null) return;
        ItemStack gun = findHeldGun(player);
        int nibble;
        try { nibble = (int) NIBBLE_FIELD.get(this); }
        catch (IllegalAccessException e) { return; }
        if (nibble <= 0) return; // not biting yet
        // findHeldGun returns f_41583_ when neither hand holds a FishingGunItem, and m_41619_
        // stops the effect in that case.
        if (gun.m_41619_()) return;

        if (EnchantmentHelper.m_44843_(ModEnchantments.AUTO_REEL.get(), gun) > 0) {
            // The slot is saved before the m_37156_ call, because an extra hook must leave the
            // primary hook in place afterwards.
            FishingHook primaryBefore = player.f_36083_;
            // The value m_37156_ returns is used as the damage dealt to the gun.
            int dmg = m_37156_(gun);
            // The break callback picks the hand by comparing the gun with the main-hand stack, so
            // a gun held in the off hand is reported for that hand.
            gun.m_41622_(dmg, player, p -> p.m_21190_(gun == player.m_21205_() ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND));

            // The replacement gets the gun's Luck of the Sea and Lure levels. It keeps this hook's
            // spread, index and enchantment levels.
            MultiFishingHook replacement = new MultiFishingHook(
                    player, this.m_9236_(), EnchantmentHelper.m_44904_(gun), EnchantmentHelper.m_44916_(gun),
                    spreadAngle, hookIndex, patientAnglerLevel, autoReelLevel);
            this.m_9236_().m_7967_(replacement);

            // A replacement for hook 0 takes the player's slot; a replacement for an extra hook
            // goes into the capability list, and the saved primary is restored to the slot.
            if (hookIndex == 0) {
                player.f_36083_ = replacement;
            } else {
                player.f_36083_ = primaryBefore;
                FishingGunCapabilityProvider.get(player).addHook(replacement);
            }
        }
    }

    /**
     * When both hands hold a fishing gun, the main hand wins.
     */
    private ItemStack findHeldGun(Player player) {
        ItemStack main = player.m_21205_();
        if (main.m_41720_() instanceof FishingGunItem) return main;
        ItemStack off = player.m_21206_();
        if (off.m_41720_() instanceof FishingGunItem) return off;
        return ItemStack.f_41583_;
    }

    private void applySpread(double angle) {
        // Angles under 0.001 radians count as no spread and leave the velocity untouched.
        if (Math.abs(angle) < 0.001) return;
        Vec3 v = this.m_20184_();
        double cos = Math.cos(angle);
        double sin = Math.sin(angle);
        // Rotation in the x–z plane that keeps vertical speed; for example, angle π/2 turns
        // velocity (1, y, 0) into (0, y, 1).
        this.m_20334_(v.f_82479_ * cos - v.f_82481_ * sin, v.f_82480_, v.f_82479_ * sin + v.f_82481_ * cos);
    }

    // -------------------------------------------------------------------------
    // NBT
    // -------------------------------------------------------------------------

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128347_("SpreadAngle", spreadAngle);
        tag.m_128405_("HookIndex", hookIndex);
        tag.m_128405_("PatientAnglerLevel", patientAnglerLevel);
        tag.m_128405_("AutoReelLevel", autoReelLevel);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        // Reads the same keys that the method above writes, in the same order.
        super.m_7378_(tag);
        spreadAngle = tag.m_128459_("SpreadAngle");
        hookIndex = tag.m_128451_("HookIndex");
        patientAnglerLevel = tag.m_128451_("PatientAnglerLevel");
        autoReelLevel = tag.m_128451_("AutoReelLevel");
    }

    public int getHookIndex() { return hookIndex; }

    @Override
    protected boolean m_5603_(Entity entity) {
        // Item entities are never hooked; every other entity falls back to the inherited rule.
        if (entity instanceof ItemEntity) return false;
        return super.m_5603_(entity);
    }
}
