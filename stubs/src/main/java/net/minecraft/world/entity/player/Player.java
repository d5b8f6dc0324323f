// Host stand-in for Minecraft/Forge, written for this mod; not their code.
package net.minecraft.world.entity.player;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Player extends Entity {
    public FishingHook f_36083_;
    /** The direction the player looks in. */
    public Vec3 look = new Vec3(0, 0, 1);
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private final Map<Stats.Stat, Integer> stats = new HashMap<>();

    public Player(Level level) {
        super(level);
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hands.getOrDefault(hand, ItemStack.f_41583_);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        hands.put(hand, stack);
    }

    public ItemStack m_21205_() {
        return m_21120_(InteractionHand.MAIN_HAND);
    }

    public ItemStack m_21206_() {
        return m_21120_(InteractionHand.OFF_HAND);
    }

    public void m_36246_(Stats.Stat stat) {
        stats.merge(stat, 1, Integer::sum);
    }

    public int getStat(Stats.Stat stat) {
        return stats.getOrDefault(stat, 0);
    }

    /** Shows a broken item to others; the stand-in has no one to show it to. */
    public void m_21190_(InteractionHand hand) {}

    /** The host's right click: uses the item in that hand. */
    public InteractionResultHolder<ItemStack> use(InteractionHand hand) {
        return m_21120_(hand).m_41720_().m_7203_(m_9236_(), this, hand);
    }
}
