/*
 * Server side, this applies a painted pixel array to the shield on the painting table at a given
 * position. encode writes the position and then the pixels, and decode reads them back in that
 * same order. A failed read is logged and yields null, which handle drops. handle captures the
 * sender and queues apply as enqueued work. apply runs a chain of early-return checks (pixel
 * validity, the level test on the position, distance, a non-empty table holding a shield, a spray
 * can) and only then writes and syncs.
 */
package com.mirilor.shieldpainting.network;

import com.mirilor.shieldpainting.ShieldPaintData;
import com.mirilor.shieldpainting.ShieldPainting;
import com.mirilor.shieldpainting.block.PaintingTableBlockEntity;
import com.mirilor.shieldpainting.item.SprayCanItem;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent client → server with the painted block position and the resulting pixel array. The server
 * validates the player is allowed, then writes the pixels into the shield held by the table.
 */
public class ShieldPaintUpdatePacket {

    /**
     * Kept squared so it compares directly with the squared distance; a player 9 blocks away gives
     * 81 > 64 and is rejected.
     */
    private static final double MAX_DISTANCE_SQR = 8.0 * 8.0;

    private final BlockPos pos;
    private final int[] pixels;

    public ShieldPaintUpdatePacket(BlockPos pos, int[] pixels) {
        this.pos = pos;
        this.pixels = pixels;
    }

    public static void encode(ShieldPaintUpdatePacket msg, FriendlyByteBuf buf) {
        buf.m_130064_(msg.pos);
        buf.m_130089_(msg.pixels);
    }

    public static ShieldPaintUpdatePacket decode(FriendlyByteBuf buf) {
        try {
            BlockPos pos = buf.m_130135_();
            int[] pixels = buf.m_130116_(264);
            return new ShieldPaintUpdatePacket(pos, pixels);
        } catch (RuntimeException ex) {
            ShieldPainting.LOGGER.error("Could not read ShieldPaintUpdatePacket", ex);
            // A null result is ignored by handle, so a malformed packet never reaches apply.
            return null;
        }
    }

    public static void handle(ShieldPaintUpdatePacket msg, Supplier<NetworkEvent.Context> ctxSupplier) {
        if (msg == null) return;
        NetworkEvent.Context ctx = ctxSupplier.get();
        ServerPlayer sender = ctx.getSender();
        // Returns before setPacketHandled, so a packet with no sending player is left unmarked and
        // nothing is queued.
        if (sender == null) return;

        ctx.enqueueWork(() -> apply(msg, sender));
        ctx.setPacketHandled(true);
    }

    private static void apply(ShieldPaintUpdatePacket msg, ServerPlayer player) {
        if (!ShieldPaintData.isValid(msg.pixels)) return;

        Level level = player.m_9236_();
        if (!level.m_46749_(msg.pos)) return;

        // Adding 0.5 to each coordinate measures to the block's centre rather than its corner.
        if (player.m_20275_(msg.pos.m_123341_() + 0.5, msg.pos.m_123342_() + 0.5, msg.pos.m_123343_() + 0.5)
                > MAX_DISTANCE_SQR) {
            ShieldPainting.LOGGER.warn("{} tried to paint a shield from too far away", player.m_7755_().getString());
            return;
        }

        BlockEntity be = level.m_7702_(msg.pos);
        if (!(be instanceof PaintingTableBlockEntity table) || table.isEmpty()) return;

        ItemStack shield = table.getShield();
        if (!ShieldPaintData.isShield(shield)) return;

        // Require the player to be holding/wielding a spray can. Defensive: don't trust the GUI.
        if (!holdsSprayCan(player)) {
            ShieldPainting.LOGGER.warn("{} tried to paint a shield without a spray can", player.m_7755_().getString());
            return;
        }

        // Reached only after every check above passes, so the table's shield is changed only for a
        // valid, nearby, equipped player.
        ShieldPaintData.write(shield, msg.pixels, player.m_7755_().getString());
        table.sync();
    }

    private static boolean holdsSprayCan(ServerPlayer player) {
        // Either of the two stacks being a SprayCanItem is enough.
        return player.m_21205_().m_41720_() instanceof SprayCanItem
                || player.m_21206_().m_41720_() instanceof SprayCanItem;
    }
}
