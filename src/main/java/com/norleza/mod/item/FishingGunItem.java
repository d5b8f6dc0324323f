/*
 * Makes a fishing rod cast many lines: one use spawns tier.getLineCount() MultiFishingHook
 * entities fanned out by angle, and the next use retracts all of them. The first hook goes into
 * the player's f_36083_ field and the rest into the player's FishingGunCapability list. Whether a
 * use casts or retracts depends on whether either store holds a hook. The two EnchantmentHelper
 * values and both custom enchantment levels are read at cast time and passed to every hook.
 */
package com.norleza.mod.item;

import com.norleza.mod.capability.FishingGunCapability;
import com.norleza.mod.capability.FishingGunCapabilityProvider;
import com.norleza.mod.entity.MultiFishingHook;
import com.norleza.mod.init.ModEnchantments;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.FishingRodItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;

import org.jetbrains.annotations.Nullable;

public class FishingGunItem extends FishingRodItem {
    
    /**
     * Fixed for each item instance; it decides line count, durability and the tooltip number.
     */
    private final FishingGunTier tier;
    
    public FishingGunItem(FishingGunTier tier, Item.Properties properties) {
        // Durability comes from the tier and is set on the passed properties before super, so
        // callers don't need to set it.
        super(properties.m_41503_(tier.getMaxDurability()));
        this.tier = tier;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        
        boolean hasVanillaHook = player.f_36083_ != null;
        // The capability is only queried when level.f_46443_ is false; when it is true,
        // short-circuiting makes this false, and only the f_36083_ field decides between casting
        // and retracting.
        boolean hasCapabilityHooks = !level.f_46443_ && 
                FishingGunCapabilityProvider.get(player).hasActiveHooks();
        
        if (!hasVanillaHook && !hasCapabilityHooks) {
            // Cast lines
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11941_, SoundSource.NEUTRAL, 0.5F, 0.4F / (level.m_213780_().m_188501_() * 0.4F + 0.8F));
            
            if (!level.f_46443_) {
                int luckBonus = EnchantmentHelper.m_44904_(itemstack);
                int lureSpeed = EnchantmentHelper.m_44916_(itemstack);
                int patientAnglerLevel = EnchantmentHelper.m_44843_(ModEnchantments.PATIENT_ANGLER.get(), itemstack);
                int autoReelLevel = EnchantmentHelper.m_44843_(ModEnchantments.AUTO_REEL.get(), itemstack);
                
                FishingGunCapability cap = FishingGunCapabilityProvider.get(player);
                // Clearing first drops any hooks left in the list from an earlier cast before the
                // new set is added.
                cap.clearHooks();
                
                MultiFishingHook mainHook = null;
                for (int i = 0; i < tier.getLineCount(); i++) {
                    // Each hook gets its own index and spread angle; COPPER's 4 lines get -18.6°,
                    // -6.2°, 6.2° and 18.6°, expressed in radians.
                    double spreadAngle = calculateSpreadAngle(i, tier.getLineCount());
                    MultiFishingHook hook = new MultiFishingHook(player, level, luckBonus, lureSpeed, 
                            spreadAngle, i, patientAnglerLevel, autoReelLevel);
                    level.m_7967_(hook);
                    
                    // Index 0 is kept out of the capability list and assigned to f_36083_, so the
                    // capability holds lineCount - 1 hooks and retraction must handle both stores.
                    if (i == 0) {
                        mainHook = hook;
                    } else {
                        cap.addHook(hook);
                    }
                }
                
                // mainHook stays null only if the line count is 0, which no tier uses.
                if (mainHook != null) {
                    player.f_36083_ = mainHook;
                }
            }
            
            player.m_36246_(Stats.f_12982_.m_12902_(this));
            return InteractionResultHolder.m_19092_(itemstack, level.m_5776_());
        } else {
            // Retract lines
            if (hasVanillaHook) {
                // Damage from the f_36083_ hook is applied first, then one more m_41622_ call for
                // each capability hook, so a cast of N lines can take N separate damage amounts
                // from the stack.
                int damage = player.f_36083_.m_37156_(itemstack);
                itemstack.m_41622_(damage, player, (p) -> p.m_21190_(hand));
            }
            
            if (!level.f_46443_) {
                FishingGunCapability cap = FishingGunCapabilityProvider.get(player);
                for (MultiFishingHook hook : cap.getActiveHooks()) {
                    int damage = hook.m_37156_(itemstack);
                    itemstack.m_41622_(damage, player, (p) -> p.m_21190_(hand));
                }
                // Emptying the list after retraction is what lets the capability check report no
                // hooks on the next use.
                cap.clearHooks();
            }
            
            return InteractionResultHolder.m_19092_(itemstack, level.m_5776_());
        }
    }
    
    /**
     * Angles run evenly from -maxSpread at index 0 to +maxSpread at the last index, and the
     * single-line guard avoids dividing by zero in step. maxSpread starts at 15° and grows by 0.9°
     * per line, capped at 45°, which is reached only from 34 lines up; MECHA's 32 lines give
     * 43.8°.
     */
    private double calculateSpreadAngle(int index, int totalLines) {
        if (totalLines == 1) return 0;
        
        double maxSpread = Math.toRadians(Math.min(15 + totalLines * 0.9, 45));
        double step = (maxSpread * 2) / (totalLines - 1);
        return -maxSpread + step * index;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // The tooltip shows only the line count, passed as the argument to the translation key.
        tooltip.add(Component.m_237110_("item.norleza.fishing_gun.tooltip.lines", tier.getLineCount()));
    }

    public FishingGunTier getGunTier() {
        return tier;
    }

    @Override
    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        // Reports only FISHING_ROD_CAST as supported; any other ToolAction returns false.
        return ToolActions.FISHING_ROD_CAST.equals(toolAction);
    }
}
