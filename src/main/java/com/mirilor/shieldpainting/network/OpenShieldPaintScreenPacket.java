package com.mirilor.shieldpainting.network;

import com.mirilor.shieldpainting.ShieldPaintData;
import com.mirilor.shieldpainting.ShieldPainting;
import com.mirilor.shieldpainting.client.ClientPacketHandler;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/**
 * Tells the client to open the painting screen. Carries the block position (so the resulting
 * update can be addressed back to the right table) and the shield's existing pixel array.
 */
public class OpenShieldPaintScreenPacket {

    private final BlockPos pos;
    private final int[] pixels;

    public OpenShieldPaintScreenPacket(BlockPos pos, int[] pixels) {
        this.pos = pos;
        // Falls back to a blank canvas when the incoming array fails validation, so the screen
        // never opens on a malformed pixel array.
        this.pixels = ShieldPaintData.isValid(pixels) ? pixels : ShieldPaintData.blank();
    }

    public BlockPos getPos() { return pos; }

    public int[] getPixels() { return pixels; }

    public static void encode(OpenShieldPaintScreenPacket msg, FriendlyByteBuf buf) {
        buf.m_130064_(msg.pos);
        buf.m_130089_(msg.pixels);
    }

    /**
     * Field order must match encode: position first, then the pixel array, capped at 264 entries
     * on read.
     */
    public static OpenShieldPaintScreenPacket decode(FriendlyByteBuf buf) {
        try {
            BlockPos pos = buf.m_130135_();
            int[] pixels = buf.m_130116_(264);
            return new OpenShieldPaintScreenPacket(pos, pixels);
        } catch (RuntimeException ex) {
            ShieldPainting.LOGGER.error("Could not read OpenShieldPaintScreenPacket", ex);
            return null;
        }
    }

    public static void handle(OpenShieldPaintScreenPacket msg, Supplier<NetworkEvent.Context> ctxSupplier) {
        // Null comes from a failed decode; nothing is opened and the packet is not marked handled.
        if (msg == null) return;
        NetworkEvent.Context ctx = ctxSupplier.get();

        // Indirection avoids resolving client-only classes (Screens, Minecraft) on the server.
        ctx.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                () -> () -> ClientPacketHandler.openPaintScreen(msg)));

        ctx.setPacketHandled(true);
    }
}
