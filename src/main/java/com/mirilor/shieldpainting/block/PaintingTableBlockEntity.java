/*
 * Block entity holding at most one shield stack for the painting table. Each change through
 * setShield or removeShield calls sync, which marks the entity changed and, on the server, sends a
 * block update. Clients then receive the stack through getUpdateTag and the update packet. The
 * stack is saved under the Shield key only when present, and it loads as empty when that key is
 * missing.
 */
package com.mirilor.shieldpainting.block;

import com.mirilor.shieldpainting.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class PaintingTableBlockEntity extends BlockEntity {

    private static final String TAG_SHIELD = "Shield";

    /**
     * Never null; ItemStack.EMPTY means no shield is placed.
     */
    private ItemStack shield = ItemStack.EMPTY;

    public PaintingTableBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.PAINTING_TABLE.get(), pos, state);
    }

    public boolean isEmpty() {
        return this.shield.isEmpty();
    }

    /**
     * Returns the held stack itself rather than a copy, so editing it directly bypasses sync.
     */
    public ItemStack getShield() {
        return this.shield;
    }

    /**
     * The given stack is stored as is, so later edits to that same stack change the table's
     * contents without calling sync.
     */
    public void setShield(ItemStack stack) {
        this.shield = stack;
        sync();
    }

    public ItemStack removeShield() {
        ItemStack removed = this.shield;
        this.shield = ItemStack.EMPTY;
        sync();
        return removed;
    }

    // Marks the entity dirty and pushes the new state to clients.
    public void sync() {
        setChanged();
        // The level is null before the entity is placed. Only the server sends the block update,
        // which reaches clients as the update packet.
        if (this.level != null && !this.level.isClientSide) {
            BlockState state = getBlockState();
            this.level.sendBlockUpdated(getBlockPos(), state, state, Block.UPDATE_ALL);
        }
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        if (!this.shield.isEmpty()) {
            tag.put(TAG_SHIELD, this.shield.save(registries));
        }
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        this.shield = tag.contains(TAG_SHIELD)
                ? ItemStack.parseOptional(registries, tag.getCompound(TAG_SHIELD))
                : ItemStack.EMPTY;
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        CompoundTag tag = new CompoundTag();
        // Unlike saveAdditional, this always writes the key. It uses saveOptional, which accepts
        // an empty stack, whereas save is only called above for a non-empty one.
        tag.put(TAG_SHIELD, this.shield.saveOptional(registries));
        return tag;
    }

    @Override
    @Nullable
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        // The packet carries the contents of getUpdateTag, and the client rebuilds the shield from
        // it through loadAdditional.
        return ClientboundBlockEntityDataPacket.create(this);
    }
}
