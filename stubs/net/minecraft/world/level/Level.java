// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.client.*;
import net.minecraft.core.*;
import net.minecraft.network.protocol.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.gameevent.*;

public class Level implements LevelAccessor, ClientGamePacketListener {
    private static final HolderLookup.Provider REGISTRIES = new HolderLookup.Provider() {};

    public final boolean isClientSide;
    public final List<SoundEvent> sounds = new ArrayList<>();
    public final List<ItemStack> drops = new ArrayList<>();
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final WorldBorder worldBorder = new WorldBorder();

    public Level(boolean isClientSide) { this.isClientSide = isClientSide; }
    public HolderLookup.Provider registryAccess() { return REGISTRIES; }
    public BlockState getBlockState(BlockPos pos) { return states.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockState old = getBlockState(pos);

        if (old.equals(state)) {
            return false;
        }
        old.onRemove(this, pos, state, false);
        states.put(pos, state);
        BlockEntity entity = state.getBlock() instanceof BaseEntityBlock block && !old.is(block) ? block.newBlockEntity(pos, state) : null;

        if (entity != null) {
            entity.setLevel(this);
            blockEntities.put(pos, entity);
        }
        Level client = Minecraft.getInstance().level;

        // Flag 2 copies the change straight into the client level, with flag 16 added so shapes
        // are not updated twice; Minecraft sends it over the network.
        if (!isClientSide && (flags & 2) != 0 && client != null) {
            client.setBlock(pos, state, flags | 16);
        }
        if ((flags & 16) == 0) {
            state.updateNeighbourShapes(this, pos, flags);
        }
        return true;
    }

    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
    public void removeBlockEntity(BlockPos pos) { blockEntities.remove(pos); }

    /**
     * Only the Y range is checked, where Minecraft also needs the chunk to be loaded.
     */
    public boolean isLoaded(BlockPos pos) { return pos.getY() >= -64 && pos.getY() < 320; }
    public WorldBorder getWorldBorder() { return worldBorder; }

    /**
     * Does nothing here, where Minecraft notifies the neighbouring blocks.
     */
    public void blockUpdated(BlockPos pos, Block block) {
    }

    public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { sounds.add(sound); }
    /** No listener here answers game events. */
    public void gameEvent(LivingEntity entity, GameEvent gameEvent, BlockPos pos) {
    }

    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        Level client = Minecraft.getInstance().level;
        BlockEntity entity = getBlockEntity(pos);
        Packet<ClientGamePacketListener> packet = entity == null ? null : entity.getUpdatePacket();

        // The update packet is handled in the client level at once, where Minecraft only marks the
        // block to be sent.
        if (!isClientSide && client != null && packet != null) {
            packet.handle(client);
        }
    }

    public void handleBlockEntityData(ClientboundBlockEntityDataPacket packet) {
        BlockEntity entity = getBlockEntity(packet.pos());

        if (entity != null && !packet.tag().isEmpty()) {
            entity.loadWithComponents(packet.tag(), REGISTRIES);
        }
    }

    /** A square around the origin. */
    public static class WorldBorder {
        private double size = 5.9999968E7;

        public void setSize(double size) { this.size = size; }

        public boolean isWithinBounds(BlockPos pos) { return pos.getX() >= -size / 2 && pos.getX() < size / 2 && pos.getZ() >= -size / 2 && pos.getZ() < size / 2; }
    }
}
