// Host stand-in for Minecraft/Forge, written for this mod; not their code.
package net.minecraft.world.item.enchantment;

import java.util.function.Predicate;

import net.minecraft.world.item.Item;

public class EnchantmentCategory {
    private final Predicate<Item> predicate;

    private EnchantmentCategory(Predicate<Item> predicate) {
        this.predicate = predicate;
    }

    public static EnchantmentCategory create(String name, Predicate<Item> predicate) {
        // Ignores name; Forge makes it a named enum constant.
        return new EnchantmentCategory(predicate);
    }

    public boolean canEnchant(Item item) {
        return predicate.test(item);
    }
}
