/*
 * Handles the client-to-server message that paints the shield held in a painting table, reusing
 * the same position-plus-capped-pixel-list wire format as the screen-opening payload. handle()
 * drops any context without a server player, converts the list to an array and passes it to
 * apply(). apply() checks the pixels, the chunk, the distance, the block entity, the stored item
 * and the player's held items, and only writes and syncs once every check passes.
 */
package com.mirilor.shieldpainting.network;

import com.mirilor.shieldpainting.ShieldPaint;
import com.mirilor.shieldpainting.ShieldPaintData;
import com.mirilor.shieldpainting.ShieldPainting;
import com.mirilor.shieldpainting.block.PaintingTableBlockEntity;
import com.mirilor.shieldpainting.item.SprayCanItem;

import io.netty.buffer.ByteBuf;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Client → Server. The server writes the pixels into the shield stack in the table.
 */
public record ShieldPaintUpdatePayload(BlockPos pos, List<Integer> pixels) implements CustomPacketPayload {
    /**
     * Squared interaction radius around the table's center.
     */
    private static final double MAX_DISTANCE_SQR = 64.0;
    public static final Type<ShieldPaintUpdatePayload> TYPE = new Type<>(ShieldPainting.id("paint_update"));

    public static final StreamCodec<ByteBuf, ShieldPaintUpdatePayload> STREAM_CODEC =
            StreamCodec.composite(
                    BlockPos.STREAM_CODEC, ShieldPaintUpdatePayload::pos,
                    ByteBufCodecs.INT.apply(ByteBufCodecs.list(ShieldPaintData.PIXEL_COUNT)),
                            ShieldPaintUpdatePayload::pixels,
                    ShieldPaintUpdatePayload::new);

    public static ShieldPaintUpdatePayload of(BlockPos pos, int[] pixels) {
        return new ShieldPaintUpdatePayload(pos, ShieldPaint.toList(pixels));
    }

    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(ShieldPaintUpdatePayload message, IPayloadContext context) {
        // Any sender that is not a ServerPlayer is ignored without logging, since the remaining
        // checks need server-side player state.
        if (!(context.player() instanceof ServerPlayer player)) {
            return;
        }
        apply(player, message.pos, toArray(message.pixels));
    }

    /**
     * Returns true only when the pixels were written. The cheap array check comes first, and
     * isLoaded is tested before getBlockEntity so that a request for a far position does not reach
     * into an unloaded chunk.
     */
    public static boolean apply(ServerPlayer player, BlockPos pos, int[] pixels) {
        // Never trust the client's array: reject the whole payload if it is malformed.
        if (!ShieldPaintData.isValid(pixels)) {
            return false;
        }
        // The table must be loaded and the player must be close.
        Level level = player.level();
        if (!level.isLoaded(pos)) {
            return false;
        }
        // Distance is measured to the block centre against a squared limit of 64, which is a
        // radius of 8 blocks. A player offset by 6 on both x and z is at 36 + 36 = 72, so they are
        // rejected and logged.
        if (player.distanceToSqr(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5) > MAX_DISTANCE_SQR) {
            ShieldPainting.LOGGER.warn("{} tried to paint a shield from too far away", player.getName().getString());
            return false;
        }
        // A table that exists but holds nothing is rejected the same silent way as a missing
        // table.
        if (!(level.getBlockEntity(pos) instanceof PaintingTableBlockEntity shieldTable) || shieldTable.isEmpty()) {
            return false;
        }
        ItemStack shield = shieldTable.getShield();
        // The loaded item must still be a shield.
        if (!ShieldPaintData.isShield(shield)) {
            return false;
        }
        // The player must hold a spray can in either hand.
        if (!(player.getMainHandItem().getItem() instanceof SprayCanItem)
                && !(player.getOffhandItem().getItem() instanceof SprayCanItem)) {
            ShieldPainting.LOGGER.warn("{} tried to paint a shield without a spray can", player.getName().getString());
            return false;
        }
        // The painter's name is stored alongside the pixels. sync() runs after the write, so it
        // sees the stack that already holds the new pixels.
        ShieldPaintData.write(shield, pixels, player.getName().getString());
        shieldTable.sync();
        return true;
    }

    /**
     * Same unboxing as OpenShieldPaintScreenPayload.pixelArray. The length is not checked here and
     * is left to ShieldPaintData.isValid in apply().
     */
    private static int[] toArray(List<Integer> list) {
        int[] out = new int[list.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = list.get(i);
        }
        return out;
    }
}
