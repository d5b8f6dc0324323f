// Host stand-in for Minecraft/Forge, written for this mod; not their code.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

/** An entity in a level: id, position, velocity, capabilities. No physics. */
public abstract class Entity {
    private static int lastId;

    private final int id = ++lastId;
    private final Level level;
    private final AttachCapabilitiesEvent<Entity> attached;
    protected double x;
    protected double y;
    protected double z;
    private Vec3 velocity = new Vec3(0, 0, 0);
    private boolean removed;
    public boolean f_19811_;

    /** Posts AttachCapabilitiesEvent and keeps the providers and listeners it collects. */
    protected Entity(Level level) {
        // Takes only a level, unlike Minecraft, whose Entity constructor also takes the
        // EntityType.
        this.level = level;
        attached = new AttachCapabilitiesEvent<>(this);
        MinecraftForge.EVENT_BUS.post(attached);
    }

    public int m_19879_() {
        return id;
    }

    public Level m_9236_() {
        return level;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public Vec3 m_20184_() {
        return velocity;
    }

    public void m_20334_(double x, double y, double z) {
        velocity = new Vec3(x, y, z);
    }

    public boolean m_213877_() {
        return removed;
    }

    /** Removes the entity and runs the listeners added on attach. */
    public void m_146870_() {
        removed = true;
        attached.listeners.forEach(Runnable::run);
    }

    /**
     * Does nothing, unlike Minecraft, whose tick runs the base entity update.
     */
    public void m_8119_() {}

    /**
     * Empty here, while Minecraft declares both save-data hooks abstract, so each subclass must
     * write them.
     */
    protected void m_7380_(CompoundTag tag) {}

    protected void m_7378_(CompoundTag tag) {}

    public Packet<ClientGamePacketListener> m_5654_() {
        return new ClientboundAddEntityPacket(this, 0);
    }

    /** Asks each attached provider in turn. */
    public <T> LazyOptional<T> getCapability(Capability<T> cap) {
        for (ICapabilitySerializable<?> provider : attached.capabilities.values()) {
            LazyOptional<T> found = provider.getCapability(cap, null);
            if (found.isPresent()) return found;
        }
        return LazyOptional.empty();
    }
}
