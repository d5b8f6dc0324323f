// Host stand-in for Minecraft/Forge, written for this mod; not their code.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** A stack lying in the level. */
public class ItemEntity extends Entity {
    public final ItemStack item;

    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        super(level);
        this.x = x;
        this.y = y;
        this.z = z;
        this.item = item;
    }
}
