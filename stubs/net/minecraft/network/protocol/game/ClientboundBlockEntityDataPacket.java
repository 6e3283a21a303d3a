// Stand-in for Minecraft's ClientboundBlockEntityDataPacket.
package net.minecraft.network.protocol.game;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.protocol.*;
import net.minecraft.world.level.block.entity.*;

/**
 * Carries no block entity type, unlike Minecraft's packet.
 */
public record ClientboundBlockEntityDataPacket(BlockPos pos, CompoundTag tag) implements Packet<ClientGamePacketListener> {
    public static ClientboundBlockEntityDataPacket create(BlockEntity entity) {
        return new ClientboundBlockEntityDataPacket(entity.getBlockPos(), entity.getUpdateTag(entity.getLevel().registryAccess()));
    }

    public void handle(ClientGamePacketListener listener) { listener.handleBlockEntityData(this); }
}
