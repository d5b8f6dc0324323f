// Host stand-in for Minecraft/Forge, written for this mod; not their code.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ToolAction;

public class Item {
    private final Properties properties;

    public Item(Properties properties) {
        this.properties = properties;
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return new InteractionResultHolder<>("pass", player.m_21120_(hand));
    }

    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {}

    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        return false;
    }

    public int getMaxDamage() {
        return properties.durability;
    }

    public int getMaxStackSize() {
        return properties.stackSize;
    }

    public boolean isFireResistant() {
        return properties.fireResistant;
    }

    public static class Properties {
        private int durability;
        private int stackSize = 64;
        private boolean fireResistant;

        public Properties m_41503_(int durability) {
            // Minecraft's durability setter also limits the stack size to 1, but this stub leaves
            // the stack size as it was.
            this.durability = durability;
            return this;
        }

        public Properties m_41487_(int stackSize) {
            this.stackSize = stackSize;
            return this;
        }

        public Properties m_41486_() {
            fireResistant = true;
            return this;
        }
    }
}
