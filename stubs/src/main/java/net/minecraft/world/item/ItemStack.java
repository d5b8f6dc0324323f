// Host stand-in for Minecraft/Forge, written for this mod; not their code.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;

/** An item with a count, damage and enchantment levels. */
public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null);

    private final Item item;
    private int count;
    private int damage;
    private final Map<Enchantment, Integer> enchantments = new HashMap<>();

    public ItemStack(Item item) {
        this.item = item;
        count = item == null ? 0 : 1;
    }

    public Item m_41720_() {
        return item;
    }

    public boolean m_41619_() {
        return count <= 0;
    }

    public int getDamage() {
        return damage;
    }

    public void setDamage(int damage) {
        this.damage = damage;
    }

    public void enchant(Enchantment enchantment, int level) {
        enchantments.put(enchantment, level);
    }

    public int getEnchantmentLevel(Enchantment enchantment) {
        return enchantments.getOrDefault(enchantment, 0);
    }

    /** Adds damage to an item with durability; once it reaches the durability the stack empties. */
    public <T extends Entity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        if (m_41619_() || item.getMaxDamage() <= 0 || amount <= 0) return;
        damage += amount;
        if (damage >= item.getMaxDamage()) {
            count = 0;
            onBroken.accept(entity);
        }
    }

    /** The tooltip lines as a player reads them. */
    public List<String> getTooltipLines(Level level) {
        List<Component> lines = new ArrayList<>();
        item.m_7373_(this, level, lines, TooltipFlag.NORMAL);
        return lines.stream().map(Component::getString).toList();
    }
}
