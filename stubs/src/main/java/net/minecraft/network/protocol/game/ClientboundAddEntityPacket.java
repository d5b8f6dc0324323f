// Host stand-in for Minecraft/Forge, written for this mod; not their code.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

/** Tells a client to add an entity: its id and one data value. */
public record ClientboundAddEntityPacket(int id, int data) implements Packet<ClientGamePacketListener> {
    public ClientboundAddEntityPacket(Entity entity, int data) {
        this(entity.m_19879_(), data);
    }
}
