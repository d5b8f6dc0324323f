// Host stand-in for Minecraft/Forge, written for this mod; not their code.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ToolActions;

/** A hook on a line. It waits for a bite drawn from the level's random, shorter with Lure; a bite lasts a few ticks. */
public class FishingHook extends Entity {
    private static final Item FISH = new Item(new Item.Properties());

    private final Player owner;
    private final int luck;
    private final int lureSpeed;
    /** Ticks left of the current bite; 0 while no fish is on. */
    private int f_37089_;
    /** Ticks left until the next bite; 0 until drawn. */
    private int wait;

    /** Starts at the player, flying along the player's look, and becomes the player's hook. */
    public FishingHook(Player player, Level level, int luck, int lureSpeed) {
        super(level);
        owner = player;
        this.luck = luck;
        this.lureSpeed = lureSpeed;
        player.f_36083_ = this;
        x = player.m_20185_();
        y = player.m_20186_();
        z = player.m_20189_();
        m_20334_(player.look.f_82479_, player.look.f_82480_, player.look.f_82481_);
    }

    public FishingHook(EntityType<? extends FishingHook> type, Level level) {
        super(level);
        owner = null;
        luck = 0;
        lureSpeed = 0;
    }

    /** Ticks left of the current bite, as the host sees it. */
    public int getBiteTicks() {
        return f_37089_;
    }

    /** The luck it was cast with; the stand-in draws no loot, so its catch is always the same fish. */
    public int getLuck() {
        return luck;
    }

    /** The Lure level that shortens each wait. */
    public int getLureSpeed() {
        return lureSpeed;
    }

    public Player m_37168_() {
        return owner;
    }

    @Override
    public void m_8119_() {
        if (m_9236_().m_5776_()) return;
        if (owner == null || owner.m_213877_() || owner.f_36083_ != this
                || !(casts(owner.m_21205_()) || casts(owner.m_21206_()))) {
            m_146870_();
        } else if (f_37089_ > 0) {
            f_37089_--;
        } else if (wait <= 0) {
            wait = Math.max(1, 100 + m_9236_().m_213780_().nextInt(500) - 100 * lureSpeed);
        } else if (--wait == 0) {
            f_37089_ = 20 + m_9236_().m_213780_().nextInt(20);
        }
    }

    private static boolean casts(ItemStack stack) {
        return !stack.m_41619_() && stack.m_41720_().canPerformAction(stack, ToolActions.FISHING_ROD_CAST);
    }

    /** Reels in: with a fish on, the catch lands in the level and 1 is returned, else 0. */
    public int m_37156_(ItemStack rod) {
        int damage = 0;
        if (f_37089_ > 0) {
            m_9236_().m_7967_(new ItemEntity(m_9236_(), x, y, z, new ItemStack(FISH)));
            damage = 1;
        }
        m_146870_();
        return damage;
    }

    @Override
    public void m_146870_() {
        super.m_146870_();
        if (owner != null) owner.f_36083_ = null;
    }

    protected boolean m_5603_(Entity entity) {
        return entity != owner && !entity.m_213877_();
    }
}
